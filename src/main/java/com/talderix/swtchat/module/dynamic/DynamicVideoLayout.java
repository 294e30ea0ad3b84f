/*
 * Plays one video in a frame with a cover image stacked above it. play shows the cover, loads the
 * cover image, sets the video path and starts the video. When the player is prepared it loops the
 * video and hides the cover. togglePlay, pause, resume and release pass straight through to the
 * VideoView.
 */
package com.talderix.swtchat.module.dynamic;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import image.ImageLoader;

/**
 * The one player of the dynamic detail, which the screen moves into the page shown: a video
 * looping in a frame, its cover over it until it starts.
 */
public class DynamicVideoLayout extends FrameLayout {

    private final VideoView videoView;
    private final ImageView coverView;

    public DynamicVideoLayout(Context context) {
        super(context);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added after the VideoView, so it is drawn above the video until it is hidden.
        addView(coverView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Runs after each setVideoPath has prepared, so every new video loops and uncovers itself
        // once it is ready.
        videoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            coverView.setVisibility(GONE);
        });
    }

    public void play(String cover, String url) {
        // The cover is shown again for each new video, because the previous prepare hid it.
        coverView.setVisibility(VISIBLE);
        ImageLoader.load(cover, coverView);
        videoView.setVideoPath(url);
        videoView.start();
    }

    public void togglePlay() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    public void pause() {
        videoView.pause();
    }

    public void resume() {
        videoView.start();
    }

    public void release() {
        videoView.stopPlayback();
    }
}
