/*
 * Binds views of a MineFragment layout into the fragment's fields and routes ten clickable views
 * to the fragment's single onViewClicked method, then undoes all of it in unbind. The constructor
 * looks up each view in the source hierarchy by resource id. Typed views go into fragment fields.
 * The ten click targets are also kept in this object's own fields, so unbind can remove their
 * listeners later. Every listener passes on the clicked view, so onViewClicked has to tell the
 * targets apart by view id. unbind may run once per binding; a second call throws.
 */
package com.talderix.swtchat.module.mine;

import binding.ClickCallback;
import binding.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talderix.swtchat.R;
import com.youth.banner.Banner;

/**
 * Holds the fragment and the click targets from binding until unbinding. The fragment reference
 * also works as the flag that unbind checks to see whether the bindings are still live.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; null here means the bindings were
   * already released.
   */
  public MineFragment target;

  /**
   * Each View field below keeps one click target found in the constructor. unbind uses them to
   * detach listeners, including for views the fragment has no field for.
   */
  public View headRlView;

  public View callSwitchView;

  public View guardMeView;

  public View attentionView;

  public View fansView;

  public View blogView;

  public View chargeView;

  public View authenticationView;

  public View headRlBottomView;

  public View incomeView;

  /**
   * Must run on the UI thread because it reads views and sets listeners. source is the root view
   * that holds every id used below.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each click target: looked up once, stored in a field, then given its listener.
    View view;
    target.ivHead = ViewFinder.findViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = ViewFinder.findViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_age = ViewFinder.findViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.ll_label = ViewFinder.findViewAsType(source, R.id.ll_label, "field 'll_label'", LinearLayout.class);
    // head_rl is both a fragment field and a click target. So it is looked up untyped first, then
    // cast into the fragment field, and the same View is kept in headRlView.
    view = ViewFinder.findRequiredView(source, R.id.head_rl, "field 'head_rl' and method 'onViewClicked'");
    target.head_rl = ViewFinder.castView(view, R.id.head_rl, "field 'head_rl'", RelativeLayout.class);
    headRlView = view;
    // Each listener captures the final constructor parameter target, not the field this.target. It
    // still reaches the fragment after unbind nulls the field, which is why unbind also removes
    // the listeners.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coin_title_tv = ViewFinder.findViewAsType(source, R.id.coin_title_tv, "field 'coin_title_tv'", TextView.class);
    target.coin_iv = ViewFinder.findViewAsType(source, R.id.coin_iv, "field 'coin_iv'", ImageView.class);
    target.coin_num_tv = ViewFinder.findViewAsType(source, R.id.coin_num_tv, "field 'coin_num_tv'", TextView.class);
    target.coin_title_tv_2 = ViewFinder.findViewAsType(source, R.id.coin_title_tv_2, "field 'coin_title_tv_2'", TextView.class);
    target.coin_tip_tv_2 = ViewFinder.findViewAsType(source, R.id.coin_tip_tv_2, "field 'coin_tip_tv_2'", TextView.class);
    target.function_rv = ViewFinder.findViewAsType(source, R.id.function_rv, "field 'function_rv'", RecyclerView.class);
    target.tv_guard_me_num = ViewFinder.findViewAsType(source, R.id.tv_guard_me_num, "field 'tv_guard_me_num'", TextView.class);
    target.tv_attention_num = ViewFinder.findViewAsType(source, R.id.tv_attention_num, "field 'tv_attention_num'", TextView.class);
    target.tv_fans_num = ViewFinder.findViewAsType(source, R.id.tv_fans_num, "field 'tv_fans_num'", TextView.class);
    target.tv_look_num = ViewFinder.findViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.signtext = ViewFinder.findViewAsType(source, R.id.signtext, "field 'signtext'", TextView.class);
    target.mine_info_recyclerview = ViewFinder.findViewAsType(source, R.id.mine_info_recyclerview, "field 'mine_info_recyclerview'", RecyclerView.class);
    // call_switch follows the same pattern as head_rl: an ImageView field on the fragment plus a
    // click listener.
    view = ViewFinder.findRequiredView(source, R.id.call_switch, "field 'call_switch' and method 'onViewClicked'");
    target.call_switch = ViewFinder.castView(view, R.id.call_switch, "field 'call_switch'", ImageView.class);
    callSwitchView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerView = ViewFinder.findViewAsType(source, R.id.banner, "field 'bannerView'", Banner.class);
    // The remaining eight targets, from btn_guard_me through l_income, are bound only for clicks.
    // The fragment gets no field for them, so they are reachable only through this object's
    // fields.
    view = ViewFinder.findRequiredView(source, R.id.btn_guard_me, "method 'onViewClicked'");
    guardMeView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.attention_ll, "method 'onViewClicked'");
    attentionView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.fans_ll, "method 'onViewClicked'");
    fansView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.blog_ll, "method 'onViewClicked'");
    blogView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.l_charge, "method 'onViewClicked'");
    chargeView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.l_authentication, "method 'onViewClicked'");
    authenticationView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.head_rl_bottom, "method 'onViewClicked'");
    headRlBottomView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.l_income, "method 'onViewClicked'");
    incomeView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything in three steps. It clears target so that a repeat call fails the null
   * check, nulls every fragment field the constructor set, then detaches and drops each click
   * listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Without this check, a second call would reach the listener lines below with view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned are cleared; their order among themselves does not
    // matter.
    target.ivHead = null;
    target.tvName = null;
    target.tv_age = null;
    target.ll_label = null;
    target.head_rl = null;
    target.coin_title_tv = null;
    target.coin_iv = null;
    target.coin_num_tv = null;
    target.coin_title_tv_2 = null;
    target.coin_tip_tv_2 = null;
    target.function_rv = null;
    target.tv_guard_me_num = null;
    target.tv_attention_num = null;
    target.tv_fans_num = null;
    target.tv_look_num = null;
    target.signtext = null;
    target.mine_info_recyclerview = null;
    target.call_switch = null;
    target.bannerView = null;

    // Each listener holds the fragment through the captured constructor parameter, so a listener
    // left on a view would keep the fragment reachable.
    headRlView.setOnClickListener(null);
    headRlView = null;
    callSwitchView.setOnClickListener(null);
    callSwitchView = null;
    guardMeView.setOnClickListener(null);
    guardMeView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    blogView.setOnClickListener(null);
    blogView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
    headRlBottomView.setOnClickListener(null);
    headRlBottomView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
  }
}
