package com.talderix.swtchat.module.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The video of the other user in a 1:1 call, under the call's controls; the RTC device draws no
 * frames into it.
 */
public class SingleVCView extends FrameLayout {
    /**
     * This is the only constructor, so the view is created from a layout, not in code.
     */
    public SingleVCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
