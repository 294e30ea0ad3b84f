/*
 * Robolectric tests of entering a live room, checked against NimServer's static team tables. setUp
 * empties those tables and the signed-in account before the app server starts, so a test never
 * sees members or a login left by another test; stopServer shuts the server down after each test.
 * The first test signs in before opening and expects the join and the mute to happen at once. The
 * second opens while signed out, so the join fails with a retry dialog, then signs in and retries
 * from that dialog.
 */
package com.talderix.swtchat.module.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.talderix.apppublicmodule.widget.HintDialog;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import appserver.AppServer;
import net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    AppServer server;

    /** The app server stand-in creates the living user 10006's team t10006 as it starts. */
    @Before
    public void setUp() {
        // The clearing has to come before TestServer.start, because the start recreates t10006 and
        // clearing afterwards would wipe it again.
        NimServer.teams.clear();
        NimServer.members.clear();
        NimServer.account = null;
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The room is launched from a plain host through ActivityResultHelper, and its controller is
     * built from the intent the host captured, so it gets the same extras a real launch sends.
     */
    private ActivityController<LiveRoomActivity> open(String teamId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityResultHelper.openLiveRoom(host, teamId);
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // The 50 ms idle runs the join callbacks and any dialog they post before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return room;
    }

    @Test
    public void joinsTheRoomsTeamAndMutesIt() {
        Team team = NimServer.teams.get("t10006");
        NimServer.login("10001");
        ActivityController<LiveRoomActivity> room = open("t10006");
        assertTrue(NimServer.members.get("t10006").contains("10001"));
        assertEquals(TeamMessageNotifyTypeEnum.Mute, team.getMessageNotifyType());
        room.destroy();
    }

    @Test
    public void aTimedOutJoinOffersToRetry() {
        Team team = NimServer.teams.get("t10006");
        // No account is signed in here, so the join does not complete and the latest dialog is the
        // room's retry HintDialog.
        ActivityController<LiveRoomActivity> room = open("t10006");
        HintDialog dialog = (HintDialog) ShadowDialog.getLatestDialog();
        assertEquals("进入直播聊天室超时,是否重试？", ((TextView) dialog.findViewById(R.id.tv_hint_content)).getText().toString());

        // Signing in before the positive tap lets the retried join succeed, which dismisses the
        // dialog and mutes the same team object fetched above.
        NimServer.login("10001");
        dialog.findViewById(R.id.tv_hint_positive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(dialog.isShowing());
        assertEquals(TeamMessageNotifyTypeEnum.Mute, team.getMessageNotifyType());
        room.destroy();
    }
}
