/*
 * Binds SettingsActivity's views by hand. Each required id is looked up under the source view and
 * stored in the activity's field where one exists. Each one then gets a ClickCallback that
 * forwards the clicked view to onViewClicked. The binding keeps its own reference to every
 * clickable view so that unbind can detach the listeners. It also loads the check and uncheck
 * drawables from the source view's context.
 */
package com.talderix.swtchat.module.mine;

import binding.ClickCallback;
import binding.ViewFinder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.talderix.swtchat.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live. unbind sets it to null and uses that to reject a second
   * call.
   */
  public SettingsActivity target;

  public View tvSuggestView;
  public View tvAboutView;
  public View tvLogoutView;
  public View writeOffButton;
  public View tvBlockedView;
  public View tvSelfStartView;
  public View tvNotifyHintView;
  public View tvPrivacyPolicyView;
  public View tvNotifyView;
  public View tvUserPolicyView;
  public View tvTeenagerModeView;
  public View tvPrivacyShareInfoView;
  public View tvPrivacyShareUserInfoView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The ids are searched under the window's decor view, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // A single local variable is reused for every lookup, and each block assigns it before
    // touching it.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest' and method 'onViewClicked'");
    target.tvSuggest = ViewFinder.castView(view, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    tvSuggestView = view;
    // Every listener forwards to the same method, which tells the rows apart by view id.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = ViewFinder.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    tvAboutView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = ViewFinder.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound to a field but gets no listener, so unbind only clears the field.
    target.write_off_view = ViewFinder.findRequiredView(source, R.id.write_off_view, "field 'write_off_view'");
    view = ViewFinder.findRequiredView(source, R.id.write_off, "field 'write_off' and method 'onViewClicked'");
    // write_off is declared as a plain View, so no cast is needed, unlike the TextView rows.
    target.write_off = view;
    writeOffButton = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the rows have no activity field. They are bound only for their click listener
    // and kept in this class's own fields.
    view = ViewFinder.findRequiredView(source, R.id.tv_blocked, "method 'onViewClicked'");
    tvBlockedView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_self_start, "method 'onViewClicked'");
    tvSelfStartView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_notify_hint, "method 'onViewClicked'");
    tvNotifyHintView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_notify, "method 'onViewClicked'");
    tvNotifyView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_user_policy, "method 'onViewClicked'");
    tvUserPolicyView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_teenager_mode, "method 'onViewClicked'");
    tvTeenagerModeView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_privacy_shareinfo, "method 'onViewClicked'");
    tvPrivacyShareInfoView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_privacy_shareuserinfo, "method 'onViewClicked'");
    tvPrivacyShareUserInfoView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawables come from the source view's context and fill the activity's @BindDrawable
    // fields.
    Context context = source.getContext();
    target.check = ContextCompat.getDrawable(context, R.mipmap.ic_check);
    target.uncheck = ContextCompat.getDrawable(context, R.mipmap.ic_uncheck);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be reset below.
    SettingsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only the view fields are reset. The check and uncheck drawables stay on the activity.
    target.tvSuggest = null;
    target.tvAbout = null;
    target.tvLogout = null;
    target.write_off_view = null;
    target.write_off = null;

    // Each listener is detached before its reference is dropped. All thirteen references are set
    // in the constructor, so none is null here on a first unbind.
    tvSuggestView.setOnClickListener(null);
    tvSuggestView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    writeOffButton.setOnClickListener(null);
    writeOffButton = null;
    tvBlockedView.setOnClickListener(null);
    tvBlockedView = null;
    tvSelfStartView.setOnClickListener(null);
    tvSelfStartView = null;
    tvNotifyHintView.setOnClickListener(null);
    tvNotifyHintView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvNotifyView.setOnClickListener(null);
    tvNotifyView = null;
    tvUserPolicyView.setOnClickListener(null);
    tvUserPolicyView = null;
    tvTeenagerModeView.setOnClickListener(null);
    tvTeenagerModeView = null;
    tvPrivacyShareInfoView.setOnClickListener(null);
    tvPrivacyShareInfoView = null;
    tvPrivacyShareUserInfoView.setOnClickListener(null);
    tvPrivacyShareUserInfoView = null;
  }
}
