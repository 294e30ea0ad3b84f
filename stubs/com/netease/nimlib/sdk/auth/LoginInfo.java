package com.netease.nimlib.sdk.auth;

/**
 * Stands in for NetEase IM SDK's LoginInfo (not served by any registry): an IM account and token.
 */
public class LoginInfo {
    final String account;
    final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }
}
