/*
 * Hosts one WebView page. initLayout wires the toolbar back to onBackPressed and enables
 * JavaScript and DOM storage. It sends every navigation decision to overrideUrl and every page
 * title to the title bar, then loads the address from getUrl. Subclasses change only getUrl and
 * overrideUrl, and the WebView is destroyed with the screen.
 */
package com.pritania.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.listener.OnFastClickListener;

/**
 * Web page screen: shows the page at the KEY_URL extra (rules, agreements, the address editor,
 * activity pages) with the page's own title; back steps through the page history first.
 */
public class H5Activity extends BaseActivity {

    public static final String KEY_URL = "key_url";

    protected Toolbar mToolbar;
    protected TextView mTvTitleName;
    protected WebView mWebView;

    @Override
    protected int getLayout() {
        return R.layout.activity_h5;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initLayout() {
        mToolbar = findViewById(R.id.toolbar);
        mTvTitleName = findViewById(R.id.tv_title_name);
        mWebView = findViewById(R.id.web_view);

        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                // Goes through onBackPressed rather than finish, so the toolbar arrow also walks
                // back through the page history.
                onBackPressed();
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load the link itself; true stops it.
                return overrideUrl(request.getUrl().toString());
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // An empty or null title keeps the text already shown.
                if (mTvTitleName != null && !TextUtils.isEmpty(title)) {
                    mTvTitleName.setText(title);
                }
            }
        });

        String url = getUrl();
        // With no address nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * The address of the page to show; the other web screens read it from their own extras.
     */
    protected String getUrl() {
        return getIntent().getStringExtra(KEY_URL);
    }

    /**
     * Web links stay in this page; true means the link was handled elsewhere.
     */
    protected boolean overrideUrl(String url) {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The field is nulled after destroy, so a later onBackPressed skips the WebView and
            // falls through to the default back.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
