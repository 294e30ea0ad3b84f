/*
 * Binds TeenagerModeOpenActivity's two content text views and its main button, and attaches click
 * listeners to that button and to the title back view. Both listeners forward to the activity's
 * onClick, which tells them apart by view id. unbind nulls the activity's three fields, removes
 * both listeners, and throws if called a second time.
 */
package com.talderix.swtchat.module.mine;

import binding.ClickCallback;
import binding.ViewFinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talderix.swtchat.R;

public class TeenagerModeOpenActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  public TeenagerModeOpenActivity target;

  /**
   * These listener views are held here so unbind can detach them even though the activity's fields
   * are cleared first.
   */
  public View buttonView;

  /**
   * The back view has no field on the activity, so this is its only reference.
   */
  public View backView;

  @UiThread
  public TeenagerModeOpenActivity_ViewBinding(
      TeenagerModeOpenActivity target) {
    // Uses the decor view as root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenagerModeOpenActivity_ViewBinding(
      final TeenagerModeOpenActivity target, View source) {
    this.target = target;

    target.content_1 = ViewFinder.findViewAsType(source, R.id.content_1, "field 'content_1'", TextView.class);
    target.content_2 = ViewFinder.findViewAsType(source, R.id.content_2, "field 'content_2'", TextView.class);
        View button;
    button = ViewFinder.findRequiredView(source, R.id.btn_teenagermode, "field 'btn_teenagermode' and method 'onClick'");
    // The activity field is typed TextView, so the found view is cast, unlike the plain View used
    // by the password screens.
    target.btn_teenagermode = ViewFinder.castView(button, R.id.btn_teenagermode, "field 'btn_teenagermode'", TextView.class);
    this.buttonView = button;
    button.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    // Reuses the same local for a view that only carries a listener.
    button = ViewFinder.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
    this.backView = button;
    button.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeenagerModeOpenActivity target = this.target;
    // Throws on a second unbind instead of failing on the nulled listener views.
    if (target == null) {
 throw new IllegalStateException("Bindings already cleared.");
 }
    // Set to null before the fields are cleared, so any repeat call is detected at the check
    // above.
    this.target = null;

    target.content_1 = null;
    target.content_2 = null;
    target.btn_teenagermode = null;

    // Removing both listeners stops further onClick calls into the activity after unbind.
    buttonView.setOnClickListener(null);
    buttonView = null;

    backView.setOnClickListener(null);
    backView = null;

  }
}
