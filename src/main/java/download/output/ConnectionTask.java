package download.output;

import breakpoint.BreakpointInfo;
import breakpoint.BreakpointStore;

import com.download.okdownload.UAyM_2;

/**
 * One connection of a download task, from its breakpoint, keeping progress in the store; nothing
 * runs one yet.
 */
public class ConnectionTask {

    public final UAyM_2 task;
    public final BreakpointInfo info;
    public final BreakpointStore store;

    public ConnectionTask(UAyM_2 task, BreakpointInfo info, BreakpointStore store) {
        this.task = task;
        this.info = info;
        this.store = store;
    }
}
