/*
 * Looks up the activity's views under a source view, stores them in the activity's fields, and
 * sends taps on the back and report views to the activity's onClick. Both views are also kept in
 * this object so their listeners can be removed later. unbind clears every field it set, detaches
 * both listeners and clears target, so a second unbind throws.
 */
package com.talderix.swtchat.module.dynamic;

import binding.ClickCallback;
import binding.ViewFinder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.netease.nim.uikit.rabbit.GlobalAnimView;
import com.talderix.swtchat.R;

/**
 * Binds DynamicDetailActivity's views and routes the back and more buttons to its onClick.
 */
public class DynamicDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind, and null afterwards; unbind reads null as "already
     * cleared".
     */
    public DynamicDetailActivity target;
    public View backView;
    public View reportView;

    @UiThread
    public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
        this.target = target;
        View view;
        view = ViewFinder.findRequiredView(source, R.id.tv_title_back, "field 'tv_title_back' and method 'onClick'");
        target.tv_title_back = ViewFinder.castView(view, R.id.tv_title_back, "field 'tv_title_back'", TextView.class);
        // Kept so unbind can remove the click listener, which holds a reference to target.
        backView = view;
        view.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_title_name = ViewFinder.findViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'onClick'");
        target.tv_report = ViewFinder.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
        reportView = view;
        view.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handlers are looked up and typed in one step and are not kept here.
        target.recyclerView = ViewFinder.findViewAsType(source, R.id.recyclerView, "field 'recyclerView'", VerticalRecyclerView.class);
        target.iv_praise_anim = ViewFinder.findViewAsType(source, R.id.iv_praise_anim, "field 'iv_praise_anim'", RelativeLayout.class);
        target.globalAnimView = ViewFinder.findViewAsType(source, R.id.v_glob_anim, "field 'globalAnimView'", GlobalAnimView.class);
        target.parent = ViewFinder.findViewAsType(source, R.id.rl_gift_parent, "field 'parent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicDetailActivity target = this.target;
        // A second unbind fails here instead of detaching listeners from views that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title_back = null;
        target.tv_title_name = null;
        target.tv_report = null;
        target.recyclerView = null;
        target.iv_praise_anim = null;
        target.globalAnimView = null;
        target.parent = null;
        // Listeners are removed before the references are dropped, because each one still captures
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
        reportView.setOnClickListener(null);
        reportView = null;
    }
}
