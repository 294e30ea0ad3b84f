/*
 * The one-argument constructor uses the target itself as the lookup root. The other finds each
 * view by id in source and stores it in target's matching field. Clickable views are also kept
 * here and given one shared ClickCallback. unbind clears target first, so a second call throws. It
 * then sets every target field to null, and removes the listener from each stored click view
 * before dropping it. Both constructors are marked for the UI thread.
 */
package com.talderix.swtchat.module.blogs;

import binding.ClickCallback;
import binding.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talderix.swtchat.R;
import com.talderix.swtchat.ui.animor.HeartLayout;

/**
 * Binds the views of a BlogInfoView layout and routes clicks on the nine views of its
 * {@code @OnClick} list to its single click handler.
 */
public class BlogInfoView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are live.
   */
  public BlogInfoView target;

  /**
   * Click views are kept here because three of them have no field in target, and every one needs
   * its listener removed in unbind.
   */
  public View tvCommentView;

  public View tvPraiseView;

  public View ivHeadView;

  public View tvDeleteView;

  public View flowerLlView;

  public View tvFollowView;

  public View llFaceKissView;

  public View llFaceTongueView;

  public View llFaceTearsView;

  @UiThread
  public BlogInfoView_ViewBinding(BlogInfoView target) {
    // The target view itself is the root for every lookup.
    this(target, target);
  }

  @UiThread
  public BlogInfoView_ViewBinding(final BlogInfoView target, View source) {
    this.target = target;

    // One callback serves all clickable views; target.click receives the view that was clicked.
    ClickCallback click = new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    };
    // Reused for each view that is both stored in a field and given the click listener.
    View view;
    target.tv_age = ViewFinder.findViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    // Found with findRequiredView and then cast, because this view serves as both a field and a
    // click source; the description names both uses.
    view = ViewFinder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'click'");
    target.iv_head = ViewFinder.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(click);
    target.iv_vip = ViewFinder.findViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_nick = ViewFinder.findViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_time = ViewFinder.findViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_praise, "field 'tv_praise' and method 'click'");
    target.tv_praise = ViewFinder.castView(view, R.id.tv_praise, "field 'tv_praise'", TextView.class);
    tvPraiseView = view;
    view.setOnClickListener(click);
    target.tv_desc = ViewFinder.findViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rv_label = ViewFinder.findViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    target.rv_list = ViewFinder.findViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_comment = ViewFinder.findViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'click'");
    target.tv_comment = ViewFinder.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(click);
    target.tv_comment_more = ViewFinder.findViewAsType(source, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
    target.ll_tags = ViewFinder.findViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
    target.iv_label = ViewFinder.findViewAsType(source, R.id.iv_label, "field 'iv_label'", ImageView.class);
    // iv_flower is bound as a plain View, with no narrower type.
    target.iv_flower = ViewFinder.findViewAsType(source, R.id.iv_flower, "field 'iv_flower'", View.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'click'");
    target.tv_follow = ViewFinder.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(click);
    view = ViewFinder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'click'");
    target.tv_delete = ViewFinder.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(click);
    target.tv_flower_num = ViewFinder.findViewAsType(source, R.id.tv_flower_num, "field 'tv_flower_num'", TextView.class);
    target.heart_layout = ViewFinder.findViewAsType(source, R.id.heart_layout, "field 'heart_layout'", HeartLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.flower_ll, "field 'flower_ll' and method 'click'");
    // flower_ll is stored without a cast because its field is a View.
    target.flower_ll = view;
    flowerLlView = view;
    view.setOnClickListener(click);
    // The three face views only take clicks and have no field in target.
    view = ViewFinder.findRequiredView(source, R.id.ll_face_kiss, "method 'click'");
    llFaceKissView = view;
    view.setOnClickListener(click);
    view = ViewFinder.findRequiredView(source, R.id.ll_face_tongue, "method 'click'");
    llFaceTongueView = view;
    view.setOnClickListener(click);
    view = ViewFinder.findRequiredView(source, R.id.ll_face_tears, "method 'click'");
    llFaceTearsView = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogInfoView target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released from this point on.
    this.target = null;

    target.tv_age = null;
    target.iv_head = null;
    target.iv_vip = null;
    target.tv_nick = null;
    target.tv_time = null;
    target.tv_praise = null;
    target.tv_desc = null;
    target.rv_label = null;
    target.rv_list = null;
    target.ll_comment = null;
    target.tv_comment = null;
    target.tv_comment_more = null;
    target.ll_tags = null;
    target.iv_label = null;
    target.iv_flower = null;
    target.tv_follow = null;
    target.tv_delete = null;
    target.tv_flower_num = null;
    target.heart_layout = null;
    target.flower_ll = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the old target.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvPraiseView.setOnClickListener(null);
    tvPraiseView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    flowerLlView.setOnClickListener(null);
    flowerLlView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    llFaceKissView.setOnClickListener(null);
    llFaceKissView = null;
    llFaceTongueView.setOnClickListener(null);
    llFaceTongueView = null;
    llFaceTearsView.setOnClickListener(null);
    llFaceTearsView = null;
  }
}
