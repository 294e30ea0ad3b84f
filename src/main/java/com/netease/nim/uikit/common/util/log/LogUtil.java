package com.netease.nim.uikit.common.util.log;

import android.util.Log;

/**
 * The UI kit's log, by category.
 */
public class LogUtil {
    /**
     * Logged at info level under the fixed tag "ui".
     */
    public static void ui(String msg) {
        Log.i("ui", msg);
    }
}
