/*
 * Draws its data as centered text rows, each as tall as the font spacing plus the item space, and
 * follows a drag by an offset clamped at the first and last items. On release that offset is
 * rounded to whole items to pick the new selection, which is reported through the listener. Unlike
 * AndroidPicker's WheelView, a release here only snaps to the nearest item, with no fling or
 * animated settling.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

import wheellistener.OnWheelChangedListener;

/**
 * Stands in for AndroidPicker's WheelView (com.github.gzuliyujiang, not served by any registry):
 * a column of items, five in sight, the selected one in the middle between the indicator lines.
 * Dragging turns it; on release it settles on the item nearest the middle.
 */
public class WheelView extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = Collections.emptyList();
    private int position;
    private float offset;
    private float downY;
    private int itemSpace;
    private boolean indicatorEnabled;
    private int indicatorColor;
    private float indicatorSize;
    private OnWheelChangedListener listener = (view, position) -> {
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(15);
    }

    public void setData(List<?> data) {
        this.data = data;
        position = 0;
        requestLayout();
        invalidate();
    }

    /** Selects the item equal to the value; another value leaves the selection as it is. */
    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index >= 0) {
            position = index;
            invalidate();
        }
    }

    /** The selected item, null while the wheel has none. */
    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(position);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** @param sp the text size in sp */
    public void setTextSize(float sp) {
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    /** @param size the indicator lines' thickness in pixels */
    public void setIndicatorSize(float size) {
        indicatorSize = size;
        invalidate();
    }

    /** @param space the space between two items in pixels */
    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getFontSpacing() + itemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        float item = itemHeight();
        float baseline = middle - (paint.ascent() + paint.descent()) / 2;
        int color = paint.getColor();
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = position + i;
            if (index >= 0 && index < data.size()) {
                canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, baseline + i * item + offset, paint);
            }
        }
        if (indicatorEnabled) {
            paint.setColor(indicatorColor);
            paint.setStrokeWidth(indicatorSize);
            canvas.drawLine(0, middle - item / 2, getWidth(), middle - item / 2, paint);
            canvas.drawLine(0, middle + item / 2, getWidth(), middle + item / 2, paint);
            paint.setColor(color);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                listener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                break;
            case MotionEvent.ACTION_MOVE:
                // The wheel stops at its first and last items.
                float max = position * itemHeight();
                float min = -(data.size() - 1 - position) * itemHeight();
                offset = Math.max(min, Math.min(max, event.getY() - downY));
                listener.onWheelScrolled(this, (int) offset);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int selected = position - Math.round(offset / itemHeight());
                offset = 0;
                listener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                if (selected != position) {
                    position = selected;
                    listener.onWheelSelected(this, position);
                }
                invalidate();
                break;
        }
        return true;
    }
}
