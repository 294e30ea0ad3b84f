package com.baseutils.baselibs.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.baseutils.baselibs.widget.TitleLayout;
import com.talderix.swtchat.R;

import utils.StatusBarUtil;

/**
 * A screen with an optional title bar above its layout. On create it asks for the layout, shows
 * it, binds the views, then runs {@link #initView()} and {@link #initDo()}.
 */
public abstract class BaseActivity extends RootActivity implements View.OnClickListener {

    /** Dark status bar text; a screen that styles its status bar itself sets it false. */
    public boolean isStatusBarTextBlack = true;

    private TitleLayout titleBar;

    public abstract int getContentViewId();

    public abstract void initView();

    public abstract void initDo();

    /** A content view built in code; null takes the layout of {@link #getContentViewId()}. */
    public View getContentView() {
        return null;
    }

    public boolean showTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getContentViewId();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (showTitleBar()) {
            titleBar = new TitleLayout(this, null);
            root.addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.base_title_height));
        }
        View content = getContentView();
        if (content == null) {
            content = getLayoutInflater().inflate(layoutId, root, false);
        }
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (isStatusBarTextBlack) {
            StatusBarUtil.setLightStatusBar(true, this);
        }
        ButterKnife.bind(this);
        initView();
        initDo();
    }

    /** The title bar, or null when {@link #showTitleBar()} is false. */
    public TitleLayout getTitleBar() {
        return titleBar;
    }

    public Context getMContext() {
        return this;
    }

    /** Shows the back button, which goes back. */
    public void setBack() {
        if (titleBar != null) {
            titleBar.setLeftImage(R.string.base_back, 0, v -> onBackPressed());
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public void onClick(View view) {
    }
}
