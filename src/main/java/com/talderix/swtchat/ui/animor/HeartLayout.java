/*
 * Each heart is an ImageView added at the bottom center. It rises by the layout's height while
 * fading over 1500 ms, then removes itself. A burst works by reposting the burst runnable, which
 * adds one heart per run until pending counts down to zero.
 */
package com.talderix.swtchat.ui.animor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talderix.swtchat.R;

/**
 * 送花后的飘心动画：addHeart 飘出一颗心，startHeartAnim 连续飘出几颗，stopHeartAnim 停止。
 */
public class HeartLayout extends FrameLayout {
    // 本轮还要飘出的心数
    public int pending;

    public final Runnable burst = new Runnable() {
        @Override
        public void run() {
            addHeart();
            // With pending at 5, hearts are added at 0, 200, 400, 600 and 800 ms, and then the
            // runnable stops reposting.
            if (--pending > 0) {
                postDelayed(this, 200);
            }
        }
    };

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.ic_heart);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        heart.animate().translationY(-getHeight()).alpha(0f).setDuration(1500).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(heart);
            }
        }).start();
    }

    public void startHeartAnim() {
        // Cancels any running burst first, so two bursts never interleave.
        stopHeartAnim();
        pending = 5;
        post(burst);
    }

    public void stopHeartAnim() {
        removeCallbacks(burst);
        pending = 0;
    }
}
