package com.talderix.swtchat.module.dynamic;

import com.talderix.apppublicmodule.module.report.SpacingDecoration;

/**
 * SpacingDecoration with the gaps at the list's edges too.
 */
public class SpaceItemDecoration extends SpacingDecoration {

    public SpaceItemDecoration(int horizontalSpacing, int verticalSpacing) {
        // The third argument, true, adds the gaps at the list's outer edges.
        super(horizontalSpacing, verticalSpacing, true);
    }
}
