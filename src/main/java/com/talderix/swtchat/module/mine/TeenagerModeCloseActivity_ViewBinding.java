package com.talderix.swtchat.module.mine;

import binding.ClickCallback;
import binding.ViewFinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talderix.swtchat.R;

/**
 * Binds TeenagerModeCloseActivity's three clickable views to its onClick method. Only the close
 * button is also stored in an activity field. unbind detaches all three listeners and refuses a
 * second call.
 */
public class TeenagerModeCloseActivity_ViewBinding implements Unbinder {
  public TeenagerModeCloseActivity target;

  public View btnTeenagerModeView;

  public View tvTitleBackView;

  public View onlineServiceView;

  @UiThread
  public TeenagerModeCloseActivity_ViewBinding(TeenagerModeCloseActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenagerModeCloseActivity_ViewBinding(final TeenagerModeCloseActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.btn_teenagermode, "field 'btn_teenagermode' and method 'onClick'");
    target.btn_teenagermode = ViewFinder.castView(view, R.id.btn_teenagermode, "field 'btn_teenagermode'", TextView.class);
    btnTeenagerModeView = view;
    // Each of the three listeners forwards the clicked view to onClick, which tells them apart by
    // id.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and online-service views have no activity field. They are kept here only so unbind
    // can remove their listeners.
    view = ViewFinder.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
    tvTitleBackView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_online_service, "method 'onClick'");
    onlineServiceView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeenagerModeCloseActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly rather than acting
    // on cleared fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only btn_teenagermode is an activity field, so it is the only one reset on the target.
    target.btn_teenagermode = null;

    btnTeenagerModeView.setOnClickListener(null);
    btnTeenagerModeView = null;
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
    onlineServiceView.setOnClickListener(null);
    onlineServiceView = null;
  }
}
