package utils;

import android.widget.Toast;

import base.App;

/**
 * Shows short toasts from anywhere in the app, with the application context.
 */
public class ToastUtil {

    public static void showToast(String text) {
        // Must run on a thread with a Looper, such as the main thread.
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(App.getContext().getString(resId));
    }
}
