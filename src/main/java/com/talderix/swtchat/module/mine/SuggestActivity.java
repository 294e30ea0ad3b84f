/*
 * Sends the typed suggestion to the server through UserRepository.feedback and closes the screen
 * once it is accepted.
 */
package com.talderix.swtchat.module.mine;

import android.view.View;
import android.widget.EditText;

import com.baseutils.baselibs.base.BaseActivity;
import com.talderix.swtchat.R;

import api.UserRepository;
import net.DynamicPublishResult;
import network.ApiCallback;
import utils.ToastUtil;

/**
 * Suggestions: the text typed is sent to the server, then the screen closes.
 */
public class SuggestActivity extends BaseActivity {

    public EditText contentEdit;

    @Override
    public int getContentViewId() {
        return R.layout.activity_suggest;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.settings_suggest);
        contentEdit = findViewById(R.id.suggest_content);
        findViewById(R.id.suggest_submit).setOnClickListener(this);
    }

    @Override
    public void initDo() {
    }

    @Override
    public void onClick(View view) {
        // The text is sent as typed, untrimmed, and each tap sends a new request. On success a
        // done toast shows and the screen closes; on error the message is shown and the text stays
        // for another try.
        UserRepository.feedback(contentEdit.getText().toString()).subscribe(new ApiCallback<DynamicPublishResult>() {
            @Override
            public void onSuccess(DynamicPublishResult result) {
                ToastUtil.showToast(R.string.suggest_done);
                finish();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
            }
        });
    }
}
