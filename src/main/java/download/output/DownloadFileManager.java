/*
 * Handles a DownloadTask's output: it holds one OutputStore, deletes the task's file, builds a
 * ConnectionTask per call, and decides resumability from the engine's output stream factory and
 * the task's pre-allocate setting.
 */
package download.output;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;

import breakpoint.BreakpointInfo;
import breakpoint.BreakpointStore;
import engine.DownloadEngine;

import java.io.File;
import java.io.IOException;

public class DownloadFileManager {
    /**
     * Created once per manager in the constructor; getBreakpointStore returns this same instance.
     */
    public final OutputStore breakpointStore;

    public DownloadFileManager() {
        breakpointStore = new OutputStore();
    }

    /**
     * A null file or one that no longer exists is a no-op; only a failed delete of an existing
     * file throws.
     */
    public void deleteFile(@NonNull DownloadTask task) throws IOException {
        final File file = task.getFile();
        if (file == null) return;

        if (file.exists()) {
            if (!file.delete()) throw new IOException("Delete file failed!");
        }
    }

    public void onTaskEnd(@NonNull final ConnectionTask connection, @NonNull final DownloadTask task) {

    }

    @NonNull
    public ConnectionTask createConnectionTask(@NonNull DownloadTask task,
                                               @NonNull final BreakpointInfo info,
                                               @NonNull final BreakpointStore store) {
        return new ConnectionTask(task, info, store);
    }

    @NonNull
    public OutputStore getBreakpointStore() {
        return breakpointStore;
    }

    /**
     * Example: a factory whose supportsUri is false gives false whatever the task says; true with
     * no task setting gives true; true with the setting FALSE gives false.
     */
    public boolean isResumable(@NonNull final DownloadTask task) {
        boolean finalAllowResumable = DownloadEngine.instance().outputStreamFactory().supportsUri();
        if (!finalAllowResumable) return false;

        // the task's own setting wins when it is present
        if (task.getSetPreAllocateLength() == null) return true;

        return task.getSetPreAllocateLength();
    }
}
