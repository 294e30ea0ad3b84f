/*
 * Robolectric test of the profile-completion screen that a new user reaches after signing in. It
 * first opens the screen with no one signed in and expects a hand-off to LoginActivity, then signs
 * in 10004 and opens the screen from the intent that sign-in started. Along the way it checks the
 * prefilled nickname, the height picker's save, the required-field toasts in order, the date
 * picker default, and the underage and anti-fraud dialogs. At the end it checks that MainActivity
 * opens and that the users table and the cached profile hold the entered values. newProcess resets
 * the user cache before each test.
 */
package com.talderix.swtchat.module.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.talderix.swtchat.R;
import com.talderix.swtchat.module.MainActivity;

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

import api.ApiService;
import app.db.UserCacheManager;
import appserver.AppServer;
import net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class CompleteInfoActivityTest {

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

    /** Taps past the screen's fast-tap guard. */
    private static void tap(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void startFails(CompleteInfoActivity activity, String message) {
        tap(activity.findViewById(R.id.btn_start));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static View dialogView(CompleteInfoActivity activity, Class<? extends DialogFragment> type, int id) {
        // Dialogs are looked up by their class's simple name, so this relies on each dialog being
        // shown with that tag.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        return dialog.requireView().findViewById(id);
    }

    @Test
    public void signInOfANewUserCompletesTheProfileThenOpensMain() throws Exception {
        // With no session, starting fails with the expired-login toast, opens LoginActivity and
        // finishes this screen.
        CompleteInfoActivity signedOut = Robolectric.buildActivity(CompleteInfoActivity.class).setup().get();
        startFails(signedOut, "登录已失效，请重新登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signedOut.isFinishing());

        // TestServer.signIn returns an activity; the intent it started is the one this screen is
        // built from.
        Intent next = shadowOf(TestServer.signIn("13800000004", "222222")).getNextStartedActivity();
        CompleteInfoActivity activity = Robolectric.buildActivity(CompleteInfoActivity.class, next).setup().get();
        TestServer.await(() -> activity.nick_name_et.length() > 0);
        // The prefilled nickname must exist in the server's nicknames table, and its gender there,
        // 2, is later expected on the saved user.
        assertEquals("2", server.find("nicknames", "nickname", activity.nick_name_et.getText().toString()).get("gender").getAsString());
        tap(activity.height_tv);
        // Confirming the height popup without changing it saves a detail right away; its values,
        // 170 and 70, are checked in the cached profile at the end.
        tap(activity.pickerPopup.getContentView().findViewById(R.id.send_btn));
        TestServer.await(() -> server.find("users", "userid", "10004").has("detail"));
        // The nickname is cleared to get the empty-nickname toast, then set so the next missing
        // field, the birthday, is reported.
        activity.nick_name_et.setText("");
        startFails(activity, "请输入昵称");
        activity.nick_name_et.setText("小明");
        startFails(activity, "请选择生日");

        tap(activity.birth_tv);
        ArrayList<View> confirm = new ArrayList<>();
        // The date picker's confirm button is found by its text; confirming without scrolling
        // gives the default 2000-1-1.
        activity.datePicker.getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        tap(confirm.get(0));
        assertEquals("2000-1-1", activity.birth_tv.getText().toString());
        activity.etInvite.setText("10001");
        tap(activity.findViewById(R.id.btn_start));
        // Starting shows the underage dialog first, and its OK must be tapped before the
        // anti-fraud dialog appears.
        tap(dialogView(activity, com.talderix.swtchat.dialog.UnderageDialog.class, R.id.btn_underage_ok));

        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("AntiFraudDialog") != null);
        View ok = dialogView(activity, com.talderix.swtchat.dialog.gift.AntiFraudDialog.class, R.id.btn_fraud_confirm);
        // The anti-fraud confirm button starts disabled; idling three seconds enables it before it
        // is tapped.
        assertFalse(ok.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(ok);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        JsonObject user = server.find("users", "userid", "10004");
        assertEquals("小明", user.get("nickname").getAsString());
        assertEquals("2000-1-1", user.get("birthday").getAsString());
        assertEquals("2", user.get("gender").getAsString());
        assertEquals("10001", user.get("invite").getAsString());
        assertEquals("170", ApiService.getUserProfile().getDetail().getHeight());
        assertEquals("70", ApiService.getUserProfile().getDetail().getWeight());
    }
}
