/*
 * Connects a FastVideoFloatDialog to its layout views. The constructor finds each view under the
 * given root, stores it on the dialog, and routes both accept and refuse clicks to the dialog's
 * single click(View) method, which tells them apart by ID. unbind clears those fields and
 * listeners, and throws if it is called a second time.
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

public class FastVideoFloatDialog_ViewBinding implements Unbinder {
    public FastVideoFloatDialog target;
    public View acceptView;
    public View refuseView;

    @UiThread
    public FastVideoFloatDialog_ViewBinding(FastVideoFloatDialog target, View source) {
        this.target = target;
        target.iv_head = ViewFinder.findViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_nick = ViewFinder.findViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        View view;
        view = ViewFinder.findRequiredView(source, R.id.btn_accept, "field 'btn_accept' and method 'click'");
        target.btn_accept = ViewFinder.castView(view, R.id.btn_accept, "field 'btn_accept'", Button.class );
        // The accept and refuse views are also kept here, so unbind can detach their listeners
        // after the dialog's own fields have been nulled.
        acceptView = view;
        view.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {

                target.click(v);

            }
        });

        View view1;
        view1 = ViewFinder.findRequiredView(source, R.id.btn_refuse, "field 'btn_refuse' and method 'click'");
        target.btn_refuse = ViewFinder.castView(view1,R.id.btn_refuse, "field 'btn_refuse'", Button.class );
        refuseView = view1;
        view1.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {

                target.click(v);

            }
        });

        target.tv_tips = ViewFinder.findViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.tv_count_down = ViewFinder.findViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target field is nulled before anything else, which lets a second call fail the null
        // check instead of clearing the views again.
        FastVideoFloatDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_head = null;
        target.tv_nick = null;
        target.btn_accept = null;
        target.btn_refuse = null;
        target.tv_tips = null;
        target.tv_count_down = null;
        // Removing the listeners stops a released dialog from receiving any more clicks through
        // these buttons.
        acceptView.setOnClickListener(null);
        acceptView = null;
        refuseView.setOnClickListener(null);
        refuseView = null;
    }
}
