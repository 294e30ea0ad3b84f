/*
 * Rebuilds the DynamicModel from the "data" JSON extra and binds it, with the "from_tag" extra,
 * into a new BlogInfoView added to the container. The activity passes itself as the
 * CommentCallback. BlogInfoView drives the comment box through setReplyTarget and
 * showCommentInput. The send button passes the text and replyUid to blogInfoView.sendComment, then
 * clears and hides the input.
 */
package com.talderix.swtchat.module.blogs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baseutils.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.talderix.swtchat.R;

import api.ApiService;
import util.JsonUtil;

/**
 * 动态详情：BlogInfoView 和评论输入框；返回时把动态带回列表（"from_tag"/"type"/"data"）
 */
public class BlogDetailActivity extends BaseActivity implements CommentCallback {
    public BlogInfoView blogInfoView;
    public View ll_input;
    public EditText et_comment;
    // 回复对象，null 为直接评论动态
    public String replyUid;

    @Override
    public int getContentViewId() {
        return R.layout.activity_blog_detail;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.blog_detail);
        // The "data" extra has to produce a model, since its user id and blog id are read below.
        final DynamicModel model = JsonUtil.fromJson(getIntent().getStringExtra("data"), DynamicModel.class);
        blogInfoView = new BlogInfoView(this);
        // A missing "from_tag" extra becomes -1.
        blogInfoView.bind(model, getIntent().getIntExtra("from_tag", -1), this);
        ((ViewGroup) findViewById(R.id.blog_info_container)).addView(blogInfoView);
        View more = blogInfoView.findViewById(R.id.tv_more);
        // The more button is hidden on one's own post; on others' posts it opens the action dialog
        // with the blacklist flag and the author's id.
        more.setVisibility(ApiService.getUserProfile().getUserId().equals(model.getUserId()) ? View.GONE : View.VISIBLE);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blogInfoView.showActionDialog(model.getIsBlack(), model.getUserId(), blogInfoView.fromTag);
            }
        });
        ll_input = findViewById(R.id.ll_input);
        et_comment = findViewById(R.id.et_comment);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input sends nothing and leaves the box open.
                if (TextUtils.isEmpty(et_comment.getText())) {
                    return;
                }
                blogInfoView.sendComment(model.getBlogId(), replyUid, et_comment.getText().toString());
                // The box is cleared and hidden as soon as sendComment is called.
                et_comment.setText("");
                ll_input.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initDo() {
    }

    @Override
    public void setReplyTarget(String uid, String nickname) {
        replyUid = uid;
        // The uid is stored as given; an empty nickname brings back the plain hint.
        et_comment.setHint(TextUtils.isEmpty(nickname) ? "说点什么..." : "回复 " + nickname);
    }

    @Override
    public void showCommentInput() {
        ll_input.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed closes the activity, so the caller receives
        // the view's current model with type blog_update.
        setResult(RESULT_OK, new Intent()
                .putExtra("from_tag", blogInfoView.fromTag)
                .putExtra("type", "blog_update")
                .putExtra("data", JsonUtil.toJson(blogInfoView.model)));
        super.onBackPressed();
    }
}
