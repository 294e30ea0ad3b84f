/*
 * Shows the tips layout. Its confirm button calls the listener given to setOnConfirmListener and
 * nothing else, so closing the dialog is left to that listener.
 */
package com.talderix.swtchat.dialog;

import com.baseutils.baselibs.base.BaseDialogFragment;
import com.talderix.swtchat.R;

/**
 * Tells what the accept-calls setting does before it is first changed; its button confirms.
 */
public class BeautyTipsConfirmDialog extends BaseDialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_beauty_tips;
    }

    @Override
    public void init() {
        getView().findViewById(R.id.beauty_tips_confirm).setOnClickListener(v -> {
            // The listener is read at tap time, so it may be set before or after showing; with
            // none set, the tap does nothing.
            if (listener != null) listener.onConfirm();
        });
    }
}
