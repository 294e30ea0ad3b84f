/*
 * Binds ReportActivity's picture grid and text field, and routes clicks on the cancel, send and
 * root views to target.onClick. Each click view is kept so that unbind can detach its listener.
 * The one-argument constructor searches the window's decor view. unbind clears everything and may
 * run only once.
 */
package com.talderix.apppublicmodule.module.report;

import binding.ClickCallback;
import binding.ViewFinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talderix.apppublicmodule.R;

public class ReportActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind. A null target marks the bindings as already cleared.
     */
    public ReportActivity target;

    public View cancelView;

    public View sendView;

    public View rootView;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target)
    {
        // Uses the activity's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source)
    {
        this.target = target;

        View view;
        // The two fields are found and cast to their declared types. The three click views are
        // fetched as required views.
        target.rv_pic = ViewFinder.findViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
        target.et_content = ViewFinder.findViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        // All three listeners pass on the clicked view, so onClick tells them apart by view id.
        view.setOnClickListener(new ClickCallback()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        sendView = view;
        view.setOnClickListener(new ClickCallback()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.rlRoot, "method 'onClick'");
        rootView = view;
        view.setOnClickListener(new ClickCallback()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ReportActivity target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_pic = null;
        target.et_content = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
