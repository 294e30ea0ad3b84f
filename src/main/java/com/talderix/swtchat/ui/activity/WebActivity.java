package com.talderix.swtchat.ui.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baseutils.baselibs.base.BaseActivity;
import com.talderix.swtchat.R;

import java.util.Collections;

import app.sonic.AndroidSonicRuntime;
import net.ApiClient;
import sonicsdk.SonicConnection;

/**
 * The web page screen: loads the url extra (on the app server set for the app, see
 * ApiClient.toServer) in a WebView under the title extra, or under the page's own title when none
 * is given. With the sonic extra the page goes through the Sonic runtime: its user agent, the
 * signed-in account as the page's cookie, and the page loaded ahead on the runtime's thread.
 */
public class WebActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SONIC = "sonic";

    public WebView webView;
    public String url;
    public AndroidSonicRuntime sonicRuntime;
    public SonicConnection sonicConnection;

    @Override
    public int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        setBack();
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        // The extra is mapped through ApiClient.toServer before use, so the cookie, the preload
        // and loadUrl all see the same url.
        url = ApiClient.toServer(getIntent().getStringExtra(EXTRA_URL));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        if (getIntent().getBooleanExtra(EXTRA_SONIC, false)) {
            sonicRuntime = new AndroidSonicRuntime(getApplicationContext());
            // The agent is set before any load, so the very first request carries the runtime's
            // user agent.
            webView.getSettings().setUserAgentString(sonicRuntime.getUserAgent());
            String account = sonicRuntime.getCurrentAccount();
            // With no signed-in account, no cookie is set.
            if (account != null) {
                sonicRuntime.setCookie(url, Collections.singletonList("userid=" + account));
            }
            // The page is loaded ahead only when the runtime is on and accepts this url. Otherwise
            // sonicConnection stays null and the WebView fetches everything itself.
            if (sonicRuntime.isEnabled() && sonicRuntime.isSupportedUrl(url)) {
                sonicConnection = new SonicConnection(sonicRuntime, url);
                // A delay of 0 starts the connection on the runtime's thread at once, ahead of
                // loadUrl in initDo.
                sonicRuntime.postTask(sonicConnection::connect, 0);
            }
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The page itself comes from the connection that loaded it ahead; the rest as usual.
                if (sonicConnection == null || !sonicConnection.url.equals(request.getUrl().toString())) {
                    // Returning null lets the WebView fetch the request itself.
                    return null;
                }
                try {
                    // This runs off the main thread, so waiting for the preloaded page does not
                    // hold the UI. If interrupted, the WebView fetches the page itself.
                    return (WebResourceResponse) sonicConnection.response();
                } catch (InterruptedException e) {
                    return null;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the extra read in initView. The page's own title is used only when that
                // extra is null or empty.
                if (TextUtils.isEmpty(title)) setTitle(pageTitle);
            }
        });
    }

    @Override
    public void initDo() {
        webView.loadUrl(url);
    }
}
