/*
 * Edits two profile fields. initView binds them and the title bar's save action, and initDo fills
 * them only if ApiService holds a profile. save chains updateUserInfo into fetchUserProfile with
 * the login token. The success toast and finish therefore come only after both calls succeed. A
 * failure in either call shows its message and leaves the screen open.
 */
package com.talderix.swtchat.ui.activity;

import android.widget.EditText;

import com.baseutils.baselibs.base.BaseActivity;
import com.talderix.swtchat.R;

import api.ApiService;
import app.live.UserProfile;
import net.ApiClient;
import net.ResultCallback;
import rx.UploadCall;
import service.UserService;
import utils.ToastUtil;

/**
 * Edits the signed-in user's nickname and signature; after the server takes them, the cached
 * profile is read again from the server.
 */
public class UserEditInfoActivity extends BaseActivity {

    public EditText nickname;
    public EditText signature;

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_edit_info;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.mine_edit_info));
        nickname = findViewById(R.id.edit_nickname);
        signature = findViewById(R.id.edit_signature);
        getTitleBar().setRightText(getString(R.string.edit_save), v -> save());
    }

    @Override
    public void initDo() {
        UserProfile profile = ApiService.getUserProfile();
        if (profile == null) return;
        nickname.setText(profile.getNickname());
        signature.setText(profile.getSignature());
    }

    public void save() {
        // Only nickname and signature are sent. The other five arguments are null.
        UploadCall.data(ApiClient.service(UserService.class).updateUserInfo(nickname.getText().toString(), null, null,
                        signature.getText().toString(), null, null, null))
                .flatMap(resp -> ApiService.fetchUserProfile(ApiService.getLoginInfo().getToken()))
                .subscribe(new ResultCallback<UserProfile>() {
                    @Override
                    public void onSafeNext(UserProfile profile) {
                        ToastUtil.showToast(R.string.set_success);
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }
}
