/*
 * Converts dp to pixels and reads screen and status bar sizes from display metrics.
 */
package utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes: dp to pixels, the screen size and the status bar height.
 */
public class DimenUtil {

    /**
     * Read once when the class loads, from the system's display metrics rather than any app
     * context.
     */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 1dp at density 2.75 gives 3.25,
        // so 3.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int statusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
