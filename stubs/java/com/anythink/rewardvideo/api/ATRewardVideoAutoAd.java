// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: rewarded videos that
// load themselves.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

/**
 * Auto-loading rewarded videos. The stand-in has an ad ready for every non-empty placement id, and
 * showing one plays it through at once: start, reward, end and close, on the main thread.
 */
public class ATRewardVideoAutoAd {

    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        if (placementIds == null || listener == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (String placementId : placementIds) {
            if (placementId != null && !placementId.isEmpty()) {
                main.post(() -> listener.onRewardVideoAutoLoaded(placementId));
            } else {
                main.post(() -> listener.onRewardVideoAutoLoadFail(placementId,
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
                            ATRewardVideoAutoEventListener listener) {
        if (listener == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        ATAdStatusInfo status = checkAdStatus(placementId);
        if (!status.isReady()) {
            main.post(() -> listener.onRewardedVideoAdPlayFailed(
                    new AdError("4001", "no ad ready for placement " + placementId), null));
            return;
        }
        ATAdInfo info = status.getAtTopAdInfo();
        main.post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
