package com.baseutils.baselibs.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talderix.swtchat.R;

/**
 * A screen's title bar: a back button on the left, the title in the middle, an optional text
 * button on the right.
 */
public class TitleLayout extends RelativeLayout {

    private final TextView backView;
    private final TextView titleView;
    private final TextView rightView;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.base_title_layout, this);
        setBackgroundColor(Color.WHITE);
        backView = findViewById(R.id.tv_title_back);
        titleView = findViewById(R.id.tv_title_text);
        rightView = findViewById(R.id.tv_title_right);
    }

    /**
     * Shows the back button.
     *
     * @param textRes  its text, 0 for none
     * @param imageRes its icon, 0 for none
     */
    public TitleLayout setLeftImage(int textRes, int imageRes, View.OnClickListener listener) {
        if (textRes != 0) {
            backView.setText(textRes);
        }
        backView.setCompoundDrawablesWithIntrinsicBounds(imageRes, 0, 0, 0);
        backView.setVisibility(VISIBLE);
        return setLeftClickListener(listener);
    }

    public TitleLayout setLeftClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
        return this;
    }

    public TitleLayout setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleLayout setTitle(int titleRes) {
        titleView.setText(titleRes);
        return this;
    }

    public TitleLayout setTitleColor(int colorRes) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public TitleLayout setRightText(String text, View.OnClickListener listener) {
        rightView.setText(text);
        rightView.setOnClickListener(listener);
        rightView.setVisibility(VISIBLE);
        return this;
    }

    public TitleLayout setRightTextColor(int colorRes) {
        rightView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }
}
