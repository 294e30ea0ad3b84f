/*
 * Drives the dynamic detail screen against a local test server, one fresh server per test. Each
 * test reaches the screen the way a user would: it opens a user's home, taps a row of its dynamics
 * list, and builds DynamicDetailActivity from the captured intent. The test then swipes, taps,
 * confirms dialogs and steps the main looper, and checks both the screen's fields and the server's
 * tables. The helpers share state through the fields home, detail and started, which start sets
 * and later steps read. The last test hands the detail's result back to home through the same
 * request.
 */
package com.talderix.swtchat.module.dynamic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.talderix.swtchat.ActivityResultHelper;
import com.talderix.swtchat.R;
import com.talderix.swtchat.dialog.gift.GiftShopDialog;
import com.talderix.swtchat.module.home.FriendDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import net.ApiClient;
import net.TestServer;
import util.Taps;

/**
 * Signed in as 10001 (100 coins): a user's home lists the user's dynamics, a tap opens this screen
 * on all of them at that one.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {

    /**
     * Started in signIn and stopped in stopServer, so every test gets a newly started server and
     * fixed table indexes such as get(1) refer to that server's rows.
     */
    AppServer server;
    FriendDetailsActivity home;
    DynamicDetailActivity detail;
    /**
     * The launch request home made for the detail screen; the delete test needs its intent to
     * deliver the detail's result back to home as the answer to that same request.
     */
    ShadowActivity.IntentForResult started;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        ApiClient.init();
        TestServer.signIn("13800000001", "123456");
    }

    @After
    public void stopServer() throws Exception {
        Taps.forgetLast();
        server.stop();
    }

    /** The home of the user, then the detail at the position of its list; waits for the page's detail. */
    private void open(String userId, int position) throws Exception {
        start(userId, position);
        awaitDetail(home.dynamicAdapter.getItem(position).getBlogId());
    }

    private void start(String userId, int position) throws Exception {
        // A bare Activity hosts openUserDetail only so that the intent it starts can be captured
        // and used to build FriendDetailsActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityResultHelper.openUserDetail(host, userId);
        home = Robolectric.buildActivity(FriendDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Until the dynamics arrive from the server the list has no children, and getChildAt below
        // would return null.
        TestServer.await(() -> !home.dynamicAdapter.getData().isEmpty());
        RecyclerView list = home.findViewById(R.id.rv_friend_dynamics);
        // getChildAt counts visible children, so it matches the adapter position only while the
        // list sits at its top, as it does right after setup.
        list.getChildAt(position).performClick();
        // The home starts the detail for a result, so its intent is taken from the for-result
        // queue; started keeps the request for receiveResult later.
        started = shadowOf(home).getNextStartedActivityForResult();
        detail = Robolectric.buildActivity(DynamicDetailActivity.class, started.intent).setup().get();
    }

    private void awaitDetail(String blogId) throws Exception {
        // Matching the blog id alone would pass as soon as currentDynamic switches; also requiring
        // tv_browse to read "1" waits until the fetched detail is bound into the visible page.
        TestServer.await(() -> detail.currentDynamic != null && blogId.equals(detail.currentDynamic.getBlogId())
                && text(R.id.tv_browse).equals("1"));
    }

    private String text(int id) {
        // currentItemView is the page now shown, so after a swipe the same id reads from the new
        // page.
        return ((TextView) detail.currentItemView.findViewById(id)).getText().toString();
    }

    private void tapContent() {
        View content = detail.currentItemView.findViewById(R.id.picPager);
        // Sends a raw down and up pair 50 ms apart at (10,10) as a tap on the content view instead
        // of performClick. The 500 ms idle then runs whatever the tap posted, such as the confirm
        // dialog in the unlock tests.
        long now = SystemClock.uptimeMillis();
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Runs the main looper's due tasks one at a time until the condition holds: an idle would also
     * run the heart's and the gift's animations to their end, and running a later task ahead of its
     * time would end them (and the combo) before the server's answer is in.
     */
    private static void awaitShown(BooleanSupplier condition) throws InterruptedException {
        // The loop is capped at 2000 rounds. When nothing is due, a 10 ms sleep lets work off the
        // main thread, such as the server's answer, post its task; otherwise exactly one due task
        // runs.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            if (shadowOf(getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(getMainLooper()).runOneTask();
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Clicks the positive button of the most recent dialog, which must be an appcompat AlertDialog
     * or the cast fails.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aSwipeShowsTheNextDynamicAndFetchesItsDetail() throws Exception {
        open("10003", 0);
        assertEquals("25", detail.currentDynamic.getBlogId());
        assertEquals("1/1", detail.tv_title_name.getText().toString());

        // Scrolling by exactly one list height moves one page down, from dynamic 25 to 22.
        // awaitDetail then confirms 22's detail was fetched and bound.
        detail.recyclerView.scrollBy(0, detail.recyclerView.getHeight());
        awaitDetail("22");
        // Row 1 of browses is the record of this user viewing 22, written by the detail request
        // after the swipe.
        assertEquals("{\"userid\":\"10001\",\"blogid\":\"22\"}", server.table("browses").get(1).toString());
    }

    /** The detail of the first dynamic comes back after a swipe, while the next one's is not answered. */
    @Test
    public void aDetailAnsweredAfterASwipeLeavesTheNextDynamicAsItIs() throws Exception {
        // start rather than open, because the test must not wait for the first detail to be shown.
        start("10003", 0);
        // The browses row for 25 shows that the first detail request reached the server. The extra
        // 500 ms gives its answer time to come back before the server stops, so the fetch for 22
        // after the swipe is never answered.
        for (int i = 0; i < 2000 && server.find("browses", "blogid", "25") == null; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(500);
        server.stop();
        detail.recyclerView.scrollBy(0, detail.recyclerView.getHeight());
        // Idling delivers the late answer for 25. Both currentDynamic and adapter item 1 must
        // still be 22, so that answer must not overwrite the page now shown.
        shadowOf(getMainLooper()).idle();
        assertEquals("22", detail.currentDynamic.getBlogId());
        assertEquals("22", detail.adapter.getItem(1).getBlogId());
    }

    @Test
    public void aTapOnATextDynamicAfterAVideoLeavesTheVideoPaused() throws Exception {
        open("10001", 0);
        // Dynamic 0 on the user's own home plays a video inside videoLayout.
        VideoView video = (VideoView) detail.videoLayout.getChildAt(0);
        assertTrue(video.isPlaying());
        detail.recyclerView.scrollBy(0, detail.recyclerView.getHeight());
        awaitDetail("20");
        // After the swipe, dynamic 20 is shown; a tap on its content must not restart the earlier
        // video.
        tapContent();
        assertFalse(video.isPlaying());
    }

    @Test
    public void aTapOnALockedDynamicUnlocksItWithTwentyCoinsAndItPlays() throws Exception {
        open("10003", 1);
        // Dynamic 1 of user 10003 is locked: it has no video URL, and videoLayout is attached to
        // no page.
        assertNull(detail.currentDynamic.getVideo());
        assertNull(detail.videoLayout.getParent());
        // The tap on locked content asks for confirmation, and confirm accepts paying for it.
        tapContent();
        confirm();
        TestServer.await(() -> detail.currentDynamic.getLockStatus() == 0);
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast());
        // The starting balance of 100 minus the 20 the unlock costs leaves 80 on the server.
        assertEquals(80, server.find("users", "userid", "10001").get("coins").getAsInt());
        // After unlocking, videoLayout is moved into the current page's fl_video and plays the
        // now-known video URL, while the title and lock label are hidden.
        assertSame(detail.currentItemView.findViewById(R.id.fl_video), detail.videoLayout.getParent());
        assertEquals("https://app-server.example/video/22.mp4", shadowOf((VideoView) detail.videoLayout.getChildAt(0)).getVideoPath());
        assertEquals(View.GONE, detail.tv_title_name.getVisibility());
        assertEquals(View.GONE, detail.currentItemView.findViewById(R.id.tv_lock).getVisibility());
    }

    @Test
    public void tooFewCoinsOpenTheRechargeDialogAndTheDynamicStaysLocked() throws Exception {
        // Drops the server balance to 10 before opening, below the 20 the unlock costs, so
        // confirming ends in the recharge toast and no unlocks row is written.
        server.find("users", "userid", "10001").addProperty("coins", 10);
        open("10003", 1);
        tapContent();
        confirm();
        TestServer.await(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, detail.currentDynamic.getLockStatus());
        assertEquals(0, server.table("unlocks").size());
    }

    @Test
    public void praiseCountsOneMoreAndPopsAHeart() throws Exception {
        open("10003", 0);
        detail.currentItemView.findViewById(R.id.rl_praise).performClick();
        // awaitShown instead of an idle, so the heart is seen in iv_praise_anim before its
        // animation can run to its end and remove it.
        awaitShown(() -> detail.iv_praise_anim.getChildCount() == 1);
        assertEquals("2", text(R.id.tv_praises));
        assertEquals("{\"userid\":\"10001\",\"blogid\":\"25\"}", server.table("praises").get(3).toString());
    }

    @Test
    public void aGiftSentTwiceIsOneComboShownOverThePage() throws Exception {
        open("10003", 0);
        detail.currentItemView.findViewById(R.id.iv_gift).performClick();
        // Idling commits the GiftShopDialog fragment so that it is the first fragment found.
        shadowOf(getMainLooper()).idle();
        GiftShopDialog shop = (GiftShopDialog) detail.getSupportFragmentManager().getFragments().get(0);
        // The gift list comes from the server; the first child of rv_gift is the first gift.
        TestServer.await(() -> !shop.adapter.getData().isEmpty());
        ((RecyclerView) shop.getView().findViewById(R.id.rv_gift)).getChildAt(0).performClick();
        View send = shop.getView().findViewById(R.id.tv_gift_send);
        send.performClick();
        // The second send waits until the first is recorded, so the two reach the server in order.
        TestServer.await(() -> server.table("gift_records").size() == 1);
        send.performClick();
        // Both sends fall into one combo: globalAnimView holds a single banner whose second child
        // reads x2 rather than two banners.
        awaitShown(() -> detail.globalAnimView.getChildCount() == 1
                && "送给陈思思 玫瑰 x2".equals(((TextView) ((ViewGroup) detail.globalAnimView.getChildAt(0)).getChildAt(1)).getText().toString()));
        assertEquals(2, server.table("gift_records").size());
        // Two gifts took 20 coins from 100, one gift record each.
        assertEquals(80, server.find("users", "userid", "10001").get("coins").getAsInt());
        shop.dismiss();
        shadowOf(getMainLooper()).idle();
        // Dismissing the shop leaves the combo alive, with a count of 2.
        GiftChatMsg combo = detail.comboGiftMsg;
        assertEquals(2, combo.info.count);
        // Six seconds of idle lets the combo run out, and comboGiftMsg is cleared to null.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(detail.comboGiftMsg);
    }

    @Test
    public void onOwnDynamicsTheCallIsRefusedAndADeleteGivesBackItsPosition() throws Exception {
        open("10001", 1);
        String blogId = detail.currentDynamic.getBlogId();
        // Drains the screens started so far, so that assertNull below sees only what the rl_option
        // tap starts.
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // the screens this test opened
        }
        // On the user's own dynamic, rl_option shows a refusal toast and starts no screen.
        detail.currentItemView.findViewById(R.id.rl_option).performClick();
        assertEquals("亲，不可以呼叫自己哦~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // tv_report opens a bottom sheet. Its first text, reached through the fixed nesting below,
        // is the delete item, so a change in that layout's nesting breaks the lookup.
        Taps.tap(detail.tv_report);
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        TextView delete = (TextView) ((ViewGroup) ((ViewGroup) sheet.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        confirm();
        // After the delete is confirmed, the server answer finishes the screen.
        TestServer.await(detail::isFinishing);
        assertNull(server.find("blogs", "blogid", blogId));
        // The result carries position 1, the list position the detail was opened at.
        assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("position", -1));

        int before = home.dynamicAdapter.getData().size();
        // Delivering the result to home for the original request makes home drop that position, so
        // its list is one shorter.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals(before - 1, home.dynamicAdapter.getData().size());
    }
}
