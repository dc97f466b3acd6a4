/*
 * Decides, for each link the page opens, whether it loads in place. Web links do; other schemes
 * never load in place and may start an outside app.
 */
package com.pritania.activity;

import android.content.Intent;
import android.net.Uri;

/**
 * Web page of a product's own link (item_url), opened when coins are short. With KEY_INTELLIGENT
 * the page may hand links of other schemes to the app that handles them; plain web links stay in
 * the page.
 */
public class NavigationWebViewActivity extends H5Activity {

    public static final String KEY_INTELLIGENT = "key_intelligent";

    @Override
    protected boolean overrideUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        if (getIntent().getBooleanExtra(KEY_INTELLIGENT, false)) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Other schemes never load in the page itself.
        return true;
    }
}
