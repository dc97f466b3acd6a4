// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: interstitials that load
// themselves.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

/**
 * Auto-loading interstitials. The stand-in has an ad ready for every non-empty placement id, and
 * showing one plays it through at once: show, video start, video end and close, on the main
 * thread.
 */
public class ATInterstitialAutoAd {

    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        if (placementIds == null || listener == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (String placementId : placementIds) {
            if (placementId != null && !placementId.isEmpty()) {
                main.post(() -> listener.onInterstitialAutoLoaded(placementId));
            } else {
                main.post(() -> listener.onInterstitialAutoLoadFail(placementId,
                        new AdError("2001", "placement id is empty")));
            }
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
        if (listener == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        ATAdStatusInfo status = checkAdStatus(placementId);
        if (!status.isReady()) {
            main.post(() -> listener.onInterstitialAdVideoError(
                    new AdError("4001", "no ad ready for placement " + placementId)));
            return;
        }
        ATAdInfo info = status.getAtTopAdInfo();
        main.post(() -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
