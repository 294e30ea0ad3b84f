/*
 * Shows each picture URL in item_blog_pic, 200dp high in one-column mode and 100dp high otherwise.
 * When originalPictures has an entry at the same position, that URL is loaded instead. When a
 * video is set, the play icon shows on every item.
 */
package com.talderix.swtchat.module.blogs;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talderix.swtchat.R;

import java.util.List;

import image.ImageLoader;
import utils.DimenUtil;

/**
 * 动态的图片（视频封面）
 */
public class BlogPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public String video;
    // 1 单列大图，3 九宫格
    public int spanCount;
    // 单列时显示原图
    public List<String> originalPictures;

    public BlogPicAdapter(String video, int spanCount, List<String> pictures) {
        super(R.layout.item_blog_pic, pictures);
        this.video = video;
        this.spanCount = spanCount;
    }

    /**
     * Takes effect only for rows bound afterwards; rows already drawn keep their image until they
     * are rebound.
     */
    public void setOriginalPictures(List<String> originalPictures) {
        this.originalPictures = originalPictures;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        ImageView pic = helper.getView(R.id.iv_pic);
        pic.getLayoutParams().height = DimenUtil.dp2px(spanCount == 1 ? 200 : 100);
        // Falls back to the list URL beyond the originals; for example, with 2 originals, position
        // 2 loads item.
        boolean original = originalPictures != null && position < originalPictures.size();
        ImageLoader.load(original ? originalPictures.get(position) : item, pic);
        helper.setGone(R.id.iv_play, !TextUtils.isEmpty(video));
    }
}
