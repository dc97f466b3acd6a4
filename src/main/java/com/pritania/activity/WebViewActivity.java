/*
 * Gives H5Activity the page address from the launching intent's "url" extra.
 */
package com.pritania.activity;

/**
 * Web page screen opened with the plain "url" extra (the activity-points dialog).
 */
public class WebViewActivity extends H5Activity {

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
