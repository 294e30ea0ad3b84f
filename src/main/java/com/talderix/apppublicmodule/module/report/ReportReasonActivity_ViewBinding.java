/*
 * Binds ReportReasonActivity's reasons RecyclerView, looked up in the window's decor view by
 * default, and clears it on unbind. No listeners are attached, so unbinding only nulls the target
 * and that field. A second unbind throws IllegalStateException.
 */
package com.talderix.apppublicmodule.module.report;

import binding.ViewFinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talderix.apppublicmodule.R;

public class ReportReasonActivity_ViewBinding implements Unbinder
{
    public ReportReasonActivity target;

    @UiThread
    public ReportReasonActivity_ViewBinding(ReportReasonActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportReasonActivity_ViewBinding(ReportReasonActivity target, View source)
    {
        this.target = target;

        target.rvReportReason = ViewFinder.findViewAsType(source, R.id.rv_report_reason, "field 'rvReportReason'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ReportReasonActivity target = this.target;
        // target is already null after the first unbind, so calling unbind again fails here.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReportReason = null;
    }
}
