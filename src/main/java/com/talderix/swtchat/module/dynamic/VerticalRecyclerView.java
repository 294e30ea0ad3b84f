package com.talderix.swtchat.module.dynamic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The dynamic detail's list, which the screen pages vertically one dynamic at a time.
 */
public class VerticalRecyclerView extends RecyclerView {

    /**
     * This two-argument constructor lets the view be inflated from layout XML.
     */
    public VerticalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
