/*
 * Adds item offsets to RecyclerView children from one horizontal and one vertical spacing.
 * includeEdge decides whether the outer edges also get spacing. getItemOffsets chooses the branch
 * by layout manager type. Grid and staggered grid both derive a span index, span count and
 * full-span flag and pass them to getGridItemOffsets, while linear layouts are handled inline by
 * orientation. topApplied is the only state kept between calls.
 */
package com.talderix.apppublicmodule.module.report;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 自定义网格布局间距
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Set once a full-span item at position 0 receives top spacing. From then on, first-row items
     * in the includeEdge branch get no top, and nothing resets the flag.
     */
    public boolean   topApplied;//第一行是否已添加top
    public int       horizontalSpacing;//水平间距
    public int       verticalSpacing;//垂直间距
    public boolean   includeEdge;//是否包含边距

    public SpacingDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge)
    {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    /**
     * 网格布局item offsets
     *
     * @param outRect
     * @param position            item position
     * @param spanIndex           列索引
     * @param spanCount           网格布局列数
     * @param isFullSpan          是否占据一整排
     */
    public final void getGridItemOffsets(Rect outRect, int position, int spanIndex, int spanCount, boolean isFullSpan)
    {
        if(includeEdge)
        {
            //左右间距
            if(isFullSpan)
            {
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing;
            }
            else
            {
                // Splits the spacing so outer edges get the full amount and each gap sums to it.
                // With spacing 24 and 3 columns, column 0 gets left 24 and right 8, column 1 gets
                // 16 and 16, and column 2 gets 8 and 24. Neighbours then add up to 8+16=24.
                outRect.left = (spanCount - spanIndex) * horizontalSpacing / spanCount;
                outRect.right = (spanIndex + 1) * horizontalSpacing / spanCount;
            }
            //顶部间距
            if(position < spanCount)
            {
                if(isFullSpan)
                {
                    if(position == 0)
                    {
                        outRect.top = verticalSpacing;
                        topApplied = true;
                    }
                } else if(!topApplied)
                {
                    outRect.top = verticalSpacing;
                }
            }
            //底部间距
            outRect.bottom = verticalSpacing;
        }
        else
        {
            //左右间距
            if(isFullSpan)
            {
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing;
            }
            else
            {
                // With no outer edges and the same 24 and 3 columns, the columns get 0/16, 8/8 and
                // 16/0. Each gap still sums to 24, and both outer sides stay at 0.
                outRect.left = horizontalSpacing * spanIndex / spanCount;
                outRect.right = horizontalSpacing * (spanCount - 1 - spanIndex) / spanCount;
            }
            //顶部间距
            if(position >= spanCount)
                outRect.top = verticalSpacing;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        if(parent.getLayoutManager() instanceof GridLayoutManager)
        {
            GridLayoutManager manager = ((GridLayoutManager) parent.getLayoutManager());
            int column = manager.getSpanCount();
            // The column comes from the span sizes, so a full-row item does not shift the others.
            int spanIndex = manager.getSpanSizeLookup().getSpanIndex(position, column);
            // An item counts as full-span when its span size equals the column count.
            boolean isFullSpan = manager.getSpanSizeLookup().getSpanSize(position) == column;
            getGridItemOffsets(outRect, position, spanIndex, column, isFullSpan);
        }
        else if(parent.getLayoutManager() instanceof StaggeredGridLayoutManager)
        {
            //瀑布流
            StaggeredGridLayoutManager manager = ((StaggeredGridLayoutManager) parent.getLayoutManager());
            int column = manager.getSpanCount();
            // For a staggered grid, the span index and full-span flag come from the layout params
            // the manager assigns to the child view.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = lp.getSpanIndex();
            boolean isFullSpan = lp.isFullSpan();
            getGridItemOffsets(outRect, position, spanIndex, column, isFullSpan);
        }
        else if(parent.getLayoutManager() instanceof LinearLayoutManager)
        {
            LinearLayoutManager manager = ((LinearLayoutManager) parent.getLayoutManager());
            if(manager.getOrientation() == LinearLayoutManager.VERTICAL)
            {
                // A vertical list always gets side spacing. With includeEdge the first item gets a
                // top and every item a bottom. Without it, only items after the first get a top.
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing;
                if(includeEdge)
                {
                    if(position == 0)
                        outRect.top = verticalSpacing;
                    outRect.bottom = verticalSpacing;
                }
                else
                {
                    if(position>0)
                        outRect.top = verticalSpacing;
                }
            }
            if(manager.getOrientation() == LinearLayoutManager.HORIZONTAL)
            {
                // A horizontal list gets spacing after each item and none before the first, plus
                // top and bottom spacing on every item whatever includeEdge is.
                outRect.left = 0;
                outRect.right = horizontalSpacing;
                outRect.top = verticalSpacing;
                outRect.bottom = verticalSpacing;
            }
        }
    }
}
