/*
 * Shows a content view in a PopupWindow and dims the window of the activity behind it while it
 * shows. The Builder collects size, focus, outside-touch and dim settings, and the constructor
 * finds the activity by unwrapping the builder's context. Each showAtLocation, including the one
 * show makes, first sets the activity window's alpha to the dim value, and dismiss puts it back to
 * 1.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup over the screen that dims the screen behind it while it shows. Built with
 * {@link Builder}.
 */
public class PopupView extends PopupWindow {

    /**
     * Null when the context wraps no activity; then nothing is dimmed and show does nothing.
     */
    private final Activity activity;
    private final float backgroundAlpha;

    PopupView(Builder builder) {
        super(builder.contentView, builder.width, builder.height, builder.focusable);
        activity = activityOf(builder.context);
        backgroundAlpha = builder.backgroundAlpha;
        setOutsideTouchable(builder.cancelable);
        // A transparent drawable gives the window a background that draws nothing around the
        // content view.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the popup in the middle of its screen. */
    public void show() {
        if (!isShowing() && activity != null) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /** Shows the popup at this place; one already showing moves there. */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (isShowing()) {
            // This calls super.dismiss rather than this.dismiss, so moving a popup that is showing
            // does not reset the alpha to 1 between the two steps.
            super.dismiss();
        }
        setScreenAlpha(backgroundAlpha);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setScreenAlpha(1f);
    }

    /**
     * This is the alpha of the whole activity window: 0.5, as VipRightsPopup uses, draws it half
     * see-through behind the popup.
     */
    private void setScreenAlpha(float alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private static Activity activityOf(Context context) {
        // Walks the chain of wrapped base contexts until an Activity turns up; a chain that holds
        // none yields null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public static class Builder {
        final Context context;
        View contentView;
        int width;
        int height;
        boolean focusable;
        boolean cancelable;
        /**
         * A value of 1 leaves the screen undimmed unless setBackgroundAlpha is called; width and
         * height stay 0 unless setSize is.
         */
        float backgroundAlpha = 1f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        /** A touch outside closes the popup. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** The alpha of the screen behind the popup while it shows. */
        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public PopupView build() {
            return new PopupView(this);
        }
    }
}
