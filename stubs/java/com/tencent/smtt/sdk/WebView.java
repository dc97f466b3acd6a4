// Stand-in for the Tencent X5 browser SDK (com.tencent.smtt.sdk), whose real code downloads its
// browser core from the vendor's servers, which a run here must not do.
package com.tencent.smtt.sdk;

/**
 * The X5 WebView. The app only sets the data directory suffix, which goes to the system WebView.
 */
public class WebView {
    public static void setDataDirectorySuffix(String suffix) {
        android.webkit.WebView.setDataDirectorySuffix(suffix);
    }
}
