package com.talderix.swtchat.module.home;

import android.widget.VideoView;

import com.baseutils.baselibs.base.BaseActivity;
import com.talderix.swtchat.R;

import app.db.UserCacheManager;
import app.live.AdItem;

/**
 * The profile of a user with a video: the user of the "userid" extra as the list left it in the
 * memory realm, the nickname as the title and the video playing.
 */
public class VideoProfileActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_profile;
    }

    @Override
    public void initView() {
        setBack();
    }

    @Override
    public void initDo() {
        // The caller must put the user's id under the "userid" extra. The user is read from the
        // cache, not fetched.
        AdItem user = UserCacheManager.getInstance().getAdItemByUserId(getIntent().getStringExtra("userid"));
        setTitle(user.getNickname());
        VideoView video = findViewById(R.id.video_view);
        video.setVideoPath(user.getVideoUrl());
        // A start() before the video is prepared is kept as the wanted state, so playback begins
        // once the path is ready.
        video.start();
    }
}
