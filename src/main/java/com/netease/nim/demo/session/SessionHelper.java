package com.netease.nim.demo.session;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the chat screens.
 */
public class SessionHelper {
    public static void startP2PSession(Context context, String account) {
        context.startActivity(new Intent(context, P2PMessageActivity.class)
                .putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account));
    }
}
