// Stand-in for MMKV (com.tencent.mmkv), which is served only with a native library that cannot
// load here.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

/**
 * Key-value storage setup. Nothing in the app stores through MMKV, so the stand-in only returns
 * the path of its root directory (it is not created).
 */
public class MMKV {

    private MMKV() {
    }

    public static String initialize(Context context) {
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }
}
