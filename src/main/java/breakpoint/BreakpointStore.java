package breakpoint;

/**
 * Keeps the tasks' breakpoints (DownloadFileManager.createConnectionTask); nothing reads it yet.
 */
public interface BreakpointStore {
}
