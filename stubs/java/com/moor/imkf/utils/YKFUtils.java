// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which is not served here.
package com.moor.imkf.utils;

import android.app.Application;

/**
 * SDK setup. There is no chat service behind the stand-in, so there is nothing to set up.
 */
public class YKFUtils {

    private YKFUtils() {
    }

    public static void init(Application application) {
    }
}
