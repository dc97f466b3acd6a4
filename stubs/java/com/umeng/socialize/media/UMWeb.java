// Stand-in for the UMeng share SDK (com.umeng.socialize.media), which is not served here: a
// shared web link. Not the vendor's code.
package com.umeng.socialize.media;

/**
 * A link with title, description and thumbnail. The stand-in sends no share anywhere, so it does
 * not keep them.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
