/*
 * Tests the paid video call screen against TestServer. Before each test, a sign-in through
 * LoginActivity as 13800000001 (account 10001) runs, and the test waits until that screen
 * finishes. call starts a video call with AVChatLauncher.startCall from a plain host and builds
 * AvNertcCallActivity from the started intent. One test checks that the paid session opens, that
 * its screenshot upload carries the call's cid, and that the charge is applied on hang-up. The
 * other checks that a refused session shows the server's message and ends the call.
 */
package com.netease.nim.nertc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.talderix.swtchat.R;
import com.talderix.swtchat.module.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.db.UserCacheManager;
import appserver.AppServer;
import call.AVChatLauncher;
import net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class AvNertcCallActivityTest {

    static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        // A fresh cache, so the sign-in below writes its own account rather than one left by
        // another test.
        UserCacheManager.instance = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mobileEdit.setText("13800000001");
        login.passwordEdit.setText("123456");
        login.findViewById(R.id.login_button).performClick();
        // The login screen finishing is the sign-in success signal. Every test depends on it.
        TestServer.await(login::isFinishing);
    }

    private static AvNertcCallActivity call(String account) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AVChatLauncher.startCall(host, account, AVChatType.VIDEO);
        return Robolectric.buildActivity(AvNertcCallActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCallOutOpensThePaidSessionTakesAScreenshotAndIsChargedWhenHungUp() throws Exception {
        AvNertcCallActivity call = call("10002");
        // The tip reads "in call, coins left 100" once the server opens the paid session.
        TestServer.await(() -> text(call, R.id.tv_call_tip).equals("通话中，剩余金币 100"));
        assertEquals("周子航", text(call, R.id.tv_call_name));
        TestServer.await(() -> server.table("snapshots").size() == 1);
        // The stored snapshot must belong to this call, matched by its cid.
        assertEquals(String.valueOf(call.getVideoCall().getCid()),
                server.table("snapshots").get(0).getAsJsonObject().get("cid").getAsString());

        call.findViewById(R.id.btn_call_hangup).performClick();
        TestServer.await(call::isFinishing);
        // The tip showed 100 coins left. The charge on hang-up leaves 80.
        assertEquals(80, server.find("users", "userid", "10001").get("coins").getAsInt());
    }

    @Test
    public void aSessionTheServerRefusesShowsItsMessageAndEndsTheCall() throws Exception {
        // The server refuses a session with 10003, so the screen closes by itself.
        AvNertcCallActivity call = call("10003");
        TestServer.await(call::isFinishing);
        // The toast repeats the server's refusal text ("not enough coins, please top up first").
        assertEquals("金币不足，请先充值", ShadowToast.getTextOfLatestToast());
    }
}
