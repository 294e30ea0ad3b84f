/*
 * Connects the fragment's fields to the inflated layout: the constructor finds three views, stores
 * them in the target, and sends clicks on the add button to target.click. unbind clears those
 * fields and the click listener and may run only once.
 */
package com.talderix.swtchat.module.mine;

import binding.ClickCallback;
import binding.ViewFinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.talderix.swtchat.R;

public class SetSayHelloListFragment_ViewBinding implements Unbinder {

    public SetSayHelloListFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    public View btnAdd;

    @UiThread
    public SetSayHelloListFragment_ViewBinding(
            final SetSayHelloListFragment target, View source) {
        this.target = target;

        target.tvDddHint = ViewFinder.findViewAsType(source, R.id.tv_add_hint, "field 'tvDddHint'", TextView.class);
        target.rv_list = ViewFinder.findViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        View view = ViewFinder.findRequiredView(source, R.id.btn_add, "method 'click'");
        btnAdd = view;
        view.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetSayHelloListFragment target = this.target;
        // The target is cleared below, so a second unbind throws here instead of clearing anything
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDddHint = null;
        target.rv_list = null;
        target.refreshLayout = null;

        btnAdd.setOnClickListener(null);
        btnAdd = null;
    }
}
