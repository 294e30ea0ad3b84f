/*
 * Wires the complete-info form to a CompleteInfoActivity. It looks up four plain fields, three
 * fields that are also clickable and four click-only views, and sends every click to onViewClicked
 * with the tapped view, so the activity can branch on its id. The seven click views are kept in
 * fields only so unbind can drop their listeners; unbind clears the target first, so a second call
 * throws.
 */
package com.talderix.swtchat.module.login;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talderix.swtchat.R;

/**
 * Binds the form's views and routes clicks on start, change nickname, height, weight, birthday
 * and back to onViewClicked.
 */
public class CompleteInfoActivity_ViewBinding implements Unbinder {
  public CompleteInfoActivity target;

  public View btnStartView;
  public View changeTvView;
  public View heightTvView;
  public View weightTvView;
  public View birthLlView;
  public View birthTvView;
  public View icBackView;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // Binds against the window's decor view, so every id must be somewhere in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    // findRequiredView and its typed and cast forms throw an exception naming the quoted field or
    // method when an id is missing or has the wrong type; the quoted text is used only in that
    // message.
    View view;
    target.nick_name_et = Utils.findRequiredViewAsType(source, R.id.nick_name_et, "field 'nick_name_et'", EditText.class);
    target.ll_height_weight = Utils.findRequiredViewAsType(source, R.id.ll_height_weight, "field 'll_height_weight'", View.class);
    target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
    btnStartView = view;
    // The debouncing listener ignores a quick second tap made before the main thread re-enables
    // clicks, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_tv, "method 'onViewClicked'");
    changeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // height_tv, weight_tv and birth_tv are each found once, cast to TextView for the field and
    // also given the shared click handler.
    view = Utils.findRequiredView(source, R.id.height_tv, "field 'height_tv' and method 'onViewClicked'");
    target.height_tv = Utils.castView(view, R.id.height_tv, "field 'height_tv'", TextView.class);
    heightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_tv, "field 'weight_tv' and method 'onViewClicked'");
    target.weight_tv = Utils.castView(view, R.id.weight_tv, "field 'weight_tv'", TextView.class);
    weightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the birthday row and its text view call onViewClicked, each passing its own view.
    view = Utils.findRequiredView(source, R.id.birth_ll, "method 'onViewClicked'");
    birthLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_tv, "field 'birth_tv' and method 'onViewClicked'");
    target.birth_tv = Utils.castView(view, R.id.birth_tv, "field 'birth_tv'", TextView.class);
    birthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling target makes unbind single-use: a second call hits the null check
    // and throws.
    CompleteInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these field references lets the activity's views be released once the layout is
    // gone.
    target.nick_name_et = null;
    target.ll_height_weight = null;
    target.etInvite = null;
    target.iv_icon = null;
    target.height_tv = null;
    target.weight_tv = null;
    target.birth_tv = null;

    // Each click view is detached from its listener so it no longer calls into the old activity.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    changeTvView.setOnClickListener(null);
    changeTvView = null;
    heightTvView.setOnClickListener(null);
    heightTvView = null;
    weightTvView.setOnClickListener(null);
    weightTvView = null;
    birthLlView.setOnClickListener(null);
    birthLlView = null;
    birthTvView.setOnClickListener(null);
    birthTvView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
