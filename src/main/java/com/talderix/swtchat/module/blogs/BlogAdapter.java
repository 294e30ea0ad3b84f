/*
 * Binds each DynamicModel into view_blog_info: author details, counts, follow text, gender and
 * praise icons, and the expand state read from expandStates. The listed child views are registered
 * for the owner's child-click handling. Each bind builds a new BlogPicAdapter laid out as one
 * column or a three-column grid. Tapping a picture asks the presenter for that item's detail,
 * using its position without headers.
 */
package com.talderix.swtchat.module.blogs;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.talderix.swtchat.R;
import com.talderix.swtchat.mvp.presenter.BlogListPresenter;
import com.talderix.swtchat.widget.GridNotOutDecoration;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import image.ImageLoader;
import utils.DimenUtil;

/**
 * 动态列表的适配器，列表项与详情共用 view_blog_info 布局
 */
public class BlogAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {
    /**
     * Receives requestDetail calls from picture taps.
     */
    public BlogListPresenter presenter;
    // 是否显示关注按钮
    public boolean showFollow;
    // 正在飘心的数据位置
    public int lastHeartPosition = -1;
    // 各行文字是否展开，按含头部的适配器位置存放
    public List<Boolean> expandStates = new ArrayList<>();

    public BlogAdapter(BlogListPresenter presenter, boolean showFollow) {
        super(R.layout.view_blog_info, null);
        this.presenter = presenter;
        this.showFollow = showFollow;
    }

    public List<Boolean> getExpandStates() {
        return expandStates;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DynamicModel item) {
        // Layout position counts header views, which matches how expandStates is indexed.
        int position = helper.getLayoutPosition();
        // Pads with false so that any position can be read. For example, binding position 4 with 2
        // entries appends three entries, for indexes 2 to 4.
        while (expandStates.size() <= position) {
            expandStates.add(false);
        }
        boolean expanded = expandStates.get(position);
        // Decides which of the follow, more and delete controls appear below.
        boolean isMyself = ApiService.getUserProfile().getUserId().equals(item.getUserId());
        ImageLoader.load(item.getAvatar(), helper.getView(R.id.iv_head));
        // setGone shows a view when its flag is true and hides it otherwise. Follow appears only
        // with showFollow on someone else's post, more only on others' posts, and delete only on
        // one's own.
        helper.setText(R.id.tv_nick, item.getNickname())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_age, item.getAge())
                .setText(R.id.tv_desc, item.getDescription())
                .setText(R.id.tv_praise, String.valueOf(item.getPraiseCount()))
                .setText(R.id.tv_comment, item.getCommentNum())
                .setText(R.id.tv_flower_num, item.getFlowerNum())
                .setText(R.id.tv_follow, item.getIsFollow() == 0 ? "关注TA" : "取消关注")
                .setText(R.id.open_close_tv, expanded ? "收起" : "展开")
                .setGone(R.id.tv_follow, showFollow && !isMyself)
                .setGone(R.id.tv_more, !isMyself)
                .setGone(R.id.tv_delete, isMyself);
        // These clicks go to the child-click listener that the adapter's owner sets.
        for (int id : new int[]{R.id.iv_head, R.id.tv_follow, R.id.tv_more, R.id.tv_delete, R.id.tv_praise, R.id.flower_ll,
                R.id.ll_face_tears, R.id.ll_face_kiss, R.id.ll_face_tongue, R.id.open_close_tv}) {
            helper.addOnClickListener(id);
        }
        TextView age = helper.getView(R.id.tv_age);
        // Gender 1 gets the male icon; every other value gets the female icon.
        age.setCompoundDrawablesWithIntrinsicBounds(item.getGender() == 1 ? R.drawable.ic_sex_male : R.drawable.ic_sex_female, 0, 0, 0);
        TextView praise = helper.getView(R.id.tv_praise);
        // An isPraise of 1 draws the filled icon in pink; any other value draws the plain icon in
        // grey.
        praise.setCompoundDrawablesWithIntrinsicBounds(item.getIsPraise() == 1 ? R.drawable.ic_prise_p : R.drawable.ic_prise_n, 0, 0, 0);
        praise.setTextColor(ContextCompat.getColor(mContext, item.getIsPraise() == 1 ? R.color.pink : R.color.black_999999));
        // 超过6行的文字可展开
        final TextView desc = helper.getView(R.id.tv_desc);
        final View openClose = helper.getView(R.id.open_close_tv);
        // The toggle's visibility is set in a posted runnable, so it reads the line count after
        // the text has been laid out.
        desc.setMaxLines(expanded ? Integer.MAX_VALUE : 6);
        desc.post(new Runnable() {
            @Override
            public void run() {
                openClose.setVisibility(desc.getLineCount() > 6 ? View.VISIBLE : View.GONE);
            }
        });
        // 有视频或只有一张图时单列显示；点图片进入详情
        RecyclerView pics = helper.getView(R.id.rv_list);
        // One column when there is a video, no picture list, or at most one picture. For example,
        // 4 pictures and no video give a 3-column grid.
        boolean single = !TextUtils.isEmpty(item.getVideo()) || item.getPictures() == null || item.getPictures().size() <= 1;
        pics.setLayoutManager(single ? new LinearLayoutManager(mContext) : new GridLayoutManager(mContext, 3));
        // Recycled rows keep their decoration, so it is added only once per RecyclerView.
        if (pics.getItemDecorationCount() == 0) {
            pics.addItemDecoration(new GridNotOutDecoration(3, DimenUtil.dp2px(5)));
        }
        // The span passed in matches the layout manager chosen above; the picture adapter uses it
        // to size its images.
        BlogPicAdapter picAdapter = new BlogPicAdapter(item.getVideo(), single ? 1 : 3, item.getPictures());
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is read at click time and headers are subtracted, so it stays
                // correct after rows move.
                presenter.requestDetail(item.getId(), helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
        pics.setAdapter(picAdapter);
    }
}
