package com.talderix.swtchat.dialog;

import com.baseutils.baselibs.base.BaseDialogFragment;
import com.talderix.swtchat.R;

/**
 * Asks a new user to confirm being of age before the profile is saved: OK goes on, cancel leaves
 * the app. Only its buttons close it.
 */
public class UnderageDialog extends BaseDialogFragment {

    public interface ActionListener {
        void doCancelAction();

        void doOkAction();
    }

    private ActionListener actionListener;

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_underage;
    }

    @Override
    public boolean cancelOutside() {
        return false;
    }

    @Override
    public void init() {
        // Together with cancelOutside returning false, this keeps back presses and outside taps
        // from closing the dialog, so the user must pick one of the two buttons.
        setCancelable(false);
        // actionListener must be set before either button is tapped, because both clicks call it
        // directly.
        getView().findViewById(R.id.btn_underage_ok).setOnClickListener(v -> actionListener.doOkAction());
        getView().findViewById(R.id.btn_underage_cancel).setOnClickListener(v -> actionListener.doCancelAction());
    }
}
