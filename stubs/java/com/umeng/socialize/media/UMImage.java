// Stand-in for the UMeng share SDK (com.umeng.socialize.media), which is not served here: a
// picture of a share. Not the vendor's code.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * A picture from the app's resources (not kept: the stand-in sends no share anywhere).
 */
public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
