/*
 * Binds TeenagerModeSetPasswordActivity's title text, four-character code field and submit button
 * from a view tree. It uses the same view ids as the close-password binding. The button's clicks
 * go to viewClick, which drives the set-then-confirm steps. unbind nulls those fields, detaches
 * the button listener, and throws if the binding was already cleared.
 */
package com.talderix.swtchat.module.mine;

import binding.ClickCallback;
import binding.ViewFinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.baseutils.baselibs.widget.CodeEditText;
import com.talderix.swtchat.R;

public class TeenagerModeSetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is the marker for a cleared binding.
   */
  public TeenagerModeSetPasswordActivity target;

  /**
   * A second reference to the button, kept so its listener can be removed after the activity field
   * is nulled.
   */
  public View buttonView;

  @UiThread
  public TeenagerModeSetPasswordActivity_ViewBinding(
      TeenagerModeSetPasswordActivity target) {
    // The whole window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenagerModeSetPasswordActivity_ViewBinding(
      final TeenagerModeSetPasswordActivity target, View source) {
    this.target = target;

    target.title_teenagermode_set_password = ViewFinder.findViewAsType(source, R.id.title_teenagermode_set_password, "field 'title_teenagermode_set_password'", TextView.class);
    target.code_et_teenagermode_set_password = ViewFinder.findViewAsType(source, R.id.code_et_teenagermode_set_password, "field 'code_et_teenagermode_set_password'", CodeEditText.class);
        View button;
    button = ViewFinder.findRequiredView(source, R.id.btn_teenagermode_set_password, "field 'btn_teenagermode_set_password' and method 'viewClick'");
    // Stored as a plain View, since the activity only calls setEnabled on it.
    target.btn_teenagermode_set_password = button;
    this.buttonView = button;
    // Forwards through the final constructor parameter rather than this.target.
    button.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View source) {
        target.viewClick(source);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeenagerModeSetPasswordActivity target = this.target;
    if (target == null) {
 // A repeated unbind stops here instead of reaching the nulled buttonView.
 throw new IllegalStateException("Bindings already cleared.");
 }
    this.target = null;

    target.title_teenagermode_set_password = null;
    target.code_et_teenagermode_set_password = null;
    target.btn_teenagermode_set_password = null;

    // After this the button no longer calls viewClick on the activity.
    buttonView.setOnClickListener(null);
    buttonView = null;

  }
}
