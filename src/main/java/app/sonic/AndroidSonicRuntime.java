/*
 * Supplies the Android side of the Sonic runtime: it builds WebView resource responses, routes
 * logs to Logcat, and reads and writes cookies through the shared CookieManager. It takes the user
 * agent from the stored user profile and the current account from the account helper, and runs
 * posted tasks on fresh threads. It accepts every URL and reports itself enabled.
 */
package app.sonic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import sonicsdk.SonicConnection;
import sonicsdk.SonicRuntime;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import account.AccountHelper;

import app.live.UserProfile;

import api.ApiService;

public class AndroidSonicRuntime extends SonicRuntime {

    public AndroidSonicRuntime(Context context) {
        super(context);
    }

    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream stream, Map<String, String> rspHeaders) {
        // Headers are added after construction so the response carries them along with the stream.
        WebResourceResponse response = new WebResourceResponse(mimeType, encoding, stream);
        response.setResponseHeaders(rspHeaders);
        return response;
    }

    @Override
    public void log(String tag, int level, String message) {
        // Only debug, info and error get their own cases; warning, verbose and any other level are
        // written as debug.
        switch (level) {
            case Log.DEBUG:
                Log.d(tag, message);
                break;
            case Log.INFO:
                Log.i(tag, message);
                break;
            case Log.ERROR:
                Log.e(tag, message);
                break;
            default:
                Log.d(tag, message);
                break;
        }
    }

    @Override
    public boolean isSupportedUrl(String url) {
        return true;
    }

    @Override
    public String getUserAgent() {
        // When no profile is available it falls back to a fixed package-style string.
        UserProfile appConfig = ApiService.getUserProfile();
        if (appConfig != null) {
            return appConfig.getUserAgent();
        }

        return "com.example.chatapp";
    }

    @Override
    public File getCacheDir() {
        return super.getCacheDir();
    }

    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public String getStoredValue(String key) {
        return null;
    }

    @Override
    public boolean setCookie(String url, List<String> cookies) {
        // Returns false without touching CookieManager when the url is empty or the list is null
        // or empty; otherwise each cookie string is set separately for that url.
        if (!TextUtils.isEmpty(url) && cookies != null && cookies.size() > 0) {
            CookieManager cookieManager = CookieManager.getInstance();
            for (String cookie : cookies
            ) {
                cookieManager.setCookie(url, cookie);
            }
        } else {
            return false;
        }

        return true;
    }

    @Override
    public String getCurrentAccount() {
        return AccountHelper.getCurrentAccount();
    }

    // 立即在新线程中执行，不使用延迟参数
    @Override
    public void postTask(Runnable runnable, long interval) {
        // Each call starts its own thread, so posted tasks may run at the same time and finish in
        // any order.
        new Thread(runnable, "SonicThread").start();
    }

    @Override
    public void showToast(CharSequence msg, int length) {

    }

    @Override
    public void notifyError(SonicConnection connection, String url, int responseCode) {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
