package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.InvocationFuture;

/**
 * Stands in for NetEase IM SDK's AuthService (not served by any registry): logs an account in to
 * the in-process IM server, which then hands it what was sent to it meanwhile; 302 without an
 * account or token.
 */
public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (TextUtils.isEmpty(info.account) || TextUtils.isEmpty(info.token)) {
            return new InvocationFuture<>(302, null);
        }
        NimServer.login(info.account);
        return new InvocationFuture<>(200, info);
    }

    public void logout() {
        NimServer.account = null;
    }
}
