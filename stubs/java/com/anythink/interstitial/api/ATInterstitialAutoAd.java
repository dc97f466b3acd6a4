// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: interstitials that load
// themselves.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

/**
 * Auto-loading interstitials. The stand-in has an ad ready for every non-empty placement id (the
 * app gives no other), and showing one plays it through at once: show, video end and close, on
 * the main thread.
 */
public class ATInterstitialAutoAd {

    private ATInterstitialAutoAd() {
    }

    /**
     * Every placement reports loaded; onInterstitialAutoLoadFail is never called here, unlike the
     * real SDK.
     */
    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        for (String placementId : placementIds) {
            main.post(() -> listener.onInterstitialAutoLoaded(placementId));
        }
    }

    public static boolean isAdReady(String placementId) {
        return checkAdStatus(placementId).isReady();
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return ATAdStatusInfo.of(placementId);
    }

    public static void show(Activity activity, String placementId, String scenario,
                            ATInterstitialAutoEventListener listener) {
        ATAdInfo info = checkAdStatus(placementId).getAtTopAdInfo();
        // All three callbacks run in one posted task with no user in between; a null or empty id
        // passes them a null info.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
