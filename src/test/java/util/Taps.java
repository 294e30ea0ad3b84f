package util;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.luck.picture.lib.utils.DoubleUtils;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * For tests: the tap debounces (AppStateUtils, the picker's DoubleUtils) keep the last tap's time
 * in a static field, while each test's clock starts again: forget it before and after each test;
 * and let ButterKnife's click debounce lift itself before the test's looper is dropped.
 */
public final class Taps {

    public static void forgetLast() throws Exception {
        shadowOf(getMainLooper()).idle();
        for (Class<?> debounce : new Class<?>[] {AppStateUtils.class, DoubleUtils.class}) {
            Field last = debounce.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The fields are static, hence the null target; 0 makes the next tap count as the
            // first.
            last.setLong(null, 0);
        }
    }

    /** A tap past the debounces (and ButterKnife's, which the main looper lifts). */
    public static void tap(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }
}
