package com.talderix.swtchat.module.home;

import android.widget.TextView;

import com.baseutils.baselibs.base.BaseActivity;
import com.talderix.swtchat.R;

import app.live.UserProfile;
import net.ApiClient;
import net.ResultCallback;
import rx.UploadCall;
import service.UserService;
import utils.ToastUtil;

/**
 * A user's home: the profile of the "userid" extra from the server, the nickname as the title.
 */
public class FriendDetailsActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_details;
    }

    @Override
    public void initView() {
        setBack();
    }

    @Override
    public void initDo() {
        UploadCall.data(ApiClient.service(UserService.class).getUserInfo(getIntent().getStringExtra("userid"), null))
                .subscribe(new ResultCallback<UserProfile>() {
                    @Override
                    public void onSafeNext(UserProfile profile) {
                        setTitle(profile.getNickname());
                        ((TextView) findViewById(R.id.friend_sign)).setText(profile.getSignature());
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }
}
