/*
 * Binds a TeenagerModeClosePasswordActivity's title text, code entry field and submit button from
 * a view tree into the activity's public fields, and sends clicks on the button to the activity's
 * viewClick. The one-argument constructor uses the window's decor view as that tree. unbind nulls
 * the bound fields and detaches the button listener. A second unbind call throws.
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

public class TeenagerModeClosePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. It is null once unbind has run, which marks
   * the binding as cleared.
   */
  public TeenagerModeClosePasswordActivity target;

  /**
   * Held apart from the activity's field so unbind can still remove the listener after that field
   * is nulled.
   */
  public View buttonView;

  @UiThread
  public TeenagerModeClosePasswordActivity_ViewBinding(
      TeenagerModeClosePasswordActivity target) {
    // Looks up every bound id under the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenagerModeClosePasswordActivity_ViewBinding(
      final TeenagerModeClosePasswordActivity target, View source) {
    this.target = target;

    target.title_teenagermode_set_password = ViewFinder.findViewAsType(source, R.id.title_teenagermode_set_password, "field 'title_teenagermode_set_password'", TextView.class);
    target.code_et_teenagermode_set_password = ViewFinder.findViewAsType(source, R.id.code_et_teenagermode_set_password, "field 'code_et_teenagermode_set_password'", CodeEditText.class);
        View button;
    button = ViewFinder.findRequiredView(source, R.id.btn_teenagermode_set_password, "field 'btn_teenagermode_set_password' and method 'viewClick'");
    // Stored as a plain View, so no cast step is needed here.
    target.btn_teenagermode_set_password = button;
    this.buttonView = button;
    // The listener uses the final constructor parameter, not this.target, to reach the activity.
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
    TeenagerModeClosePasswordActivity target = this.target;
    // A null target means unbind already ran; failing here stops a repeated call from reaching the
    // already nulled buttonView.
    if (target == null) {
 throw new IllegalStateException("Bindings already cleared.");
 }
    // Cleared before the fields, so any later call trips the check above.
    this.target = null;

    target.title_teenagermode_set_password = null;
    target.code_et_teenagermode_set_password = null;
    target.btn_teenagermode_set_password = null;

    // Without this the button would keep calling viewClick on the activity after unbind.
    buttonView.setOnClickListener(null);
    buttonView = null;

  }
}
