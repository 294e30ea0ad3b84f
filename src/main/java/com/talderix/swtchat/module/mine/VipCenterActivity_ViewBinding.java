/*
 * Attaches the VIP centre's views to a VipCenterActivity. The header, tip, both lists, price and
 * days are only looked up; buy_tv is the one view also given a click callback, which forwards to
 * onViewClicked. The buy view is kept here so unbind can detach its callback.
 */
package com.talderix.swtchat.module.mine;

import binding.ClickCallback;
import binding.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talderix.swtchat.R;

/**
 * Binds the VIP centre's header, grids and bottom bar onto a VipCenterActivity, and sends clicks
 * on buy_tv to onViewClicked.
 */
public class VipCenterActivity_ViewBinding implements Unbinder {
  public VipCenterActivity target;

  public View buyView;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // The decor view is the default root, so all ids are searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    target.iv_head = ViewFinder.findViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.nick_name_tv = ViewFinder.findViewAsType(source, R.id.nick_name_tv, "field 'nick_name_tv'", TextView.class);
    target.info_ll = ViewFinder.findViewAsType(source, R.id.info_ll, "field 'info_ll'", RelativeLayout.class);
    target.ic_vip = ViewFinder.findViewAsType(source, R.id.ic_vip, "field 'ic_vip'", ImageView.class);
    target.tip_tv = ViewFinder.findViewAsType(source, R.id.tip_tv, "field 'tip_tv'", TextView.class);
    target.action_rv = ViewFinder.findViewAsType(source, R.id.action_rv, "field 'action_rv'", RecyclerView.class);
    target.price_rv = ViewFinder.findViewAsType(source, R.id.price_rv, "field 'price_rv'", RecyclerView.class);
    // buy_tv is found once and used both as the TextView field and as the click source.
    view = ViewFinder.findRequiredView(source, R.id.buy_tv, "field 'buy_tv' and method 'onViewClicked'");
    target.buy_tv = ViewFinder.castView(view, R.id.buy_tv, "field 'buy_tv'", TextView.class);
    buyView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.price_tv = ViewFinder.findViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.days_tv = ViewFinder.findViewAsType(source, R.id.days_tv, "field 'days_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so calling unbind twice throws.
    VipCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten view fields on the target are nulled, so it holds no views after unbind.
    target.iv_head = null;
    target.nick_name_tv = null;
    target.info_ll = null;
    target.ic_vip = null;
    target.tip_tv = null;
    target.action_rv = null;
    target.price_rv = null;
    target.buy_tv = null;
    target.price_tv = null;
    target.days_tv = null;

    // Detaching the callback keeps the buy view from calling back into the released activity.
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
