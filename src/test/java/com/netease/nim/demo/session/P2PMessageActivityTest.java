/*
 * Tests the one-to-one chat screen end to end against TestServer and NimServer. startChat calls
 * SessionHelper.startP2PSession on a host activity and builds P2PMessageActivity from the intent
 * that call started. send types into the input and taps send. messages reads the transcript, one
 * "sender: text" line per message. Switching NimServer's signed-in account lets one test play both
 * sides of a chat. The gift test uses the kept server to read the stored gift record and the
 * sender's coins.
 */
package com.netease.nim.demo.session;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.NimServer;
import com.talderix.swtchat.R;
import com.talderix.swtchat.dialog.gift.GiftShopDialog;
import com.talderix.swtchat.module.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.db.UserCacheManager;
import app.live.LoginInfo;
import appserver.AppServer;
import net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class P2PMessageActivityTest {

    /**
     * Kept so the gift test can read the server's tables after the send.
     */
    static AppServer server;

    /** The home tab loads its list from the app server when the main screen opens. */
    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    private P2PMessageActivity startChat(Activity from, String account) {
        SessionHelper.startP2PSession(from, account);
        // Robolectric does not launch started activities. The screen is built from the recorded
        // intent, so it gets the extras startP2PSession set.
        return Robolectric.buildActivity(P2PMessageActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static void send(P2PMessageActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_p2p_input)).setText(text);
        chat.findViewById(R.id.btn_p2p_send).performClick();
    }

    private static String messages(P2PMessageActivity chat) {
        return ((TextView) chat.findViewById(R.id.tv_p2p_messages)).getText().toString();
    }

    @Test
    public void aMessageGoesToTheOtherAccountAndTheReplyComesBack() {
        LoginInfo account = new LoginInfo();
        account.userId = "10001";
        account.token = "token-10001";
        UserCacheManager.getInstance().updateAccount(account);
        Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        P2PMessageActivity mine = startChat(host, "10002");
        send(mine, "你好");
        // The sender's own message shows at once, prefixed with the sender's account id.
        assertEquals("10001: 你好\n", messages(mine));

        // A second chat, opened with 10001 as the other account, plays 10002's side.
        P2PMessageActivity theirs = startChat(host, "10001");
        NimServer.login("10002");
        // Once signed in as 10002, that side shows the message 10001 sent.
        assertEquals("10001: 你好\n", messages(theirs));
        send(theirs, "在的");

        NimServer.login("10001");
        // Back as 10001, the reply is added below the first message in the original chat.
        assertEquals("10001: 你好\n10002: 在的\n", messages(mine));
    }

    @Test
    public void aMessageSentBeforeTheChatOpensIsShownWhenItOpens() throws Exception {
        // The transcript asserted below shows this sign-in sends as 10002, and the later one reads
        // as 10003.
        TestServer.signIn("13800000002", "654321");
        send(startChat(Robolectric.buildActivity(MainActivity.class).setup().get(), "10003"), "明天有空吗");
        TestServer.signIn("13800000003", "111111");
        P2PMessageActivity chat = startChat(Robolectric.buildActivity(MainActivity.class).setup().get(), "10002");
        // A message sent while the receiver had no chat open still shows when the receiver opens
        // it.
        assertEquals("10002: 明天有空吗\n", messages(chat));
    }

    @Test
    public void theGiftButtonSendsTheTappedGiftToTheOtherAccountFromItsCoins() throws Exception {
        TestServer.signIn("13800000002", "654321");
        // A plain Activity host is enough, since only the chat screen is exercised.
        P2PMessageActivity chat = startChat(Robolectric.buildActivity(Activity.class).setup().get(), "10001");
        chat.findViewById(R.id.btn_p2p_gift).performClick();
        shadowOf(getMainLooper()).idle();
        // The gift shop dialog is the only fragment on the chat screen, so it is taken at index 0.
        GiftShopDialog shop = (GiftShopDialog) chat.getSupportFragmentManager().getFragments().get(0);
        // The gift list loads from the server, so the test waits for all three gifts before
        // tapping.
        TestServer.await(() -> shop.adapter.getData().size() == 3);
        ((RecyclerView) shop.getView().findViewById(R.id.rv_gift)).getChildAt(1).performClick();
        shop.getView().findViewById(R.id.tv_gift_send).performClick();
        TestServer.await(() -> server.table("gift_records").size() == 1);

        assertEquals("{\"userid\":\"10002\",\"touserid\":\"10001\",\"giftid\":\"2\"}", server.table("gift_records").get(0).toString());
        // Account 10002 starts with 1200 coins and gift 2 costs 66, leaving 1134.
        assertEquals(1200 - 66, server.find("users", "userid", "10002").get("coins").getAsInt());
    }
}
