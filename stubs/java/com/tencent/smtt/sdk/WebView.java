/*
 * Stand-in for the Tencent X5 WebView (com.tencent.smtt.sdk.WebView): the app only sets the data
 * directory suffix, which goes to the system WebView.
 */
package com.tencent.smtt.sdk;

public class WebView {
    public static void setDataDirectorySuffix(String suffix) {
        android.webkit.WebView.setDataDirectorySuffix(suffix);
    }
}
