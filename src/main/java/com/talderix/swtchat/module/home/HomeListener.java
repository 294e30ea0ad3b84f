package com.talderix.swtchat.module.home;

/**
 * The home list's host: greets a user on a card, and hears of a tap that opens a chat or a banner.
 */
public interface HomeListener {

    /** @param position the card's index in the list's data */
    void onGreet(int position, String userId);

    /**
     * The tap's own action is done by the adapter, not by the listener.
     */
    void onChatClicked();
}
