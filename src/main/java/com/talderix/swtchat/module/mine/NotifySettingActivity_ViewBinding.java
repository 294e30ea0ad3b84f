/*
 * Attaches the notification settings screen's views and check drawables to a
 * NotifySettingActivity. Each of the seven checkbox views is found, cast to TextView for a target
 * field and given a click callback that forwards the tapped view to onClick, so the activity tells
 * them apart by id; the float row is only looked up. Each clickable view is also kept here so
 * unbind can clear its listener. unbind can run only once, because it nulls target first.
 */
package com.talderix.swtchat.module.mine;

import binding.ClickCallback;
import binding.ViewFinder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.talderix.swtchat.R;

/**
 * Binds the do-not-disturb checkboxes, the float row and the check drawables onto a
 * NotifySettingActivity, and sends each checkbox's clicks to onClick; unbind() undoes it.
 */
public class NotifySettingActivity_ViewBinding implements Unbinder {
  public NotifySettingActivity target;

  public View ringMsgView;
  public View vibrateMsgView;
  public View ringCallView;
  public View vibrateCallView;
  public View acceptMsgView;
  public View msgFloatView;
  public View acceptVideoView;

  @UiThread
  public NotifySettingActivity_ViewBinding(NotifySettingActivity target) {
    // With no explicit root, the window's decor view is searched, so the ids must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifySettingActivity_ViewBinding(final NotifySettingActivity target, View source) {
    this.target = target;

    View view;
    // Each block follows the same order: find the view, cast it and store it on the target, keep
    // it here, then attach the forwarding callback. A new checkbox needs all four steps plus
    // matching lines in unbind.
    view = ViewFinder.findRequiredView(source, R.id.checkbox_ring_msg, "field 'ring_msg' and method 'onClick'");
    target.ring_msg = ViewFinder.castView(view, R.id.checkbox_ring_msg, "field 'ring_msg'", TextView.class);
    ringMsgView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.checkbox_vibrate_msg, "field 'vibrate_msg' and method 'onClick'");
    target.vibrate_msg = ViewFinder.castView(view, R.id.checkbox_vibrate_msg, "field 'vibrate_msg'", TextView.class);
    vibrateMsgView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.checkbox_ring_call, "field 'ring_call' and method 'onClick'");
    target.ring_call = ViewFinder.castView(view, R.id.checkbox_ring_call, "field 'ring_call'", TextView.class);
    ringCallView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.checkbox_vibrate_call, "field 'vibrate_call' and method 'onClick'");
    target.vibrate_call = ViewFinder.castView(view, R.id.checkbox_vibrate_call, "field 'vibrate_call'", TextView.class);
    vibrateCallView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The accept-message box binds to the camel-case field checkboxAcceptMsg, not to a name built
    // from its id.
    view = ViewFinder.findRequiredView(source, R.id.checkbox_accept_msg, "field 'checkboxAcceptMsg' and method 'onClick'");
    target.checkboxAcceptMsg = ViewFinder.castView(view, R.id.checkbox_accept_msg, "field 'checkboxAcceptMsg'", TextView.class);
    acceptMsgView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.checkbox_msg_float, "field 'msg_float' and method 'onClick'");
    target.msg_float = ViewFinder.castView(view, R.id.checkbox_msg_float, "field 'msg_float'", TextView.class);
    msgFloatView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The float row is only shown or hidden, so it gets no click listener.
    target.ll_msg_float = ViewFinder.findViewAsType(source, R.id.ll_msg_float, "field 'll_msg_float'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.checkbox_accept_video, "field 'checkboxAcceptVideo' and method 'onClick'");
    target.checkboxAcceptVideo = ViewFinder.castView(view, R.id.checkbox_accept_video, "field 'checkboxAcceptVideo'", TextView.class);
    acceptVideoView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The check and uncheck drawables come from the source view's context, so binding with a
    // custom root uses that root's context and theme.
    Context context = source.getContext();
    target.check = ContextCompat.getDrawable(context, R.mipmap.ic_check);
    target.uncheck = ContextCompat.getDrawable(context, R.mipmap.ic_uncheck);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target right after the check makes a second unbind throw instead of clearing the
    // fields twice.
    NotifySettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // All eight view fields set on the target are cleared, the float row included; the check and
    // uncheck drawables are left in place.
    target.ring_msg = null;
    target.vibrate_msg = null;
    target.ring_call = null;
    target.vibrate_call = null;
    target.checkboxAcceptMsg = null;
    target.msg_float = null;
    target.ll_msg_float = null;
    target.checkboxAcceptVideo = null;

    // Each of the seven kept click views loses its callback before the reference here is dropped,
    // so a late click cannot reach the old activity.
    ringMsgView.setOnClickListener(null);
    ringMsgView = null;
    vibrateMsgView.setOnClickListener(null);
    vibrateMsgView = null;
    ringCallView.setOnClickListener(null);
    ringCallView = null;
    vibrateCallView.setOnClickListener(null);
    vibrateCallView = null;
    acceptMsgView.setOnClickListener(null);
    acceptMsgView = null;
    msgFloatView.setOnClickListener(null);
    msgFloatView = null;
    acceptVideoView.setOnClickListener(null);
    acceptVideoView = null;
  }
}
