/*
 * Lists the report reasons returned by ReportReason.getReasons() and opens ReportActivity for the
 * reason the user taps. The reported user's id comes from the launching intent. If it is empty,
 * taps do nothing. The reason's code is passed on as the report type.
 */
package com.talderix.apppublicmodule.module.report;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baseutils.baselibs.base.BaseActivity;
import com.talderix.apppublicmodule.R;
import com.talderix.apppublicmodule.R2;

import app.live.ReportReason;

/*
 * 举报原因界面
 * */
public class ReportReasonActivity extends BaseActivity {

    /**
     * Holds the same key string as ReportActivity.EXTRA_USER_ID.
     */
    public static String EXTRA_USER_ID = "userid";

    @BindView(R2.id.rv_report_reason)
    public RecyclerView          rvReportReason;

    public String                userId;
    public ReportReasonAdapter   adapter;

    @Override
    public int getContentViewId()
    {
        return R.layout.activity_report_reason;
    }

    @Override
    public void initView()
    {

    }

    @Override
    public void initDo()
    {
        setBack();
        setTitle("投诉原因");

        userId = getIntent().getStringExtra(EXTRA_USER_ID);

        adapter = new ReportReasonAdapter(this, ReportReason.getReasons());
        adapter.setOnItemClickListener(new ReportReasonAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                // The reason is read by calling getReasons() again at tap time. The position
                // matches the adapter's row only while that call returns the same order as the
                // list given to the adapter.
                ReportReason reason = ReportReason.getReasons().get(position);
                if(reason != null && !TextUtils.isEmpty(userId))
                {
                    Intent intent = new Intent(ReportReasonActivity.this, ReportActivity.class);
                    intent.putExtra(ReportActivity.EXTRA_USER_ID, userId)
                            .putExtra(ReportActivity.EXTRA_TYPE, reason.code)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        });
        rvReportReason.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvReportReason.setAdapter(adapter);
    }
}
