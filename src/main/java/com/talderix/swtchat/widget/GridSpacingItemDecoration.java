/*
 * Passes spacing as both spacing arguments of SpacingDecoration and includeEdge as its edge flag.
 */
package com.talderix.swtchat.widget;

import com.talderix.apppublicmodule.module.report.SpacingDecoration;

/**
 * 网格间距，格子之间与外边（includeEdge 时）留同样的空。
 */
public class GridSpacingItemDecoration extends SpacingDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spacing, spacing, includeEdge);
    }
}
