package util;

import android.os.SystemClock;

import manager.ActivityStackManager;

/**
 * The app's state as screens ask for it: taps coming too fast, the app being in front.
 */
public class AppStateUtils {

    /** Taps closer together than this count as one. */
    public static final long FAST_CLICK_MILLIS = 500;

    /**
     * Shared by all screens: a tap on one screen can make a tap on another count as too fast.
     */
    private static long lastClickTime;

    /** True when this tap follows the previous one too soon; a tap that counts is remembered. */
    public static boolean isFastClick() {
        // uptimeMillis does not change when the clock is set, so the gap cannot go negative.
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < FAST_CLICK_MILLIS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** True while one of the app's activities is started. */
    public static boolean isForeground() {
        return ActivityStackManager.getInstance().isForeground();
    }
}
