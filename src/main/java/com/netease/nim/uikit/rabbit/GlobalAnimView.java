/*
 * Each showGiftAnim call first clears whatever is showing, then builds a centred column of a 120dp
 * image over a white caption and schedules its fade. The column stays fully visible for 2000 ms,
 * fades to transparent over 500 ms, and then removes itself. destroy cancels any running fades
 * before removing the children. A cancelled fade's end action does not run, so an old column never
 * removes itself later.
 */
package com.netease.nim.uikit.rabbit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.talderix.swtchat.R;

import image.ImageLoader;
import utils.DimenUtil;

/**
 * Shows the gift just sent over the screen: its animation (or icon) and "送给 receiver gift xN",
 * fading out after a while; a later gift takes its place.
 */
public class GlobalAnimView extends FrameLayout {

    public GlobalAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showGiftAnim(GiftChatMsg msg) {
        destroy();
        LinearLayout anim = new LinearLayout(getContext());
        anim.setOrientation(LinearLayout.VERTICAL);
        anim.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(getContext());
        // Uses the gift's animation URL when it has one, else its static icon.
        ImageLoader.load(TextUtils.isEmpty(msg.info.gift.getAnimUrl()) ? msg.info.gift.icon : msg.info.gift.getAnimUrl(), image);
        anim.addView(image, DimenUtil.dp2px(120), DimenUtil.dp2px(120));
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        // The format arguments are the receiver's nickname, the gift name and the combo count, in
        // that order.
        text.setText(getContext().getString(R.string.gift_anim_text, msg.info.toUserInfo.nickname, msg.info.gift.name, msg.info.count));
        anim.addView(text);
        addView(anim, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // For example, the column is opaque for 2 s and gone at 2.5 s. The removal runs only if
        // the fade ends normally.
        anim.animate().alpha(0f).setStartDelay(2000).setDuration(500).withEndAction(() -> removeView(anim));
    }

    /** Stops and drops the gift shown. */
    public void destroy() {
        // Cancels the fades before the views go, so no pending end action fires afterwards.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().cancel();
        }
        removeAllViews();
    }
}
