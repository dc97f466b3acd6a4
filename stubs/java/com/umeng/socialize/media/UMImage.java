// Stand-in for the UMeng share SDK (com.umeng.socialize.media), which is not served here: a
// picture of a share. Not the vendor's code.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * A picture from the app's resources.
 */
public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
