/*
 * Tests the home tab's list against a test server shared by the class, signing in as different
 * users. The list holds a banner, a hot-users row and user cards. The tests check item types, card
 * texts and tags, and which screen each tap starts: web page, chat, profile or live room. They
 * also cover the VIP layout, the teenager block on greeting and the greet flow. open signs in and
 * builds the main screen, then waits for the first fragment's data. row forces a fixed-size
 * layout, so every position has a bound view, and card finds a user's row by id.
 */
package com.talderix.swtchat.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baseutils.baselibs.utils.PropertiesUtil;
import com.netease.nim.demo.session.P2PMessageActivity;
import com.talderix.swtchat.R;
import com.talderix.swtchat.module.MainActivity;
import com.talderix.swtchat.ui.activity.WebActivity;
import com.youth.banner.Banner;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.db.UserCacheManager;
import appserver.AppServer;
import feed.HomeItem;
import net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    static AppServer server;
    MainActivity main;
    HomeFragment home;
    RecyclerView list;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newProcess() {
        // Drops the cached user singleton before each test, since the card-tap test reads what a
        // tap stores in it.
        UserCacheManager.instance = null;
    }

    /** Signs in as the user and opens the app on the home tab with its list loaded and laid out. */
    private void open(String mobile, String password) throws Exception {
        TestServer.signIn(mobile, password);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is the main screen's first fragment.
        home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        TestServer.await(() -> !home.adapter.getData().isEmpty());
        list = main.findViewById(R.id.rv_home);
    }

    /** The row at the position, as the list shows it now. */
    private View row(int position) {
        // findViewHolderForAdapterPosition only finds bound rows. An exact 1080 by 20000 layout is
        // large enough that every row of this short list is bound, and the view is re-read after
        // any change.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View card(String userId) {
        List<HomeItem> items = home.adapter.getData();
        // Banner and hot-users items have no user and are skipped; an id not in the list fails
        // with that id.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).user != null && items.get(i).user.getId().equals(userId)) {
                return row(i);
            }
        }
        throw new AssertionError(userId);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theListShowsTheBannerTheHotUsersAndTheUserCards() throws Exception {
        open("13800000002", "654321");
        List<Integer> types = new ArrayList<>();
        for (HomeItem item : home.adapter.getData()) {
            types.add(item.getItemType());
        }
        // Type 0 is the banner at row 0, type 4 the hot-users row at row 1, and type 1 each user
        // card.
        assertEquals(List.of(0, 4, 1, 1, 1, 1, 1), types);
        assertEquals("苏晚晴", text(row(1), R.id.banner_name));
        View living = card("10006");
        // A live user's card shows the living tip instead of a signature.
        assertEquals(main.getString(R.string.str_home_list_living_tips), text(living, R.id.tv_signature));
        assertEquals("上海", text(living, R.id.tv_city));
        // An empty signature is shown as this default text, with its leading space.
        assertEquals(" 这个人太懒了，什么也没写~", text(card("10007"), R.id.tv_signature));
        View labelled = card("10005");
        assertEquals("喜欢旅行和摄影", text(labelled, R.id.tv_signature));
        assertEquals(1, ((LinearLayout) labelled.findViewById(R.id.ll_tags)).getChildCount());
        assertEquals("颜值担当", ((TextView) ((LinearLayout) labelled.findViewById(R.id.user_tags)).getChildAt(0)).getText());
        labelled = card("10007");
        // tag_img2 opens the face-verified dialog, whose text is read from the adapter's
        // faceDialog.
        labelled.findViewById(R.id.tag_img2).performClick();
        assertEquals(main.getString(R.string.face_real_content),
                ((TextView) home.adapter.faceDialog.getContentView().findViewById(R.id.content_tv)).getText().toString());

        // Clicks the banner's current page through the RecyclerView inside its ViewPager2; the
        // page opens WebActivity with its URL.
        ViewPager2 pages = ((Banner<?, ?>) row(0).findViewById(R.id.banner)).getViewPager2();
        ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(pages.getCurrentItem()).itemView.performClick();
        assertEquals("https://service.example/help/guide.php", next().getStringExtra(WebActivity.EXTRA_URL));

        row(1).findViewById(R.id.btn_chat).performClick();
        assertEquals("10005", next().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        // Four seconds of idle move the hot-users row on to its next user, so the chat button now
        // opens 10006.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        View hot = row(1);
        assertEquals("王一鸣", text(hot, R.id.banner_name));
        hot.findViewById(R.id.btn_chat).performClick();
        assertEquals("10006", next().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void aVipSeesTheLargeCardsWithoutTheHotUsers() throws Exception {
        open("13800000001", "123456");
        // For the VIP, item 1 is already a user card of type 1, so no hot-users row comes between;
        // cards are laid out horizontally.
        assertEquals(1, home.adapter.getData().get(1).getItemType());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) card("10005")).getOrientation());
    }

    @Test
    public void aCardTapKeepsTheUserAndOpensTheProfileOrTheLiveRoom() throws Exception {
        open("13800000002", "654321");
        card("10005").performClick();
        // The tap stores the clicked user in UserCacheManager before opening: the video profile
        // for 10005, the friend details for 10007 and the live room team t10006 for 10006.
        assertEquals("苏晚晴", UserCacheManager.getInstance().getAdItemByUserId("10005").getNickname());
        Intent video = next();
        assertEquals(VideoProfileActivity.class.getName(), video.getComponent().getClassName());
        VideoProfileActivity profile = Robolectric.buildActivity(VideoProfileActivity.class, video).setup().get();
        assertEquals("苏晚晴", profile.getTitle().toString());

        card("10007").performClick();
        assertEquals(FriendDetailsActivity.class.getName(), next().getComponent().getClassName());
        card("10006").performClick();
        assertEquals("t10006", next().getStringExtra("team_id"));
    }

    @Test
    public void aTeenagerMayNotGreet() throws Exception {
        // Teenager mode is set in preferences before opening. A greet is then refused with a
        // toast, and it neither sets the greet-dialog flag nor creates the dialog.
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN, true);
        open("13800000003", "111111");
        card("10005").findViewById(R.id.greet_ll).performClick();
        assertEquals("未成年人，禁止打招呼", ShadowToast.getTextOfLatestToast());
        assertFalse(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.DIALOG_GREET, false));
        assertNull(home.adapter.greetDialog);
    }

    @Test
    public void theFirstGreetShowsTheDialogThenGreetsThenOpensTheChat() throws Exception {
        open("13800000003", "111111");
        View greet = card("10007").findViewById(R.id.greet_ll);
        assertFalse(greet.isSelected());
        // The first greet only shows the dialog; nothing is sent yet.
        greet.performClick();
        assertTrue(home.adapter.greetDialog.isShowing());

        greet.performClick();
        // The second click greets. card() lays out again on each poll, so the wait sees the
        // rebound row turn selected.
        TestServer.await(() -> card("10007").findViewById(R.id.greet_ll).isSelected());
        // Item 6, the last of the seven, is 10007's card data, whose greet status the answer has
        // set to 1.
        assertEquals("1", home.adapter.getData().get(6).user.getGreetStatus());
        assertFalse(card("10005").findViewById(R.id.greet_ll).isSelected());

        // Once greeted, the same button opens the P2P chat instead.
        card("10007").findViewById(R.id.greet_ll).performClick();
        Intent chat = next();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
    }
}
