/*
 * Tests how user 10001 answers a video-match invite that 10002 sends through the IM test server.
 * While the main screen is in front, the invite shows as FastVideoFloatDialog; once the main
 * screen is stopped, it shows as a view in a floating window. Each answer is checked through the
 * deal codes the server stores in supei_deals for the room: accept gives 1, refuse 2 and a timeout
 * 3. Before each test the user cache is cleared, 10001 signs in, the main screen is built and its
 * permissions are granted; the server is shared by the class.
 */
package com.talderix.swtchat.module.fastav;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static util.Taps.tap;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.talderix.swtchat.R;
import com.talderix.swtchat.module.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import app.db.UserCacheManager;
import appserver.AppServer;
import net.TestServer;
import util.Taps;

@RunWith(RobolectricTestRunner.class)
public class FastVideoInviteTest {

    static AppServer server;
    ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** 10001 signed in on the main screen, pictures, camera and microphone granted. */
    @Before
    public void open() throws Exception {
        Taps.forgetLast();
        // Clears the cached user singleton, so no user data from an earlier test is reused.
        UserCacheManager.instance = null;
        TestServer.signIn("13800000001", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Permissions are granted after setup; the last test then denies camera and microphone
        // again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void forgetTaps() throws Exception {
        Taps.forgetLast();
    }

    /** 10002 invites 10001 through the IM server, which hands the notice over at 10001's next login. */
    private static void invite(String channel) {
        // Logs in as 10002 to send the notice to 10001, then logs back in as 10001, which receives
        // it; the idle runs the code that shows the invite.
        NimServer.login("10002");
        CustomNotification notification = new CustomNotification();
        notification.setSessionId("10001");
        notification.setSessionType(SessionTypeEnum.P2P);
        // The channel fills channelid and also names the room as room_ plus the channel, which
        // deals() and EXTRA_ROOM_NAME check.
        notification.setContent("{\"type\":\"video_supei_valid\",\"channelid\":\"" + channel + "\",\"room_name\":\"room_" + channel
                + "\",\"msg\":\"想和你视频聊天\",\"caller\":{\"userid\":\"10002\",\"nickname\":\"周子航\"}}");
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
        NimServer.login("10001");
        shadowOf(getMainLooper()).idle();
    }

    private FastVideoFloatDialog dialog() {
        // null while no dialog is shown, as when the app is in the background.
        return (FastVideoFloatDialog) main.get().getSupportFragmentManager().findFragmentByTag("FastVideoFloatDialog");
    }

    /** The deals that 10001 sent for the room, once there is one. */
    private static String deals(String room) throws Exception {
        StringBuilder deals = new StringBuilder();
        // Each poll rebuilds the string from scratch, so rows are not counted twice across polls.
        TestServer.await(() -> {
            // Joins the codes of every matching row, so a single refusal reads "2" and a duplicate
            // would read "22".
            deals.setLength(0);
            server.table("supei_deals").forEach(row -> {
                JsonObject deal = row.getAsJsonObject();
                if (deal.get("roomid").getAsString().equals(room) && deal.get("userid").getAsString().equals("10001")) {
                    deals.append(deal.get("deal").getAsString());
                }
            });
            return deals.length() > 0;
        });
        return deals.toString();
    }

    @Test
    public void anAcceptedInviteReachesTheServerAndOpensTheCall() throws Exception {
        invite("c1");
        FastVideoFloatDialog dialog = dialog();
        assertEquals("周子航", dialog.tv_nick.getText().toString());
        // The countdown starts at six seconds.
        assertEquals("6s后将自动拒绝", dialog.tv_count_down.getText().toString());
        tap(dialog.btn_accept);
        assertEquals("1", deals("c1"));
        TestServer.await(dialog::isDismissed);
        Intent call = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FastVideoActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("room_c1", call.getStringExtra(FastVideoActivity.EXTRA_ROOM_NAME));
        FastVideoActivity screen = Robolectric.buildActivity(FastVideoActivity.class, call).setup().get();
        assertEquals("周子航", screen.controlView.tv_nickname.getText().toString());
        assertEquals(1, screen.controlView.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aRefusedInviteReachesTheServerOnce() throws Exception {
        invite("c2");
        FastVideoFloatDialog dialog = dialog();
        tap(dialog.btn_refuse);
        TestServer.await(dialog::isDismissed);
        // Idling seven seconds passes the six second countdown, so a leftover timer on the
        // dismissed dialog would add a timeout code; the result must stay a single "2".
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("2", deals("c2"));
    }

    /** Outside the app the invite shows in the floating window, which refuses by itself after 6s. */
    @Test
    public void anUnansweredInviteOutsideTheAppTimesOut() throws Exception {
        // Stopping the main screen puts the app in the background, so the invite goes to a
        // floating window instead of the dialog.
        main.pause().stop();
        invite("c3");
        assertNull(dialog());
        // Seven seconds without an answer passes the six second auto-refuse, which stores the code
        // 3.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("3", deals("c3"));
    }

    /** Outside the app, an invite refused while its permissions are asked for sends nothing once they are granted. */
    @Test
    public void anInviteRefusedWhileItsPermissionsAreAskedForSendsNoAcceptAfterwards() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        main.pause().stop();
        invite("c4");
        // The view most recently added through the window manager is the invite's floating window.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View banner = windows.get(windows.size() - 1);
        tap(banner.findViewById(R.id.btn_accept));
        // With camera and microphone denied, accept asks for them; the request is kept to answer
        // it later.
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        // Refusing while that request is still open stores a 2 and removes the window.
        tap(banner.findViewById(R.id.btn_refuse));
        assertEquals("2", deals("c4"));
        TestServer.await(() -> !banner.isAttachedToWindow());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Answers the earlier request as granted, directly through onRequestPermissionsResult.
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(getMainLooper()).idle();
        // Still only "2": the late grant must not send an accept for the invite already refused.
        assertEquals("2", deals("c4"));
    }
}
