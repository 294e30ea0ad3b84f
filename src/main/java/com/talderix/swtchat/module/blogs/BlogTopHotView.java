/*
 * Inflates view_blog_top_hot into this vertical layout. setBlogHotData clears ll_hot and adds one
 * item_blog_hot for each AdItem, showing its avatar and nickname. Tapping an item opens that
 * user's detail page.
 */
package com.talderix.swtchat.module.blogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;

import java.util.List;

import app.live.AdItem;
import image.ImageLoader;

/**
 * 动态列表头部的热门用户，点击进入其主页
 */
public class BlogTopHotView extends LinearLayout {
    public LinearLayout ll_hot;

    public BlogTopHotView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_blog_top_hot, this);
        ll_hot = findViewById(R.id.ll_hot);
    }

    public void setBlogHotData(List<AdItem> items) {
        // Cleared first, so repeated calls replace the rows rather than add to them.
        ll_hot.removeAllViews();
        for (final AdItem item : items) {
            // Inflated against ll_hot but not attached, so its layout params suit ll_hot before
            // addView.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_blog_hot, ll_hot, false);
            ImageLoader.load(item.getAvatar(), (ImageView) view.findViewById(R.id.iv_head));
            ((TextView) view.findViewById(R.id.tv_nick)).setText(item.getNickname());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityResultHelper.openUserDetail(getContext(), item.getId());
                }
            });
            ll_hot.addView(view);
        }
    }
}
