package net;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talderix.swtchat.R;
import com.talderix.swtchat.module.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * For tests: starts the app server stand-in on a free loopback port as the app's server (call it
 * from @BeforeClass, before the app starts), and waits for answers on the main thread.
 */
public final class TestServer {

    public static AppServer start() {
        // Port 0 lets the system pick a free port; url() reads the bound port back from the
        // server.
        AppServer server = AppServer.start(0);
        System.setProperty(ApiClient.SERVER_URL, server.url());
        return server;
    }

    /** Runs the main looper until the condition holds (the answers come from io threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 2000 rounds of at least 10 ms each wait at least 20 seconds before giving up.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs what the last answer posted, whether the loop ended by success or by
        // timeout.
        shadowOf(getMainLooper()).idle();
        assertTrue("no answer in time", condition.getAsBoolean());
    }

    /** Signs in on the login screen as a user does; returns the screen once it has closed. */
    public static LoginActivity signIn(String mobile, String password) throws InterruptedException {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        login.mobileEdit.setText(mobile);
        login.passwordEdit.setText(password);
        login.findViewById(R.id.login_button).performClick();
        await(login::isFinishing);
        // The finished screen is taken through the rest of its lifecycle; the activity object is
        // still returned for assertions.
        screen.pause().stop().destroy();
        return login;
    }
}
