package engine;

import download.output.DownloadFileOutputStream;
import download.output.DownloadOutputStream;

/**
 * The download engine, one per process: what its parts share, the factory of the streams that
 * downloads are written through.
 */
public class DownloadEngine {

    /**
     * volatile makes a thread that passes the unlocked check see a fully built engine.
     */
    private static volatile DownloadEngine instance;

    private final DownloadOutputStream.OutputStreamFactory outputStreamFactory;

    public DownloadEngine(DownloadOutputStream.OutputStreamFactory outputStreamFactory) {
        this.outputStreamFactory = outputStreamFactory;
    }

    /** The engine given to setInstance, else one writing through DownloadFileOutputStream. */
    public static DownloadEngine instance() {
        if (instance == null) {
            synchronized (DownloadEngine.class) {
                // Checked again under the lock, so two first calls build only one engine.
                if (instance == null) {
                    instance = new DownloadEngine(new DownloadFileOutputStream.Factory());
                }
            }
        }
        return instance;
    }

    /**
     * This can replace the engine at any time, also after instance() built the default. Later
     * calls to instance() return the new one.
     */
    public static void setInstance(DownloadEngine engine) {
        instance = engine;
    }

    public DownloadOutputStream.OutputStreamFactory outputStreamFactory() {
        return outputStreamFactory;
    }
}
