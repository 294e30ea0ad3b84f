package download.output;

import breakpoint.BreakpointInfo;
import breakpoint.BreakpointStore;

import com.liulishuo.okdownload.DownloadTask;

/**
 * One connection of a download task, from its breakpoint, keeping progress in the store; nothing
 * runs one yet.
 */
public class ConnectionTask {

    public final DownloadTask task;
    public final BreakpointInfo info;
    public final BreakpointStore store;

    /**
     * The given objects are kept as they are. info is the breakpoint this connection starts from.
     */
    public ConnectionTask(DownloadTask task, BreakpointInfo info, BreakpointStore store) {
        this.task = task;
        this.info = info;
        this.store = store;
    }
}
