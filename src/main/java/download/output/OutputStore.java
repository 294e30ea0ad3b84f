package download.output;

import breakpoint.BreakpointStore;

/**
 * The breakpoint store that DownloadFileManager keeps.
 */
public class OutputStore implements BreakpointStore {
}
