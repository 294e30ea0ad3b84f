/*
 * init wires the two buttons of the input layout. The negative one closes the dialog. The positive
 * one passes the typed text, trimmed of surrounding whitespace, to the callback and leaves the
 * dialog open.
 */
package com.talderix.swtchat.dialog;

import android.widget.EditText;

import com.baseutils.baselibs.base.BaseDialogFragment;
import com.talderix.swtchat.R;

/**
 * Asks for the words of a new text greeting and hands them to the callback.
 */
public class SetSayHelloAddTextDialog extends BaseDialogFragment {

    public interface AddTextCallback {
        void onAddText(String text);
    }

    private AddTextCallback callback;
    public EditText etContent;

    public void setCallback(AddTextCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_set_say_hello_text;
    }

    @Override
    public void init() {
        etContent = getView().findViewById(R.id.et_say_hello);
        getView().findViewById(R.id.tv_hint_negative).setOnClickListener(v -> dismiss());
        // Input made only of spaces reaches the callback as an empty string, so the callback has
        // to check for it. setCallback must be called before this tap.
        getView().findViewById(R.id.tv_hint_positive).setOnClickListener(v -> callback.onAddText(etContent.getText().toString().trim()));
    }
}
