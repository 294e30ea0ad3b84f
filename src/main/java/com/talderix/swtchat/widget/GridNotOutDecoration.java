/*
 * Passes spacing as both spacing arguments of SpacingDecoration, with the edge flag false.
 */
package com.talderix.swtchat.widget;

import com.talderix.apppublicmodule.module.report.SpacingDecoration;

/**
 * 网格间距，只在格子之间留空，外边不留。
 */
public class GridNotOutDecoration extends SpacingDecoration {

    public GridNotOutDecoration(int spanCount, int spacing) {
        super(spacing, spacing, false);
    }
}
