/*
 * Subclasses call isActionBlocked and ignore a tap whenever it returns true.
 */
package com.talderix.record.activity;

import android.app.Activity;

import util.AppStateUtils;

/**
 * 录制/预览界面的基类：连续快速点击时挡住操作
 */
public class RecordBaseActivity extends Activity {

    public boolean isActionBlocked() {
        return AppStateUtils.isFastClick();
    }
}
