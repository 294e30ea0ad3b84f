package breakpoint;

/**
 * Where a task's download stopped (DownloadFileManager.createConnectionTask); nothing fills it yet.
 */
public class BreakpointInfo {
}
