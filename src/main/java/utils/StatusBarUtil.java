package utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * The status bar of a screen: its colour, see-through, dark or light text.
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** The content is laid out under a see-through status bar. */
    public static void setTransparentStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Keeps the existing flags and adds two; LAYOUT_STABLE keeps the insets steady while the
        // bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The colour is set after the flags, so the content already reaches under the see-through
        // bar.
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    /** @param dark true for dark text and icons on a light status bar */
    public static void setLightStatusBar(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar flag changes, so flags set by setTransparentStatusBar stay;
        // the flag takes effect from API 23.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
