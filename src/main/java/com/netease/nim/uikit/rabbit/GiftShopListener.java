package com.netease.nim.uikit.rabbit;

import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;

/**
 * Told by the gift shop (GiftShopDialog) of each gift sent, with the combo so far, and of the
 * combo still open when the shop closes (null when there is none).
 */
public interface GiftShopListener {
    void onSendGiftMsg(GiftChatMsg giftChatMsg);

    int getSpend();

    /**
     * A null message means no combo is open, and sendComboEndMsg returns at once on null.
     */
    void onGiftDismiss(GiftChatMsg giftChatMsg);
}
