package com.netease.nim.demo;

import account.AccountHelper;

/**
 * The signed-in account, which is also the IM account.
 */
public class DemoCache {
    /**
     * Not cached here. Every call asks AccountHelper afresh.
     */
    public static String getAccount() {
        return AccountHelper.getCurrentAccount();
    }
}
