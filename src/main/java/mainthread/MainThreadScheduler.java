package mainthread;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler that runs work on the app's main thread.
 */
public class MainThreadScheduler {

    /**
     * Work is always posted, even from the main thread, so it runs on a later loop pass and never
     * inline.
     */
    private static final Scheduler UI = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    public static Scheduler ui() {
        return UI;
    }
}
