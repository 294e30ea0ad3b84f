package com.talderix.swtchat.module.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baseutils.baselibs.base.BaseActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.talderix.swtchat.R;
import com.talderix.swtchat.module.dynamic.PostVideoDynamicActivity;

import api.ApiService;
import app.live.UserProfile;
import net.ApiClient;
import net.ResultCallback;
import rx.UploadCall;
import service.UserService;
import utils.PictureNavigator;
import utils.ToastUtil;

/**
 * A user's home: the profile of the "userid" extra from the server, the nickname as the title.
 * On your own home a picked video opens the post screen; a post that went out asks for a reload.
 */
public class FriendDetailsActivity extends BaseActivity {

    private static final int REQUEST_VIDEO = 1;
    private boolean needRefresh;

    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_details;
    }

    @Override
    public void initView() {
        setBack();
        String userId = getIntent().getStringExtra("userid");
        if (ApiService.getLoginInfo() != null && ApiService.getLoginInfo().getUserId().equals(userId)) {
            View post = findViewById(R.id.friend_post_video);
            post.setVisibility(View.VISIBLE);
            post.setOnClickListener(v -> PictureNavigator.openVideoPicker(this, REQUEST_VIDEO));
        }
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            initDo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            startActivity(new Intent(this, PostVideoDynamicActivity.class)
                    .putExtra("video_path", PictureSelector.obtainSelectorList(data).get(0).getRealPath()));
        }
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
