/*
 * Robolectric test that opens the video review screen through the Mine tab's menu route, waits for
 * the pager's first card and taps its follow button. The test server is started once for the class
 * and stopped after it. Success is judged by the button hiding, the success toast and a follows
 * row for user 10001 and user 10005 on the server.
 */
package com.talderix.swtchat.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talderix.swtchat.R;
import com.talderix.swtchat.module.mine.MineFragmentTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.db.UserCacheManager;
import appserver.AppServer;
import net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class VideoChatItemViewTest {

    static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void followFromTheVideoCardReachesTheServerAndHidesTheButton() throws Exception {
        UserCacheManager.instance = null;
        Intent route = MineFragmentTest.openMenuRoute("13800000001", "123456", "video_review");
        VideoReviewActivity videos = Robolectric.buildActivity(VideoReviewActivity.class, route).setup().visible().get();
        // Cards are added only after the video list arrives, so the test waits for a first child.
        TestServer.await(() -> videos.pager.getChildCount() > 0);
        VideoChatItemView card = (VideoChatItemView) videos.pager.getChildAt(0);
        assertEquals("苏晚晴", ((TextView) card.findViewById(R.id.nick_name_tv)).getText().toString());

        card.attentionView.performClick();
        // The button hides only after the server accepts the follow, hence the wait.
        TestServer.await(() -> card.attentionView.getVisibility() == View.GONE);
        assertEquals(card.getContext().getString(R.string.follow_success), ShadowToast.getTextOfLatestToast());
        JsonObject follow = new JsonObject();
        follow.addProperty("userid", "10001");
        follow.addProperty("followid", "10005");
        // The expected row is built as a JsonObject holding the two ids and looked up in the
        // follows table.
        assertTrue(server.table("follows").contains(follow));
    }
}
