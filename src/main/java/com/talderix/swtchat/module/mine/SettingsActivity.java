/*
 * Settings screen that sends each tapped row to a destination: another app screen, a system
 * settings page, a web page opened through ActivityResultHelper.openWeb, account logout, or a
 * teenager-mode screen picked from the server. SettingsActivity_ViewBinding attaches onViewClicked
 * to every row, and onViewClicked switches on the tapped view's id. The teenager-mode path runs
 * asynchronously. It writes the shared TEENAGER_MODE_OPEN preference before opening either the
 * close screen or the open screen.
 */
package com.talderix.swtchat.module.mine;

import account.AccountHelper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import api.ApiRequest;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import net.ResultCallback;

import com.baseutils.baselibs.base.BaseActivity;
import com.baseutils.baselibs.utils.PropertiesUtil;
import com.dalretec.modellib.net.ApiError;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;

import app.live.UserInfo2;

import utils.SystemSettingsHelper;
import utils.ToastUtil;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.tv_suggest)
    public TextView tvSuggest;
    @BindView(R.id.tv_about)
    public TextView tvAbout;
    @BindView(R.id.tv_logout)
    public TextView tvLogout;
    @BindView(R.id.write_off_view)
    public View write_off_view;
    @BindView(R.id.write_off)
    public View write_off;

    @BindDrawable(R.mipmap.ic_check)
    public Drawable check;
    @BindDrawable(R.mipmap.ic_uncheck)
    public Drawable uncheck;

    @Override
    public void initDo() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.settings);

        // Both the container and the write-off row are made visible here, so the write-off entry
        // shows whatever visibility the layout gives them.
        write_off_view.setVisibility(View.VISIBLE);
        write_off.setVisibility(View.VISIBLE);
    }

    /**
     * Each id listed here also needs a case in the switch below, or a tap on it does nothing. The
     * binding class attaches this method to exactly these thirteen views, so a new row needs an
     * entry in both places.
     */
    @OnClick({R.id.tv_self_start,
            R.id.tv_blocked,
            R.id.tv_logout,
            R.id.tv_notify,
            R.id.tv_notify_hint,
            R.id.tv_suggest,
            R.id.tv_privacy_policy,
            R.id.tv_user_policy,
            R.id.tv_privacy_shareinfo,
            R.id.tv_privacy_shareuserinfo,
            R.id.tv_teenager_mode,
            R.id.write_off,
            R.id.tv_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_about: {
                ActivityResultHelper.toAboutActivity(this);
                break;
            }
            case R.id.tv_blocked: {
                // Only this entry and the write-off entry pass a title. The policy pages pass null
                // instead.
                ActivityResultHelper.openWeb(this, "https://service.example/user/blacklist.php", "黑名单", true);
                break;
            }
            case R.id.tv_logout: {
                // Logout goes straight to AccountHelper, with no confirmation step on this screen.
                AccountHelper.logout(0);
                break;
            }
            case R.id.tv_notify: {
                SystemSettingsHelper.openNotificationSettings(this);
                break;
            }
            case R.id.tv_notify_hint: {
                ActivityResultHelper.toNotifyHintActivity(this);
                break;
            }
            case R.id.tv_privacy_policy: {
                // Any exception while building or opening the privacy URL is only logged, under
                // AboutActivity's class name, so the tap then shows nothing to the user.
                try {
                    // The package name is Base64-encoded on one line and sent, escaped, as the _t
                    // query value.
                    String privacyPolicyUrl = String.format("%s?_t=%s", "https://service.example/help/privacy.php", Uri.encode(Base64.encodeToString(this.getPackageName().getBytes(), Base64.NO_WRAP)));
                    ActivityResultHelper.openWeb(this, privacyPolicyUrl, null, true);
                } catch (Exception e) {
                    Log.e(AboutActivity.class.getName(), e.getMessage());
                }
                break;
            }
            case R.id.tv_privacy_shareinfo: {
                ActivityResultHelper.openWeb(this, "https://service.example/help/privacy/get_shareinfo.php", null, true);
                break;
            }
            case R.id.tv_privacy_shareuserinfo: {
                ActivityResultHelper.openWeb(this, "https://service.example/help/privacy/get_shareuserinfo.php", null, true);
                break;
            }
            case R.id.tv_self_start: {
                SystemSettingsHelper.openAutoStartSettings(this);
                break;
            }
            case R.id.tv_suggest: {
                ActivityResultHelper.toSuggestActivity(this);
                break;
            }
            case R.id.tv_user_policy: {
                // Unlike the privacy-policy case, an exception here is dropped without logging.
                try {
                    ActivityResultHelper.openWeb(this, "https://service.example/help/policy.html", null, true);
                } catch (Exception ignored) {
                }
                break;
            }
            case R.id.write_off: {
                // Write-off is the only entry that passes false as the last argument, and its
                // title comes from a string resource.
                ActivityResultHelper.openWeb(this, "https://service.example/user/logout.php", getString(R.string.write_off), false);
                break;
            }

            case R.id.tv_teenager_mode: {
                checkTeenagerMode();
                break;
            }
        }
    }

    /**
     * 检查青少年模式
     */
    public final void checkTeenagerMode() {
        // The local teenager-mode flag is refreshed from the server before choosing a screen. On
        // error nothing opens, the error is shown and the stored flag keeps its old value.
        ApiRequest.getUserInfo(false).subscribe(new ResultCallback<UserInfo2>() {
            @Override
            public void onSafeNext(UserInfo2 userInfo) {
                // Only a value of 1 counts as on. For example, junior 0 stores false and opens
                // TeenagerModeOpenActivity, while junior 1 stores true and opens
                // TeenagerModeCloseActivity.
                int junior = userInfo.getJunior();
                PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN, junior == 1);
                if (junior == 1) {
                    // No extras are attached, so TeenagerModeCloseActivity reads its defaults:
                    // type 0, refresh false and a null userInfo.
                    startActivity(new Intent(SettingsActivity.this, TeenagerModeCloseActivity.class));
                } else {
                    startActivity(new Intent(SettingsActivity.this, TeenagerModeOpenActivity.class));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The message shown is whatever ApiError.messageOf derives from the failure.
                ToastUtil.showToast(ApiError.messageOf(e));
            }
        });
    }
}
