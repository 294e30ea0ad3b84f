package helper;

import android.os.CountDownTimer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import countdown.CountDownListener;

/**
 * The combo window after a gift is sent: while it counts down, the same gift sent again adds to
 * the combo; its listeners are told each second and when the window closes (the combo's end).
 */
public class ComboGiftManager {

    /** Who ends the combo when the window closes: the gift shop while it is open, else its screen. */
    public interface ComboListener extends CountDownListener {
    }

    /**
     * The window is 5 s, ticking each second. The first tick comes at once with about 4999 ms
     * left.
     */
    private static final long COMBO_MILLIS = 5000;
    private static final ComboGiftManager INSTANCE = new ComboGiftManager();

    /**
     * Copy-on-write lets a listener remove itself while it is being told.
     */
    private final List<ComboListener> listeners = new CopyOnWriteArrayList<>();
    private CountDownTimer timer;

    public static ComboGiftManager getInstance() {
        return INSTANCE;
    }

    public void addListener(ComboListener listener) {
        // Adding the same listener twice is ignored, so each listener is told only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ComboListener listener) {
        listeners.remove(listener);
    }

    /** Opens the window again for its whole length (a gift was just sent). */
    public void start() {
        if (timer != null) {
            // cancel() does not call onFinish, so sending again within the window keeps the combo
            // going.
            timer.cancel();
        }
        // CountDownTimer posts to the creating thread's Looper, so start() must run on a Looper
        // thread, such as the main one.
        timer = new CountDownTimer(COMBO_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                for (ComboListener listener : listeners) {
                    // Integer division rounds down, for example 4999 ms becomes 4.
                    listener.onCountDownTicks(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                // This is cleared before the listeners are told, so a listener calling start()
                // keeps its new timer.
                timer = null;
                for (ComboListener listener : listeners) {
                    listener.onCountDownFinish();
                }
            }
        }.start();
    }
}
