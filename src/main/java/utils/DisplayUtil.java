/*
 * Context-based size helpers; dp2px defers to DimenUtil, and the width comes from the context's
 * own display metrics.
 */
package utils;

import android.content.Context;

/**
 * Sizes measured with a given context.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return DimenUtil.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
