/*
 * startP2PSession opens the chat screen with the account as its extra. getP2pCustomization builds
 * one SessionCustomization on first use and keeps it in a static field. Its gift listener opens a
 * GiftShopDialog with source "user", the user id, the recipient, the combo and the callback.
 */
package com.netease.nim.demo.session;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.talderix.swtchat.dialog.gift.GiftShopDialog;

/**
 * Opens the chat screens; the P2P chat's customization opens the gift shop for the other user.
 */
public class SessionHelper {
    private static SessionCustomization p2pCustomization;

    public static void startP2PSession(Context context, String account) {
        context.startActivity(new Intent(context, P2PMessageActivity.class)
                .putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account));
    }

    public static SessionCustomization getP2pCustomization() {
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization();
            // The context must be a FragmentActivity because the dialog is shown through its
            // support fragment manager; any other Context throws ClassCastException here.
            p2pCustomization.onSendGiftButtonClickListener = (context, userId, comboMsg, toUserInfo, listener) ->
                    new GiftShopDialog().setSource("user").setUserId(userId).setToUserInfo(toUserInfo).setComboMsg(comboMsg)
                            .setGiftShopListener(listener).show(((FragmentActivity) context).getSupportFragmentManager(), null);
        }
        return p2pCustomization;
    }
}
