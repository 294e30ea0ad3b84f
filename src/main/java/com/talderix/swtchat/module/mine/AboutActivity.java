/*
 * Shows a static about screen with a back action and the settings-about title; initDo has nothing
 * to load.
 */
package com.talderix.swtchat.module.mine;

import com.baseutils.baselibs.base.BaseActivity;
import com.talderix.swtchat.R;

/**
 * About the app: its name.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.settings_about);
    }

    @Override
    public void initDo() {
    }
}
