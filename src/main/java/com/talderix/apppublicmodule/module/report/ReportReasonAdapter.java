/*
 * Renders each ReportReason as one text row showing its label, and reports row taps to a single
 * listener by layout position. The row count is the size of the list passed to the constructor.
 * That list is kept by reference, so changes made to it later appear only after the adapter is
 * notified.
 */
package com.talderix.apppublicmodule.module.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talderix.apppublicmodule.R;

import java.util.List;

import app.live.ReportReason;

public class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonAdapter.ViewHolder>
{
    public LayoutInflater      inflater;
    public List<ReportReason>  reasons;

    public OnItemClickListener onItemClickListener;

    public ReportReasonAdapter(Context context, List<ReportReason> reasons)
    {
        inflater = LayoutInflater.from(context);
        // The list is stored as given. A null list would fail as soon as getItemCount runs.
        this.reasons = reasons;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new ViewHolder(inflater.inflate(R.layout.item_report_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position)
    {
        // The bounds check keeps get() from throwing. A row outside the range keeps whatever text
        // and listener it was last bound with.
        if(position >= 0 && position < reasons.size())
        {
            holder.textView.setText(reasons.get(position).label);
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(onItemClickListener != null)
                        onItemClickListener.onItemClick(holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        return reasons.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView textView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            this.textView = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnItemClickListener
    {
        /**
         * position indexes the list of reasons the adapter displays.
         */
        void onItemClick(int position);
    }
}
