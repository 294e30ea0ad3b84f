/*
 * Robolectric tests of the Mine tab in MainActivity against a running app server: the profile
 * summary, coins, labels, menu entries, the call switch, profile editing and real-person
 * verification. Each test starts its own server, reinitialises ApiClient and drops the user cache,
 * then signs in through openMine, which waits until coins and the user id have loaded. nextScreen
 * reads the intent a tap started, and the other tests read the fragment's fields and the server's
 * tables. openMenuRoute is public and static so another test class can reach a menu screen the
 * same way.
 */
package com.talderix.swtchat.module.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.widget.TextView;

import com.dalretec.modellib.net.ApiEndpoints;
import com.talderix.swtchat.R;
import com.talderix.swtchat.dialog.BeautyTipsConfirmDialog;
import com.talderix.swtchat.module.MainActivity;
import com.talderix.swtchat.module.live.activity.NameAuthActivity;
import com.talderix.swtchat.module.face.RealVerifyAct;
import com.talderix.swtchat.module.login.LoginActivity;
import com.talderix.swtchat.ui.activity.UserEditInfoActivity;
import com.talderix.swtchat.ui.activity.WebActivity;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import api.ApiService;
import app.db.UserCacheManager;
import appserver.AppServer;
import net.ApiClient;
import net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    AppServer server;
    MainActivity main;
    MineFragment mine;

    @Before
    public void startServer() {
        server = TestServer.start();
        // A fresh server starts for every test, so ApiClient is reinitialised after each start.
        ApiClient.init();
        UserCacheManager.instance = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in through the login screen, then opens MainActivity's mine tab and waits for its data. */
    private void openMine(String mobile, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mobileEdit.setText(mobile);
        login.passwordEdit.setText(password);
        login.findViewById(R.id.login_button).performClick();
        TestServer.await(login::isFinishing);
        // MainActivity is made visible so the tab's views get laid out and the recycler can hand
        // out view holders.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.tab_mine).performClick();
        mine = (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // Coins and the user id come from separate loads; both must be present before the
        // assertions read the tab.
        TestServer.await(() -> mine.coin_num_tv.getText().length() > 0 && mine.userInfo.userId != null);
    }

    /** Signs in, opens the Mine tab and taps its menu item of the route; returns the screen it starts. */
    public static Intent openMenuRoute(String mobile, String password, String route) throws Exception {
        TestServer.signIn(mobile, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.tab_mine).performClick();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The route must be among the menu items, since the scan below only stops on a match.
        TestServer.await(() -> mine.menuAdapter.getItemCount() > 0);
        int item = 0;
        while (!route.equals(mine.menuAdapter.getItem(item).getLinkUrl())) item++;
        // The item is tapped through its laid-out view holder, so it has to be on screen in the
        // recycler.
        mine.function_rv.findViewHolderForAdapterPosition(item).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The screen last opened, with its url; the tap debounce is reset for the next tap. */
    private String nextScreen() {
        // Idling lets the tap debounce take the next tap; for screens without an EXTRA_URL the
        // result ends in " null".
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent().getClassName() + " " + next.getStringExtra(WebActivity.EXTRA_URL);
    }

    @Test
    public void summaryShowsTheServersProfileCoinsAndSections() throws Exception {
        openMine("13800000001", "123456");
        assertEquals("林小雨", mine.tvName.getText().toString());
        assertEquals("爱笑的女孩运气不会太差", mine.signtext.getText().toString());
        // The four counts are joined with spaces so one assert covers them all.
        assertEquals("3 36 1.2万 88", mine.tv_guard_me_num.getText() + " " + mine.tv_attention_num.getText()
                + " " + mine.tv_fans_num.getText() + " " + mine.tv_look_num.getText());
        assertEquals(2, mine.ll_label.getChildCount());
        assertEquals(2, mine.infoAdapter.getData().size());
        assertEquals("我的钱包 我的金币 100", mine.coin_title_tv.getText() + " " + mine.coin_title_tv_2.getText()
                + " " + mine.coin_num_tv.getText());
        assertEquals(View.VISIBLE, mine.bannerView.getVisibility());
        // User 10001's menu from the server has seven entries; user type one, 10002, gets the call
        // switch selected and is not online.
        assertEquals(7, mine.menuAdapter.getItemCount());
        assertFalse(mine.call_switch.isSelected());
        assertTrue(main.isOnline());
    }

    @Test
    public void userTypeOneSeesIncomeAndTheSignaturePrompt() throws Exception {
        openMine("13800000002", "654321");
        assertEquals("你还未填写个性签名", mine.signtext.getText().toString());
        assertEquals("我的收益 86.5元", mine.coin_title_tv_2.getText() + " " + mine.coin_num_tv.getText());
        assertTrue(mine.call_switch.isSelected());
        assertFalse(main.isOnline());
    }

    @Test
    public void aReverifyLabelShowsItsPictureAndATapShowsThePopupThatItsButtonCloses() throws Exception {
        openMine("13800000001", "123456");
        View label = mine.ll_label.getChildAt(1);
        // The label is tapped only once it has a laid-out size.
        TestServer.await(() -> label.getWidth() > 0 && label.getHeight() > 0);
        label.performClick();
        assertTrue(mine.popupView.isShowing());
        TextView content = mine.popupView.getContentView().findViewById(R.id.content_tv);
        assertEquals(main.getString(R.string.face_real_content), content.getText().toString());
        mine.popupView.getContentView().findViewById(R.id.finish_two_btn).performClick();
        assertFalse(mine.popupView.isShowing());
    }

    @Test
    public void entriesOpenAWebPageARouteAndAScreen() throws Exception {
        openMine("13800000001", "123456");
        main.findViewById(R.id.btn_guard_me).performClick();
        assertEquals(WebActivity.class.getName() + " https://chat-app.example/user/myguardian.php", nextScreen());
        // Menu positions 0 and 2 lead to the pay shop page and the real-name screen.
        mine.function_rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(WebActivity.class.getName() + " " + ApiEndpoints.PAY_SHOP_URL, nextScreen());
        mine.function_rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(NameAuthActivity.class.getName() + " null", nextScreen());
        main.findViewById(R.id.head_rl_bottom).performClick();
        assertEquals(UserEditInfoActivity.class.getName() + " null", nextScreen());
        main.findViewById(R.id.l_authentication).performClick();
        shadowOf(getMainLooper()).idle();
        // User 10001 is already verified, so the authentication entry toasts instead of opening a
        // screen.
        assertEquals("你已认证过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFollowsEntryOpensThePageOfTheUsersFollowsLoadedAheadBySonic() throws Exception {
        openMine("13800000001", "123456");
        main.findViewById(R.id.attention_ll).performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The WebActivity's sonic connection already holds the follows page, rendered with the
        // signed-in user's name and follows.
        WebResourceResponse page = (WebResourceResponse) web.sonicConnection.response();
        assertTrue(new String(page.getData().readAllBytes(), StandardCharsets.UTF_8)
                .contains("<h1>我的关注</h1><p>当前用户：林小雨</p><ul><li>周子航</li></ul>"));
    }

    @Test
    public void aLoadAnsweredWhileTheScreenFinishesIsNotAskedForAgain() throws Exception {
        openMine("13800000001", "123456");
        AtomicInteger calls = new AtomicInteger();
        // The handler currently routed for the menu path is kept and wrapped, so answers stay the
        // same while calls are counted.
        AppServer.Endpoint menu = server.route("/user/viewinfo/menu_extension", null);
        server.route("/user/viewinfo/menu_extension", request -> {
            calls.incrementAndGet();
            return menu.answer(request);
        });
        // The screen is finishing when the tab is reopened, so the load it starts is answered
        // while it finishes.
        main.finish();
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_mine).performClick();
        TestServer.await(() -> calls.get() > 0);
        // The sleeps around the idle give a second request time to reach the server; the count
        // must stay at one.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(1, calls.get());
    }

    @Test
    public void callSwitchAsksFirstThenSetsTheServerAndToastsAFailure() throws Exception {
        openMine("13800000001", "123456");
        mine.call_switch.performClick();
        shadowOf(getMainLooper()).idle();
        BeautyTipsConfirmDialog tips = (BeautyTipsConfirmDialog) main.getSupportFragmentManager()
                .findFragmentByTag(BeautyTipsConfirmDialog.class.getSimpleName());
        // Confirming the tips dialog only dismisses it; the switch stays unselected until the next
        // tap sends the setting.
        tips.getView().findViewById(R.id.beauty_tips_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(tips.dismissed);
        assertFalse(mine.call_switch.isSelected());

        mine.call_switch.performClick();
        TestServer.await(() -> mine.call_switch.isSelected());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isOnline());
        // Turning the switch on stores callaccept 2 for 10001 and takes the user offline.
        assertEquals(2, server.find("users", "userid", "10001").get("callaccept").getAsInt());

        // With the server stopped, the next change fails, toasts the failure and leaves the switch
        // selected.
        server.stop();
        mine.call_switch.performClick();
        TestServer.await(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mine.call_switch.isSelected());
    }

    @Test
    public void editInfoSavesToTheServerAndTheTabShowsItOnReturn() throws Exception {
        openMine("13800000001", "123456");
        main.findViewById(R.id.head_rl_bottom).performClick();
        UserEditInfoActivity edit = Robolectric.buildActivity(UserEditInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("林小雨", edit.nickname.getText().toString());
        edit.nickname.setText("林小晴");
        edit.signature.setText("今天也要开心");
        edit.findViewById(R.id.tv_title_right).performClick();
        TestServer.await(edit::isFinishing);
        assertEquals("今天也要开心", server.find("users", "userid", "10001").get("signtext").getAsString());
        // onResume is called directly because the edit screen ran under its own controller and the
        // tab was never paused.
        mine.onResume();
        assertEquals("林小晴 今天也要开心", mine.tvName.getText() + " " + mine.signtext.getText());
    }

    @Test
    public void realPersonVerifySendsAPhotoAndThenCountsAsVerified() throws Exception {
        openMine("13800000002", "654321");
        main.findViewById(R.id.l_authentication).performClick();
        RealVerifyAct verify = Robolectric.buildActivity(RealVerifyAct.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        verify.findViewById(R.id.verify_start).performClick();
        Intent capture = shadowOf(verify).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera result carries a small bitmap in the data extra, the form used when no
        // EXTRA_OUTPUT is given.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(verify).receiveResult(capture, Activity.RESULT_OK, photo);
        TestServer.await(verify::isFinishing);
        assertEquals(1, ApiService.getUserProfile().getVerifyStatus());
    }
}
