/*
 * Fills the notice from its argument bundle and then starts a countdown on the confirm button.
 * countDown re-posts itself on that button once a second and lowers secondsLeft each time. When
 * the count reaches zero it enables the button and sets its final text. Clicks on the button go to
 * the listener given through setOnConfirmListener.
 */
package com.talderix.swtchat.dialog.gift;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baseutils.baselibs.base.BaseDialogFragment;
import com.talderix.swtchat.R;

import image.ImageLoader;

/**
 * The server's anti-fraud notice (arguments title, icon_url, content, tip, tip_color and time).
 * Its confirm button opens after "time" seconds, counted down on the button; only that button
 * closes it.
 */
public class AntiFraudDialog extends BaseDialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Read only when the button is clicked, so it may be set at any time before the user presses
     * confirm.
     */
    private OnConfirmListener onConfirmListener;
    private TextView confirmView;
    /**
     * Seconds still to wait, starting from the "time" argument and lowered by one on each
     * countDown call.
     */
    private int secondsLeft;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_anti_fraud;
    }

    @Override
    public boolean cancelOutside() {
        return false;
    }

    @Override
    public void init() {
        setCancelable(false);
        View view = getView();
        // With no arguments an empty bundle is read, so every getString gives null and getInt
        // gives 0, which opens the button at once.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.tv_fraud_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.tv_fraud_content)).setText(args.getString("content"));
        TextView tipView = view.findViewById(R.id.tv_fraud_tip);
        tipView.setText(args.getString("tip"));
        // The tip keeps the layout's color unless tip_color holds a non-empty string.
        if (!TextUtils.isEmpty(args.getString("tip_color"))) {
            tipView.setTextColor(Color.parseColor(args.getString("tip_color")));
        }
        ImageLoader.load(args.getString("icon_url"), (ImageView) view.findViewById(R.id.iv_fraud_icon));
        confirmView = view.findViewById(R.id.btn_fraud_confirm);
        confirmView.setOnClickListener(v -> onConfirmListener.onConfirm());
        // A missing or zero "time" leaves the button enabled from the first countDown call.
        secondsLeft = args.getInt("time");
        countDown();
    }

    private void countDown() {
        // The button is enabled only at zero or below, so it stays locked for as long as the wait
        // text shows.
        confirmView.setEnabled(secondsLeft <= 0);
        if (secondsLeft <= 0) {
            confirmView.setText(R.string.anti_fraud_confirm);
            return;
        }
        // The post-decrement shows the current value and then lowers it. With time 3 the button
        // reads the wait text for 3, 2 and 1, one second apart, and the fourth call finds 0 and
        // enables it.
        confirmView.setText(getString(R.string.anti_fraud_confirm_wait, secondsLeft--));
        // Posted on the button itself, so each tick runs on the UI thread about one second after
        // the last.
        confirmView.postDelayed(this::countDown, 1000);
    }
}
