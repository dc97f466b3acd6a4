// Stand-in for the UMeng crash SDK (com.umeng.umcrash), which is served only with native libraries
// that cannot load here.
package com.umeng.umcrash;

/**
 * Crash reporting. The stand-in sends nothing anywhere; it prints the report to the log output.
 */
public class UMCrash {

    private UMCrash() {
    }

    public static void generateCustomLog(Throwable e, String type) {
        if (e != null) {
            System.err.println("UMCrash " + type + ": " + e);
        }
    }
}
