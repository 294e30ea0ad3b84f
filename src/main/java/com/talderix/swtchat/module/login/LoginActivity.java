/*
 * Signs a user in with the typed mobile and password, then loads and caches the profile before
 * moving on to the next page. The login call and the profile call are chained, so the profile is
 * requested only after the login has returned an account.
 */
package com.talderix.swtchat.module.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baseutils.baselibs.base.BaseActivity;
import com.baseutils.baselibs.utils.PropertiesUtil;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;

import api.ApiService;
import app.db.UserCacheManager;
import app.live.UserProfile;
import net.ApiClient;
import network.ApiCallback;
import rx.UploadCall;
import service.UserService;
import utils.ToastUtil;

/**
 * The login screen: mobile and password, signed in through UserService.login. The account and
 * then the profile are cached, and the main screen opens.
 */
public class LoginActivity extends BaseActivity {

    public EditText mobileEdit;
    public EditText passwordEdit;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setTitle(R.string.login_title);
        mobileEdit = findViewById(R.id.login_mobile);
        passwordEdit = findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(this);
    }

    @Override
    public void initDo() {
    }

    @Override
    public void onClick(View view) {
        login();
    }

    public void login() {
        // The mobile is trimmed and must not be empty; the password is sent as typed, untrimmed.
        String mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast(R.string.login_mobile_hint);
            return;
        }
        UserService service = ApiClient.service(UserService.class);
        UploadCall.data(service.login(null, mobile, null, passwordEdit.getText().toString(), null, null, null, null))
                .flatMap(info -> {
                    // The account and its token are stored before the profile request, so they
                    // stay saved even if that request later fails and only a toast appears.
                    UserCacheManager.getInstance().updateAccount(info);
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.USER_LOGIN_TOKEN, info.getToken());
                    // The profile is requested by the user id that the login returned.
                    return UploadCall.data(service.getUserInfo(info.getUserId(), null));
                })
                .subscribe(new ApiCallback<UserProfile>() {
                    @Override
                    public void onSuccess(UserProfile profile) {
                        // The next page is chosen from ApiService.getLoginInfo().result, and
                        // finish removes the login screen from the back stack.
                        UserCacheManager.getInstance().saveAppConfigAndUser(profile, null);
                        ActivityResultHelper.openNextPage(LoginActivity.this, ApiService.getLoginInfo().result);
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }
}
