/*
 * Plays the video named by the intent's "url" extra. getContentViewId returns 0 and getContentView
 * supplies a VideoView built in code, which initDo points at the parsed url and starts.
 */
package com.talderix.swtchat.ui.activity;

import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.baseutils.baselibs.base.BaseActivity;

/**
 * 播放视频（"url"）
 */
public class VideoPlayActivity extends BaseActivity {
    public VideoView videoView;

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        videoView = new VideoView(this);
        return videoView;
    }

    @Override
    public void initView() {
        setBack();
    }

    @Override
    public void initDo() {
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
