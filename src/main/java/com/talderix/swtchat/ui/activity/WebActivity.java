package com.talderix.swtchat.ui.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baseutils.baselibs.base.BaseActivity;
import com.talderix.swtchat.R;

/**
 * The web page screen: loads the url extra in a WebView under the title extra, or under the page's
 * own title when none is given.
 */
public class WebActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    public WebView webView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        setBack();
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) setTitle(pageTitle);
            }
        });
    }

    @Override
    public void initDo() {
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
