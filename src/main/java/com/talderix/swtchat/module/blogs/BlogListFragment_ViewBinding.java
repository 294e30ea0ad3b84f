/*
 * Finds refreshLayout and rv_list by id in source and assigns them to the target fragment. unbind
 * clears its own target reference before setting both fields to null. A second unbind throws
 * IllegalStateException.
 */
package com.talderix.swtchat.module.blogs;

import binding.ViewFinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.talderix.swtchat.R;

/**
 * Binds the refresh layout and the list of a BlogListFragment layout.
 */
public class BlogListFragment_ViewBinding implements Unbinder {

    public BlogListFragment target;

    /**
     * source is the root that both views are looked up in.
     */
    @UiThread
    public BlogListFragment_ViewBinding(BlogListFragment target, View source) {
        this.target = target;

        target.refreshLayout = ViewFinder.findViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rv_list = ViewFinder.findViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlogListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, which is how a repeated unbind is detected.
        this.target = null;

        target.refreshLayout = null;
        target.rv_list = null;
    }
}
