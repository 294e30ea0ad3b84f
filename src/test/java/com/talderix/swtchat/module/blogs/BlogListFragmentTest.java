/*
 * Tests the blogs tab of MainActivity against TestServer: paging, like, follow, flower, emoji
 * comment, delete, blacklist, and results coming back from the detail screen. Before each test, a
 * new server starts, ApiClient is initialised, a sign-in runs through LoginActivity, the blogs tab
 * opens, and the test waits for a first page of 20 under one hot-users header. Blog ids map to
 * rows through indexOf, offset by the header count. row scrolls a row into sight before a child
 * view is taken from it. click waits a second before each tap. openDetail and returnFrom pair the
 * detail screen's start with delivering its result back to main.
 */
package com.talderix.swtchat.module.blogs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalretec.modellib.data.model.FlowerPopInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.talderix.swtchat.R;
import com.talderix.swtchat.module.MainActivity;
import com.talderix.swtchat.module.login.LoginActivity;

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
import java.util.ArrayList;

import app.db.UserCacheManager;
import appserver.AppServer;
import net.ApiClient;
import net.TestServer;
import util.Taps;

/**
 * The blogs tab as the app opens it: signed in as 10001 (who follows 10002), MainActivity's blogs
 * tab shows its first page, the newest blogs of the app server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogListFragmentTest {

    AppServer server;
    MainActivity main;
    /**
     * The tab's own fragment, which holds the pager of list pages.
     */
    BlogsFragment tab;
    /**
     * The first child of the tab, the newest-blogs list every test works on.
     */
    BlogListFragment page;

    @Before
    public void openTheBlogsTab() throws Exception {
        Taps.forgetLast();
        server = TestServer.start();
        ApiClient.init();
        UserCacheManager.instance = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mobileEdit.setText("13800000001");
        login.passwordEdit.setText("123456");
        login.findViewById(R.id.login_button).performClick();
        // The login screen finishing means sign-in succeeded, so the tab below loads as 10001.
        TestServer.await(login::isFinishing);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_blogs).performClick();
        shadowOf(getMainLooper()).idle();
        // main_content holds whichever tab is current.
        tab = (BlogsFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        page = (BlogListFragment) tab.getChildFragmentManager().getFragments().get(0);
        // Both the first 20 blogs and the hot-users header must be in before a test starts. Rows
        // sit one position below their data index because of the header.
        TestServer.await(() -> page.adapter.getData().size() == 20 && page.adapter.getHeaderLayoutCount() == 1);
        // Drains every for-result start made during sign-in, so openDetail's peek sees only the
        // detail screen.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // the screens that sign-in started
        }
    }

    @After
    public void stopServer() throws Exception {
        Taps.forgetLast();
        server.stop();
    }

    @Test
    public void refreshShowsTheNewestTwentyUnderTheHotUsersAndLoadMoreTheRest() throws Exception {
        // Newest first: blog 25 heads the first page. Load more appends the last five, ending with
        // blog 1.
        assertEquals("25", page.adapter.getItem(0).getBlogId());
        assertEquals("苏晚晴", ((TextView) page.topHotView.ll_hot.getChildAt(0).findViewById(R.id.tv_nick)).getText());
        page.onLoadMoreRequested();
        TestServer.await(() -> page.adapter.getData().size() == 25);
        assertEquals("1", page.adapter.getItem(24).getBlogId());

        // With the cache cleared, a refresh still completes and the list still holds 25 blogs.
        UserCacheManager.getInstance().clearAll();
        page.onRefresh();
        // The spinner shows as soon as the refresh starts, before the server answers.
        assertTrue(page.refreshLayout.isRefreshing());
        TestServer.await(() -> !page.refreshLayout.isRefreshing());
        assertEquals(25, page.adapter.getData().size());
    }

    @Test
    public void likeCountsOnce() throws Exception {
        click(row("24", R.id.tv_praise));
        TestServer.await(() -> item("24").getIsPraise() == 1);
        // Liking shows the server's new count: 1 before, 2 after.
        assertEquals("2", text(row("24", R.id.tv_praise)));
        // A second tap must not count again. After a refresh, the server's count is still 2.
        click(row("24", R.id.tv_praise));
        page.onRefresh();
        TestServer.await(() -> !page.refreshLayout.isRefreshing());
        assertEquals(2, item("24").getPraiseCount());
    }

    @Test
    public void followAndUnfollowChangeTheFollowPage() throws Exception {
        // 10001 does not follow the author of blog 25 yet, but does follow the author of blog 24,
        // so this tap follows and the next unfollows.
        click(row("25", R.id.tv_follow));
        TestServer.await(() -> item("25").getIsFollow() == 1);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消关注", text(row("25", R.id.tv_follow)));
        click(row("24", R.id.tv_follow));
        TestServer.await(() -> item("24").getIsFollow() == 0);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());

        // Page 1 of the pager is the follow list, child fragment index 1.
        tab.pager.setCurrentItem(1);
        BlogListFragment follow = (BlogListFragment) tab.getChildFragmentManager().getFragments().get(1);
        // After the follow and the unfollow, the follow list holds only the nine blogs by 10003.
        TestServer.await(() -> follow.adapter.getData().size() == 9);
        for (DynamicModel model : follow.adapter.getData()) {
            assertEquals("10003", model.getUserId());
        }
        // Unfollowing 10003 again leaves the follow list empty once it refreshes.
        click(row("25", R.id.tv_follow));
        TestServer.await(() -> item("25").getIsFollow() == 0);
        follow.onRefresh();
        TestServer.await(() -> follow.adapter.getData().isEmpty());
        // The empty view reads "seems a bit quiet, come liven it up".
        assertEquals("好像有点冷清，你来热个场吧", text(follow.rv_list.findViewById(R.id.tv_empty)));
    }

    @Test
    public void flowerAsksUntilToldNotToThenShowsTheServersCount() throws Exception {
        click(row("24", R.id.flower_ll));
        View popup = page.sendFlowerPopup.getContentView();
        // Ticking tip_ll before confirming stores that the popup should not be shown again for
        // 10001.
        popup.findViewById(R.id.tip_ll).performClick();
        popup.findViewById(R.id.sure_btn).performClick();
        TestServer.await(() -> "2".equals(item("24").getFlowerNum()));
        assertEquals("2", text(row("24", R.id.tv_flower_num)));
        assertFalse(FlowerPopInfo.getUserFlower("10001").isShowPopup());

        // The field is cleared so the check below shows whether the next flower creates a new
        // popup.
        page.sendFlowerPopup = null;
        click(row("24", R.id.flower_ll));
        // The second flower is sent without asking, taking the count from 2 to 3.
        TestServer.await(() -> "3".equals(item("24").getFlowerNum()));
        // No new popup was created for this flower.
        assertEquals(null, page.sendFlowerPopup);
    }

    @Test
    public void emojiCommentWaitsForReview() throws Exception {
        click(row("24", R.id.ll_face_kiss));
        TestServer.await(() -> "评论成功，等待后台审核".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject comment = last("comments");
        // The emoji is stored as its bracketed code, waiting for review.
        assertEquals("[亲嘴]", comment.get("content").getAsString());
        assertEquals("pending", comment.get("status").getAsString());
        // A pending comment does not count, so the row's comment number stays "0".
        assertEquals("0", item("24").getCommentNum());
    }

    @Test
    public void deleteOwnPostAfterConfirming() throws Exception {
        // Blog 23 is 10001's own post, so it shows delete. The confirm dialog's positive button
        // carries the delete out.
        click(row("23", R.id.tv_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> indexOf("23") < 0);
        // The blog is gone from both the list and the server's table.
        assertEquals(null, server.find("blogs", "blogid", "23"));
    }

    @Test
    public void blacklistAndUndoFromTheMoreSheet() throws Exception {
        click(row("25", R.id.tv_more));
        // "拉黑" (blacklist) asks for confirmation before the server is called.
        clickText(ShadowDialog.getLatestDialog(), "拉黑");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> item("25").getIsBlack() == 1);
        assertEquals("加入黑名单成功", ShadowToast.getTextOfLatestToast());
        // The stored blackid shows that blog 25's author is 10003.
        assertEquals("10003", last("blacklist").get("blackid").getAsString());

        click(row("25", R.id.tv_more));
        // Undo from the same sheet is not confirmed. It empties the blacklist table.
        clickText(ShadowDialog.getLatestDialog(), "取消拉黑");
        TestServer.await(() -> item("25").getIsBlack() == 0);
        assertTrue(server.table("blacklist").isEmpty());
    }

    @Test
    public void theDetailScreensChangesComeBackToTheList() throws Exception {
        BlogDetailActivity detail = openDetail("24");
        // Changes made on the detail screen are checked on the list only after the detail's result
        // reaches main.
        click(detail.blogInfoView.tv_praise);
        TestServer.await(() -> detail.blogInfoView.model.getIsPraise() == 1);
        click(detail.blogInfoView.tv_follow);
        // The button turning back to "关注TA" (follow them) shows the unfollow went through.
        TestServer.await(() -> "关注TA".equals(text(detail.blogInfoView.tv_follow)));
        detail.onBackPressed();
        // The result set on back press is handed to main, which updates blog 24's row.
        returnFrom(detail);
        assertEquals(2, item("24").getPraiseCount());
        assertEquals(0, item("24").getIsFollow());

        BlogDetailActivity own = openDetail("23");
        click(own.blogInfoView.tv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting from the detail screen finishes it. Its result then removes blog 23 from the
        // list.
        TestServer.await(own::isFinishing);
        returnFrom(own);
        assertEquals(-1, indexOf("23"));
    }

    @Test
    public void aTextBlogWithNoPictureListOpensItsDetail() throws Exception {
        // Setting pictures to JSON null checks that the detail screen copes with a blog that has
        // no picture list.
        server.find("blogs", "blogid", "20").add("pictures", JsonNull.INSTANCE);
        BlogDetailActivity detail = openDetail("20");
        assertEquals(0, detail.blogInfoView.rv_list.getAdapter().getItemCount());
        assertEquals("今天天气真好，出门走走", text(detail.blogInfoView.tv_desc));
    }

    @Test
    public void aFlowerFromTheDetailThatIsNotSentSaysSoAndStopsItsAnimation() throws Exception {
        BlogDetailActivity detail = openDetail("24");
        // With the server stopped, the flower request fails.
        server.stop();
        click(detail.blogInfoView.flower_ll);
        detail.blogInfoView.popup.getContentView().findViewById(R.id.sure_btn).performClick();
        TestServer.await(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.blogInfoView.flowerAnimator.isRunning());
        // The failed flower leaves the shown count at its old value, 1.
        assertEquals("1", text(detail.blogInfoView.tv_flower_num));
    }

    /** Taps the row: the detail is fetched and the detail screen is started for a result. */
    private BlogDetailActivity openDetail(String blogId) throws Exception {
        // The holder lookup needs the layout position, one past the data index because of the
        // header.
        int position = indexOf(blogId) + page.adapter.getHeaderLayoutCount();
        // Called only to scroll the row into sight, so its view holder exists for the lookup
        // below.
        row(blogId, R.id.tv_desc);
        click(page.rv_list.findViewHolderForLayoutPosition(position).itemView);
        // The detail is fetched before the screen starts, so the test waits for the start.
        TestServer.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // Peeked, not taken, so returnFrom can take the same entry later and answer it.
        ShadowActivity.IntentForResult started = shadowOf(main).peekNextStartedActivityForResult();
        return Robolectric.buildActivity(BlogDetailActivity.class, started.intent).setup().get();
    }

    private void returnFrom(Activity detail) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Hands the detail screen's result code and intent to main, as Android would on return.
        shadowOf(main).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    /**
     * Returns the data index, without the header offset, or -1 when the blog is not in the list.
     */
    private int indexOf(String blogId) {
        for (int i = 0; i < page.adapter.getData().size(); i++) {
            if (page.adapter.getItem(i).getBlogId().equals(blogId)) {
                return i;
            }
        }
        return -1;
    }

    private DynamicModel item(String blogId) {
        return page.adapter.getItem(indexOf(blogId));
    }

    /** The view with this id in the blog's row, scrolled into sight. */
    private View row(String blogId, int id) {
        int position = indexOf(blogId) + page.adapter.getHeaderLayoutCount();
        page.rv_list.scrollToPosition(position);
        // A short idle lets the list lay out after the scroll, so the row's views exist.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return page.adapter.getViewByPosition(position, id);
    }

    /** A tap, a while after the one before (quick repeated taps are dropped). */
    private static void click(View view) {
        // The one-second idle moves the looper clock past the tap gap. The idle after runs
        // whatever the tap posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void clickText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The search also returns views whose text only contains the given text, ignoring case.
        // The exact check below taps only the exact match.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(text(view))) {
                view.performClick();
            }
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private JsonObject last(String table) {
        // The newest row of the table is the one the last action stored.
        JsonElement row = server.table(table).get(server.table(table).size() - 1);
        return row.getAsJsonObject();
    }
}
