package com.talderix.swtchat.module.mine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.baseutils.baselibs.utils.PropertiesUtil;
import com.talderix.swtchat.R;
import com.talderix.swtchat.module.MainActivity;
import com.talderix.swtchat.module.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import api.UserRepository;
import appserver.AppServer;
import net.DynamicPublishResult;
import net.ResultCallback;
import net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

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
        app.db.UserCacheManager.instance = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mobileEdit.setText("13800000001");
        login.passwordEdit.setText("123456");
        login.login();
        TestServer.await(login::isFinishing);
        shadowOf(login).getNextStartedActivity();
    }

    /**
     * Taps a view as a person would: half a second after the previous tap, and lets the frame end
     * (the bindings' listeners take no tap before it ends).
     */
    static void tap(Activity activity, int id) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The screen that the activity opened, as the app would show it. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, opened(from, type)).setup().get();
    }

    static Intent opened(Activity from, Class<? extends Activity> type) throws Exception {
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void type(Activity activity, String code) {
        ((TextView) activity.findViewById(R.id.code_et_teenagermode_set_password)).setText(code);
    }

    @Test
    public void teenagerModeTurnsOnOnlyWithTwoMatchingPasswords() throws Exception {
        TeenagerModeOpenActivity open = Robolectric.buildActivity(TeenagerModeOpenActivity.class).setup().get();
        tap(open, R.id.btn_teenagermode);
        TeenagerModeSetPasswordActivity set = next(open, TeenagerModeSetPasswordActivity.class);
        TextView button = set.findViewById(R.id.btn_teenagermode_set_password);
        type(set, "123");
        assertFalse(button.isEnabled());
        type(set, "1234");
        tap(set, R.id.btn_teenagermode_set_password);
        assertEquals("确认监护密码", set.title_teenagermode_set_password.getText().toString());
        assertFalse(button.isEnabled());
        type(set, "4321");
        tap(set, R.id.btn_teenagermode_set_password);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(set, "1234");
        tap(set, R.id.btn_teenagermode_set_password);
        TeenagerModeCloseActivity close = next(set, TeenagerModeCloseActivity.class);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN, false));
        assertEquals(1, server.find("users", "userid", "10001").get("junior").getAsInt());

        tap(close, R.id.btn_online_service);
        assertEquals("10000", shadowOf(close).getNextStartedActivity().getStringExtra("account"));
        close.onBackPressed();
        assertTrue(open.isFinishing());
        opened(close, MainActivity.class);
    }

    @Test
    public void teenagerModeTurnsOffOnlyWithTheKeptPassword() throws Exception {
        boolean[] saved = {false};
        UserRepository.setTeenagerMode("10001", "2468", "save").subscribe(new ResultCallback<DynamicPublishResult>() {
            @Override
            public void onSafeNext(DynamicPublishResult data) {
                saved[0] = true;
            }
        });
        TestServer.await(() -> saved[0]);
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN, true);
        TeenagerModeCloseActivity close = Robolectric.buildActivity(TeenagerModeCloseActivity.class).setup().get();
        tap(close, R.id.btn_teenagermode);
        TeenagerModeClosePasswordActivity check = next(close, TeenagerModeClosePasswordActivity.class);

        type(check, "8642");
        tap(check, R.id.btn_teenagermode_set_password);
        TestServer.await(() -> "关闭失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN, false));

        type(check, "2468");
        tap(check, R.id.btn_teenagermode_set_password);
        opened(check, MainActivity.class);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        assertFalse(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEENAGER_MODE_OPEN, true));
        assertEquals(0, server.find("users", "userid", "10001").get("junior").getAsInt());
        assertTrue(close.isFinishing());
    }
}
