/*
 * Robolectric tests of the web page screen, opened as ActivityResultHelper.openWeb opens it. A new
 * test server is started before each test, with the API client set up again and the cached user
 * cleared, and stopped after. They check that the user agent differs before and after sign-in,
 * that the page loads from the test server, and that the signed-in user id becomes the page's
 * cookie, to which setCookie adds further cookies.
 */
package com.talderix.swtchat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.CookieManager;

import com.talderix.swtchat.ActivityResultHelper;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.db.UserCacheManager;
import appserver.AppServer;
import net.ApiClient;
import net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    AppServer server;

    @Before
    public void startServer() {
        // Per test rather than per class, so each test begins without a cached user;
        // ApiClient.init runs only after the server has started.
        server = TestServer.start();
        ApiClient.init();
        UserCacheManager.instance = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The web page screen as ActivityResultHelper.openWeb opens it, through Sonic. */
    private WebActivity openWeb(String url) {
        // A plain activity is the caller, so the intent it starts can be taken and used to build
        // the web screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityResultHelper.openWeb(from, url, null, true);
        return Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void userAgentIsTheCachedProfilesElseTheFixedOneAndThePageLoadsFromTheServer() throws Exception {
        WebActivity web = openWeb("https://chat-app.example/user/myguardian.php");
        assertEquals("com.example.chatapp", web.webView.getSettings().getUserAgentString());
        // The requested path is kept but loaded from the test server's base address.
        assertEquals(server.url() + "/user/myguardian.php", shadowOf(web.webView).getLastLoadedUrl());
        // Before sign-in the page has no cookie.
        assertNull(CookieManager.getInstance().getCookie(web.url));

        TestServer.signIn("13800000001", "123456");
        web = openWeb("https://chat-app.example/user/myguardian.php");
        assertEquals("SwtChat/1.0 (Android)", web.webView.getSettings().getUserAgentString());
    }

    @Test
    public void theSignedInAccountIsThePagesCookieAndEmptyCookiesAreRefused() throws Exception {
        TestServer.signIn("13800000001", "123456");
        WebActivity web = openWeb("https://chat-app.example/user/followlist.php");
        // After sign-in the cookie holds the user id.
        assertEquals("userid=10001", CookieManager.getInstance().getCookie(web.url));

        // An empty URL or an empty cookie list makes setCookie return false; two cookies for the
        // page return true and are appended after the user id cookie.
        assertFalse(web.sonicRuntime.setCookie("", Collections.singletonList("a=1")));
        assertFalse(web.sonicRuntime.setCookie(web.url, Collections.emptyList()));
        assertTrue(web.sonicRuntime.setCookie(web.url, Arrays.asList("a=1", "b=2")));
        assertEquals("userid=10001; a=1; b=2", web.sonicRuntime.getCookie(web.url));
    }
}
