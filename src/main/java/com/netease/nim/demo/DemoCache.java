package com.netease.nim.demo;

import app.db.UserCacheManager;
import app.live.LoginInfo;

/**
 * The signed-in account, which is also the IM account.
 */
public class DemoCache {
    public static String getAccount() {
        LoginInfo info = UserCacheManager.getInstance().getAccount();
        return info == null ? null : info.getUserId();
    }
}
