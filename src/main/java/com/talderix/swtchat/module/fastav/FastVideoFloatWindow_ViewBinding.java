/*
 * Connects the banner layout's views to FastVideoFloatWindow's public fields and sends taps on
 * both buttons to its click method. The constructor must receive the inflated layout as source.
 * unbind reverses every step and may run only once: it nulls target, and a second call throws.
 */
package com.talderix.swtchat.module.fastav;

import binding.ClickCallback;
import binding.ViewFinder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talderix.swtchat.R;

public class FastVideoFloatWindow_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    public FastVideoFloatWindow target;

    /**
     * Both buttons are kept here so unbind can remove their click listeners.
     */
    public View acceptView;
    public View refuseView;

    @UiThread
    public FastVideoFloatWindow_ViewBinding(final FastVideoFloatWindow target, View source) {
        this.target = target;

        target.iv_head = ViewFinder.findViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_nick = ViewFinder.findViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        // The buttons are found as required views because they receive listeners. The same view is
        // then cast to Button for the field.
        View view = ViewFinder.findRequiredView(source, R.id.btn_accept, "field 'btn_accept' and method 'click'");
        target.btn_accept = ViewFinder.castView(view, R.id.btn_accept, "field 'btn_accept'", Button.class);
        acceptView = view;
        view.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btn_refuse, "field 'btn_refuse' and method 'click'");
        target.btn_refuse = ViewFinder.castView(view, R.id.btn_refuse, "field 'btn_refuse'", Button.class);
        refuseView = view;
        view.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tv_tips = ViewFinder.findViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.tv_count_down = ViewFinder.findViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is nulled.
        FastVideoFloatWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_head = null;
        target.tv_nick = null;
        target.btn_accept = null;
        target.btn_refuse = null;
        target.tv_tips = null;
        target.tv_count_down = null;

        // Listeners are removed so the buttons no longer call into the released window.
        acceptView.setOnClickListener(null);
        acceptView = null;
        refuseView.setOnClickListener(null);
        refuseView = null;
    }
}
