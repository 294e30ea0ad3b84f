/*
 * Robolectric tests of signing in and out, each starting the app the way a launch does, through
 * MainActivity. start returns MainActivity when it stays open and otherwise builds LoginActivity
 * from the intent MainActivity started, so a test can tell whether an account was found. The tests
 * cover a successful sign-in that survives a simulated restart, a blank mobile and a wrong
 * password that leave nothing stored, and a logout that sends the next start to the login screen.
 * newProcess nulls UserCacheManager.instance before each test so cached state does not carry over.
 */
package com.talderix.swtchat.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talderix.swtchat.R;
import com.talderix.swtchat.module.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.AccountHelper;
import api.ApiService;
import app.db.RealmManager;
import app.db.UserCacheManager;
import app.live.LoginInfo;
import appserver.AppServer;
import net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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
    public void newProcess() {
        UserCacheManager.instance = null;
    }

    /** The app's start: MainActivity hands over to the screen it opens when no one is signed in. */
    private static Activity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        // MainActivity finishes itself when no one is signed in; if it is still open, a stored
        // account was found.
        if (!main.isFinishing()) {
            return main;
        }
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static void signIn(LoginActivity login, String mobile, String password) {
        login.mobileEdit.setText(mobile);
        login.passwordEdit.setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void signInCachesTheProfileAndARestartGoesStraightToMain() throws Exception {
        LoginActivity login = (LoginActivity) start();
        signIn(login, "13800000001", "123456");
        TestServer.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("10001", ApiService.getUserProfile().getUserId());

        // Re-initialising the Realm store and dropping the cache instance imitates a new process,
        // so the account must come back from persisted storage.
        RealmManager.init(RuntimeEnvironment.getApplication());
        UserCacheManager.instance = null;
        assertTrue(start() instanceof MainActivity);
        assertEquals("10001", AccountHelper.getCurrentAccount());
        assertEquals("10001", ApiService.getUserProfile().getUserId());
    }

    @Test
    public void emptyMobileOrWrongPasswordShowsTheMessageAndStoresNothing() throws Exception {
        LoginActivity login = (LoginActivity) start();
        // A blank mobile of one space is rejected locally: the toast is there at once without
        // waiting on the server.
        signIn(login, " ", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        signIn(login, "13800000001", "12345");
        // The wrong password is rejected by the server asynchronously, so the toast is awaited
        // before checking that nothing was stored.
        TestServer.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(AccountHelper.getCurrentAccount());
        assertNull(ApiService.getUserProfile());
    }

    @Test
    public void signOutClearsTheAccountAndShowsTheLoginScreen() {
        LoginInfo account = new LoginInfo();
        account.userId = "10002";
        // The account is placed straight into the cache instead of signing in, which is enough for
        // start to stay on MainActivity.
        UserCacheManager.getInstance().updateAccount(account);
        assertTrue(start() instanceof MainActivity);

        AccountHelper.logout(0);
        assertNull(AccountHelper.getCurrentAccount());
        // Logout starts the login screen from the application context, so the intent is read from
        // the application's shadow rather than an activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        UserCacheManager.instance = null;
        assertTrue(start() instanceof LoginActivity);
    }
}
