package com.talderix.swtchat.module.dynamic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.talderix.swtchat.R;

import java.util.List;

import api.ApiService;
import image.ImageLoader;

/**
 * The pages of the dynamic detail, one dynamic each: its pictures in a pager (the title tells
 * "n/m" as they turn) or its video's cover (the screen puts the player over it), a lock label on
 * a locked one, the author and text, praises and browses, and the buttons: avatar, follow (not on
 * one's own or a followed author's), praise, gift and call (not for a user whose income is
 * counted in diamonds). Touches on the pictures or the video go to the DetailCallback.
 */
public class DynamicDetailAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {

    /**
     * Must be set before pages are bound, because both the touch listener and the picture page
     * listener call it without a null check.
     */
    public interface DetailCallback {
        void handleTouchEvent(MotionEvent event);

        void setTitleText(String title);
    }

    /**
     * When true, the option (call) button is hidden.
     */
    private final boolean isGoDiamondsRecord;
    private DetailCallback detailCallback;

    public DynamicDetailAdapter(Context context, boolean isGoDiamondsRecord) {
        super(R.layout.item_dynamic_detail, null);
        mContext = context;
        this.isGoDiamondsRecord = isGoDiamondsRecord;
    }

    public void setDetailCallback(DetailCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicModel item) {
        // A dynamic counts as a video whenever its video URL is non-empty. Its pictures then
        // supply only the cover.
        boolean video = !TextUtils.isEmpty(item.getVideo());
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_content, item.getDescription());
        helper.setText(R.id.tv_praises, String.valueOf(item.getPraiseCount()));
        helper.setText(R.id.tv_browse, String.valueOf(item.getBrowseCount()));
        // The follow button shows only on someone else's dynamic that is not yet followed, meaning
        // isFollow is not 1.
        helper.setGone(R.id.iv_focus, !item.getUserId().equals(ApiService.getUserProfile().getUserId()) && item.getIsFollow() != 1);
        helper.setGone(R.id.rl_option, !isGoDiamondsRecord);
        // The lock label shows only when lockStatus is exactly 1.
        helper.setGone(R.id.tv_lock, item.getLockStatus() == 1);
        // Exactly one of the video frame and the picture pager is visible at a time.
        helper.setGone(R.id.fl_video, video);
        helper.setGone(R.id.picPager, !video);
        ((ImageView) helper.getView(R.id.iv_praise)).setImageResource(item.getIsPraise() == 1 ? R.mipmap.ic_praises_d_p : R.mipmap.ic_praises_d_n);
        ImageLoader.load(item.getAvatar(), (ImageView) helper.getView(R.id.iv_face));
        helper.addOnClickListener(R.id.iv_face).addOnClickListener(R.id.iv_focus).addOnClickListener(R.id.rl_praise)
                .addOnClickListener(R.id.iv_gift).addOnClickListener(R.id.rl_option);
        // Returning false passes touches on to the pager and the frame after the callback has seen
        // them, so paging still works.
        View.OnTouchListener touch = (v, event) -> {
            detailCallback.handleTouchEvent(event);
            return false;
        };
        List<String> pictures = item.getPictures();
        FrameLayout videoFrame = helper.getView(R.id.fl_video);
        videoFrame.setOnTouchListener(touch);
        ImageView cover = helper.getView(R.id.iv_cover);
        // the player, when the screen put it here, took the cover's place
        if (cover.getParent() == null) {
            // Index 0 puts the cover back beneath the frame's other children.
            videoFrame.addView(cover, 0);
        }
        // The first picture is used as the cover. With no pictures, null is passed to the loader.
        ImageLoader.load(pictures == null || pictures.isEmpty() ? null : pictures.get(0), cover);
        ViewPager pager = helper.getView(R.id.picPager);
        pager.setOnTouchListener(touch);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null picture list gives an empty pager instead of failing.
                return pictures == null ? 0 : pictures.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView picture = new ImageView(container.getContext());
                picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.load(pictures.get(position), picture);
                container.addView(picture);
                return picture;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Holders are recycled, so old listeners are cleared first. Otherwise a page change would
        // also fire for dynamics bound earlier.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The title shows the position counted from 1. For example, page index 0 of 3
                // pictures shows "1/3".
                detailCallback.setTitleText(String.format("%s/%s", position + 1, pictures.size()));
            }
        });
    }
}
