package com.baseutils.baselibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 根布局：高度因输入法变小/变大时告诉监听者输入法显示与否
 */
public class ResizeLayout extends RelativeLayout {

    public interface OnInputMethodShowListener {
        void onInputMethodShow(boolean isShowing);
    }

    private OnInputMethodShowListener listener;
    private boolean inputMethodShowing;

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInputMethodShowListener(OnInputMethodShowListener listener) {
        this.listener = listener;
    }

    public void setInputMethodShowing(boolean showing) {
        inputMethodShowing = showing;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh == 0 || h == oldh) {
            return;
        }
        inputMethodShowing = h < oldh;
        if (listener != null) {
            listener.onInputMethodShow(inputMethodShowing);
        }
    }
}
