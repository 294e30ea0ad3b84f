/*
 * Robolectric tests that drive the settings screen and the screens it opens, against an in-process
 * test server started once for the class and stopped after it. Before each test the cached user is
 * dropped and the phone account is signed in; the server stores that account as user 10001. Tests
 * move between screens with tap, which idles the main looper around a click, and with next or
 * opened, which wait for the started intent, check its class and build the new screen from it.
 * Results are checked on toasts, local preferences and the server's tables.
 */
package com.talderix.swtchat.module.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.baseutils.baselibs.utils.PropertiesUtil;
import com.baseutils.baselibs.utils.rxbus2.ThreadMode;
import com.talderix.swtchat.R;
import com.talderix.swtchat.dialog.BeautyTipsConfirmDialog;
import com.talderix.swtchat.module.MainActivity;
import com.talderix.swtchat.module.login.CompleteInfoActivity;
import com.talderix.swtchat.module.login.LoginActivity;
import com.talderix.swtchat.ui.activity.WebActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import account.AccountHelper;
import api.UserRepository;
import appserver.AppServer;
import bus.EventBus;
import bus.Subscribe;
import model.OnlineEvent;
import net.DynamicPublishResult;
import net.ResultCallback;
import net.TestServer;
import util.Taps;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Shared by every test in the class; its tables are read to check what the screens saved for
     * user 10001.
     */
    static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** As in a new process: no last tap from a clock that the previous test ran on. */
    @Before
    @After
    public void forgetLastTap() throws Exception {
        Taps.forgetLast();
    }

    @Before
    public void signIn() throws Exception {
        // Drops the user cache singleton so that the sign-in below does not reuse the previous
        // test's user.
        app.db.UserCacheManager.instance = null;
        // Takes the intent that sign-in started off the queue, so later checks of started
        // activities see only what the test opened.
        shadowOf(TestServer.signIn("13800000001", "123456")).getNextStartedActivity();
    }

    /**
     * Taps a view as a person would: half a second after the previous tap, and lets the frame end
     * (the bindings' listeners take no tap before it ends).
     */
    static void tap(Activity activity, int id) {
        // Moves the clock on by one second first, so the click is not taken as too close to the
        // previous tap; the idle after runs what the click posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The screen that the activity opened, as the app would show it. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // The target is built and set up from the very intent that was started, so its extras
        // reach it as they would in the app.
        return Robolectric.buildActivity(type, opened(from, type)).setup().get();
    }

    static Intent opened(Activity from, Class<? extends Activity> type) throws Exception {
        // Waits because a screen may be started only after a server reply; getNextStartedActivity
        // then removes the intent, so each started screen is taken once.
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The set-password and close-password screens share this field id, so one helper types into
     * both.
     */
    static void type(Activity activity, String code) {
        ((TextView) activity.findViewById(R.id.code_et_teenagermode_set_password)).setText(code);
    }

    @Test
    public void eachKindOfRowOpensItsPlace() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.tab_mine).performClick();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The menu comes from the server, so the test waits until a fifth row exists before
        // clicking the row at position 4, which next then checks is settings.
        TestServer.await(() -> mine.menuAdapter.getItemCount() > 4);
        mine.function_rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        SettingsActivity settings = next(main, SettingsActivity.class);

        tap(settings, R.id.tv_about);
        next(settings, AboutActivity.class);
        tap(settings, R.id.tv_blocked);
        Intent web = opened(settings, WebActivity.class);
        // The blacklist row passes its address and title to the web screen as extras.
        assertEquals("https://service.example/user/blacklist.php", web.getStringExtra(WebActivity.EXTRA_URL));
        assertEquals("黑名单", web.getStringExtra(WebActivity.EXTRA_TITLE));
        tap(settings, R.id.tv_privacy_policy);
        // Only the address extra is read, and getNextStartedActivity removes the intent so the
        // following check sees the next tap's intent.
        assertEquals("https://service.example/help/privacy.php?_t=Y29tLnRhbGRlcml4LnN3dGNoYXQ%3D",
                shadowOf(settings).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_URL));
        tap(settings, R.id.tv_notify);
        // The notification row opens the system's per-app notification settings, not a screen of
        // the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());

        tap(settings, R.id.tv_suggest);
        SuggestActivity suggest = next(settings, SuggestActivity.class);
        // An empty submit only shows the prompt toast and leaves the screen open.
        tap(suggest, R.id.suggest_submit);
        TestServer.await(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
        suggest.contentEdit.setText("希望增加夜间模式");
        tap(suggest, R.id.suggest_submit);
        // The screen finishes after the server accepts the feedback, which is then read back from
        // the feedback table.
        TestServer.await(suggest::isFinishing);
        assertEquals("希望增加夜间模式", server.find("feedback", "userid", "10001").get("content").getAsString());

        // Logout clears the current account, and the login screen is started from the application
        // context, so its queue is the one read.
        tap(settings, R.id.tv_logout);
        assertNull(AccountHelper.getCurrentAccount());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void teenagerModeTurnsOnOnlyWithTwoMatchingPasswords() throws Exception {
        // Turning the mode on takes two entries on one screen: a four-digit code, then the same
        // code again under the confirm title.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(settings, R.id.tv_teenager_mode);
        TeenagerModeOpenActivity open = next(settings, TeenagerModeOpenActivity.class);
        tap(open, R.id.btn_teenagermode);
        TeenagerModeSetPasswordActivity set = next(open, TeenagerModeSetPasswordActivity.class);
        TextView button = set.findViewById(R.id.btn_teenagermode_set_password);
        // Three digits keep the button disabled; four enable it.
        type(set, "123");
        assertFalse(button.isEnabled());
        type(set, "1234");
        tap(set, R.id.btn_teenagermode_set_password);
        assertEquals("确认监护密码", set.title_teenagermode_set_password.getText().toString());
        // At the confirm step the button is disabled again until a new code is typed.
        assertFalse(button.isEnabled());
        type(set, "4321");
        tap(set, R.id.btn_teenagermode_set_password);
        // A code that differs from the first gives this toast and opens nothing.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(set, "1234");
        tap(set, R.id.btn_teenagermode_set_password);
        // Matching codes open the close screen, store the flag locally and set junior to 1 for the
        // user on the server.
        TeenagerModeCloseActivity close = next(set, TeenagerModeCloseActivity.class);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN, false));
        assertEquals(1, server.find("users", "userid", "10001").get("junior").getAsInt());

        tap(close, R.id.btn_online_service);
        // The online service button starts a screen with the account extra 10000.
        assertEquals("10000", shadowOf(close).getNextStartedActivity().getStringExtra("account"));
        // Back from the close screen finishes the settings screen beneath it and starts the main
        // screen.
        close.onBackPressed();
        assertTrue(settings.isFinishing());
        opened(close, MainActivity.class);
    }

    /** 10001's guardian password, kept by the server as the set-password screen saves it. */
    private static void saveGuardianPassword(String password) throws InterruptedException {
        // A one-element array lets the callback set a flag that the wait below can read.
        boolean[] saved = {false};
        // Same call and save action as the set-password screen, so the server holds this code
        // before any screen is built.
        UserRepository.setTeenagerMode("10001", password, "save").subscribe(new ResultCallback<DynamicPublishResult>() {
            @Override
            public void onSafeNext(DynamicPublishResult data) {
                saved[0] = true;
            }
        });
        TestServer.await(() -> saved[0]);
    }

    @Test
    public void teenagerModeTurnsOffOnlyWithTheKeptPassword() throws Exception {
        // With a code saved, the teenager row opens the close screen directly instead of the open
        // screen.
        saveGuardianPassword("2468");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(settings, R.id.tv_teenager_mode);
        TeenagerModeCloseActivity close = next(settings, TeenagerModeCloseActivity.class);
        tap(close, R.id.btn_teenagermode);
        TeenagerModeClosePasswordActivity check = next(close, TeenagerModeClosePasswordActivity.class);

        // A wrong code leaves the mode on locally; the failure toast appears once the server
        // answers.
        type(check, "8642");
        tap(check, R.id.btn_teenagermode_set_password);
        TestServer.await(() -> "关闭失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN, false));

        type(check, "2468");
        tap(check, R.id.btn_teenagermode_set_password);
        opened(check, MainActivity.class);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        // A default of true means the check passes only if false was actually stored.
        assertFalse(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN, true));
        assertEquals(0, server.find("users", "userid", "10001").get("junior").getAsInt());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void teenagerModeClosedWithTypeOneOpensOnlyTheUserDetail() throws Exception {
        saveGuardianPassword("1357");
        // With type 1 in the intent, a correct code opens only the profile-completion screen, with
        // no other start after it, and finishes the check screen.
        Intent typeOne = new Intent(RuntimeEnvironment.getApplication(), TeenagerModeClosePasswordActivity.class)
                .putExtra(TeenagerModeCloseActivity.EXTRA_TYPE, 1);
        TeenagerModeClosePasswordActivity check = Robolectric.buildActivity(TeenagerModeClosePasswordActivity.class, typeOne).setup().get();
        type(check, "1357");
        tap(check, R.id.btn_teenagermode_set_password);
        opened(check, CompleteInfoActivity.class);
        assertNull(shadowOf(check).getNextStartedActivity());
        assertTrue(check.isFinishing());
    }

    /**
     * Set by the bus handler below while the test object is registered; non-null means an
     * OnlineEvent arrived.
     */
    public OnlineEvent online;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnline(OnlineEvent event) {
        online = event;
    }

    @Test
    public void acceptTogglesGoToTheServerAndRingStaysOnTheDevice() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(settings, R.id.tv_notify_hint);
        NotifySettingActivity notify = next(settings, NotifySettingActivity.class);
        // A non-null userId shows the accept state has loaded from the server, so the start value
        // can be read.
        TestServer.await(() -> notify.acceptState.userId != null);
        int msgAccept = notify.acceptState.getMsgAccept();

        tap(notify, R.id.checkbox_accept_msg);
        // Each tap flips the message-accept value; the new value must match the server's msgaccept
        // column.
        TestServer.await(() -> notify.acceptState.getMsgAccept() != msgAccept);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(notify.acceptState.getMsgAccept(), server.find("users", "userid", "10001").get("msgaccept").getAsInt());
        // The right-hand drawable is compared by identity with the screen's own drawables, chosen
        // by the value before the tap.
        assertSame(msgAccept == 1 ? notify.check : notify.uncheck, notify.checkboxAcceptMsg.getCompoundDrawables()[2]);

        // The first change of accepting calls by a user of type 2 asks for the tips to be confirmed.
        EventBus.getDefault().register(this);
        tap(notify, R.id.checkbox_accept_video);
        // For this user the first video tap only shows the tips dialog, found as the first
        // fragment; after confirming it the second tap makes the change.
        BeautyTipsConfirmDialog tips = (BeautyTipsConfirmDialog) notify.getSupportFragmentManager().getFragments().get(0);
        tips.getView().findViewById(R.id.beauty_tips_confirm).performClick();
        tap(notify, R.id.checkbox_accept_video);
        TestServer.await(() -> online != null);
        // The posted online flag follows the new call-accept value: true exactly when it is 1.
        assertEquals(online.online, notify.acceptState.getCallAccept() == 1);
        // Unregistered so the bus keeps no reference to this test object.
        EventBus.getDefault().unregister(this);

        tap(notify, R.id.checkbox_ring_msg);
        // The ring switch goes only to local preferences, as JSON text under USER_NOTIFY plus the
        // user id; the assertion message shows that text on failure.
        String prefs = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.USER_NOTIFY + "10001", "");
        assertTrue(prefs, prefs.contains("\"ringMsg\":false"));
        assertSame(notify.uncheck, notify.ring_msg.getCompoundDrawables()[2]);
    }
}
