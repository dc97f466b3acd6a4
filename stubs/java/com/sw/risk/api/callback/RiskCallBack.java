// Stand-in for the device-risk service SDK (com.sw.risk.api), which is not served here: the
// result of a risk check.
package com.sw.risk.api.callback;

/**
 * Result of a risk check, on the main thread: onCall when the check ran (then read
 * RiskApi.isDanger()), onError when it could not run.
 */
public interface RiskCallBack {

    void onCall(int code);

    void onError(String error);
}
