/*
 * The constructor sets the layout and looks up its three views, so the setters work before the
 * dialog is shown. Each setter returns the dialog so calls can chain. showDialog and dismissDialog
 * simply wrap show and dismiss.
 */
package com.talderix.apppublicmodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talderix.apppublicmodule.R;

/**
 * A hint with a message and up to two buttons, each given its text and click action.
 */
public class HintDialog extends Dialog {
    private final TextView contentView;
    private final TextView positiveView;
    private final TextView negativeView;

    public HintDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_hint);
        contentView = findViewById(R.id.tv_hint_content);
        positiveView = findViewById(R.id.tv_hint_positive);
        negativeView = findViewById(R.id.tv_hint_negative);
    }

    public HintDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public HintDialog setPositiveButton(View.OnClickListener listener, String text) {
        return setButton(positiveView, listener, text);
    }

    public HintDialog setNegativeButton(View.OnClickListener listener, String text) {
        return setButton(negativeView, listener, text);
    }

    /**
     * Makes a button visible only when it is configured, so a button never set keeps the layout's
     * own visibility. The listener replaces any earlier one, and closing the dialog is left to
     * that listener.
     */
    private HintDialog setButton(TextView button, View.OnClickListener listener, String text) {
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
        return this;
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }
}
