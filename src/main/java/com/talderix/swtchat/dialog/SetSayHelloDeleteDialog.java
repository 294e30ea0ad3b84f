/*
 * init fills the hint layout's message, labels both buttons as cancel and delete, and makes them
 * visible. Neither button closes the dialog itself: each tap only calls the matching callback
 * method, which decides what follows, including dismissing.
 */
package com.talderix.swtchat.dialog;

import android.view.View;
import android.widget.TextView;

import com.baseutils.baselibs.base.BaseDialogFragment;
import com.talderix.swtchat.R;

/**
 * Asks before a greeting is deleted; both buttons go to the callback.
 */
public class SetSayHelloDeleteDialog extends BaseDialogFragment {

    public interface DeleteCallback {
        void doCancelAction();

        void doOkAction();
    }

    private DeleteCallback callback;

    public void setCallback(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_hint;
    }

    @Override
    public void init() {
        View view = getView();
        ((TextView) view.findViewById(R.id.tv_hint_content)).setText(R.string.set_say_hello_delete_tip);
        // Both buttons are shown explicitly because the layout's own visibility for them is not
        // relied on.
        TextView cancel = view.findViewById(R.id.tv_hint_negative);
        cancel.setText(R.string.base_cancel);
        cancel.setVisibility(View.VISIBLE);
        // The callback is read at tap time, so setCallback must run before either button is
        // tapped.
        cancel.setOnClickListener(v -> callback.doCancelAction());
        TextView ok = view.findViewById(R.id.tv_hint_positive);
        ok.setText(R.string.set_say_hello_delete);
        ok.setVisibility(View.VISIBLE);
        ok.setOnClickListener(v -> callback.doOkAction());
    }
}
