/*
 * Single entry point to the ad SDK, reached through getInstance. initAutoAd registers the
 * placements the SDK keeps loaded. The show methods check readiness, optionally cover the wait
 * with a LoadingDialog, and turn SDK events into RewardVideoAdCallBack calls. Each show call
 * creates its own dialog, which the ad listener closes, either here or in AutoRewardListener.
 */
package com.sw.advertisement.topon

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.lanrotro.log.KLog
import com.pritania.dialog.LoadingDialog
import com.sw.advertisement.topon.listener.AutoRewardListener
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack

/**
 * <pre>
 *      【TopOn 广告插件】
 * </pre>
 * The app's access to the TopOn SDK: SDK setup, auto-loading of the reward-video and interstitial
 * placements, the extra ("diy") reward placements, and showing a reward video or an interstitial
 * with the results passed on to a RewardVideoAdCallBack.
 */
class TopOnPlug private constructor() {

    companion object {
        private const val TAG = "TopOnPlug"
        /**
         * Created on first use; Kotlin's default lazy is synchronized, so all threads share one
         * instance.
         */
        private val INSTANCE: TopOnPlug by lazy { TopOnPlug() }

        @JvmStatic
        fun getInstance(): TopOnPlug = INSTANCE
    }

    fun init(context: Context, appId: String?, appKey: String?) {
        // The application context is passed, so no activity is handed to the SDK to keep.
        ATSDK.init(context.applicationContext, appId, appKey)
    }

    /**
     * Starts auto-loading the given placements; empty ids are left out.
     */
    fun initAutoAd(
        context: Context,
        rewardVideoPlacementIds: Array<out String?>,
        interstitialPlacementIds: Array<out String?>
    ) {
        // TextUtils.isEmpty is true for null as well as "", so after the filter the !! cannot
        // fail.
        val rewardIds = rewardVideoPlacementIds.filterNot { TextUtils.isEmpty(it) }.map { it!! }
        // Each format is set up only when at least one id is left, and its load listener only
        // logs.
        if (rewardIds.isNotEmpty()) {
            ATRewardVideoAutoAd.init(context, rewardIds.toTypedArray(), object : ATRewardVideoAutoLoadListener {
                override fun onRewardVideoAutoLoaded(placementId: String?) {
                    KLog.d("$TAG reward video loaded: $placementId")
                }

                override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {
                    KLog.e(TAG, "reward video load failed: $placementId ${adError?.fullErrorInfo}")
                }
            })
        }
        val interstitialIds = interstitialPlacementIds.filterNot { TextUtils.isEmpty(it) }.map { it!! }
        if (interstitialIds.isNotEmpty()) {
            ATInterstitialAutoAd.init(context, interstitialIds.toTypedArray(), object : ATInterstitialAutoLoadListener {
                override fun onInterstitialAutoLoaded(placementId: String?) {
                    KLog.d("$TAG interstitial loaded: $placementId")
                }

                override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
                    KLog.e(TAG, "interstitial load failed: $placementId ${adError?.fullErrorInfo}")
                }
            })
        }
    }

    /**
     * Loads one extra reward-video placement from the ad config; called again each time its
     * cache time runs out.
     */
    fun initDiyAutoAd(context: Context, posId: String?) {
        if (TextUtils.isEmpty(posId)) {
            return
        }
        // A new ad object is built and loaded on each call, with no listener attached and no
        // reference kept here.
        ATRewardVideoAd(context, posId).load()
    }

    /**
     * Info-flow (native) ads: no native ad format is wired to this plug, so the container is left
     * empty and the callback hears that no ad was loaded.
     */
    fun loadInfoFlowAd(
        context: Context,
        placementId: String?,
        container: ViewGroup,
        callBack: InfoFlowAdCallBack?,
        width: Int,
        height: Int
    ) {
        container.removeAllViews()
        callBack?.onError("no info-flow ad for placement $placementId")
    }

    /**
     * Shows the reward video of rewardVideoId. While none is ready a loading dialog covers the
     * screen until the video starts. If the video fails, the listener tries the next waterfall
     * group and at the end the interstitial insertId instead.
     */
    fun showRewardVideoAd(
        context: Activity,
        rewardVideoId: String?,
        insertId: String?,
        scenario: String?,
        callBack: RewardVideoAdCallBack?
    ) {
        if (TextUtils.isEmpty(rewardVideoId)) {
            // An empty id ends at once with onError and shows nothing.
            callBack?.onError("no reward video placement")
            return
        }
        // The dialog is null when an ad is ready; otherwise it goes to AutoRewardListener along
        // with the callback.
        val loadingDialog: LoadingDialog? =
            if (ATRewardVideoAutoAd.isAdReady(rewardVideoId)) null
            else LoadingDialog(context).also { it.show() }
        ATRewardVideoAutoAd.show(
            context, rewardVideoId, scenario,
            AutoRewardListener(context, rewardVideoId, insertId, scenario, callBack, loadingDialog)
        )
    }

    /**
     * Shows the interstitial placementId in place of a reward video: closing it pays the reward.
     * @param force show even when no ad is ready yet (the SDK then reports a failure itself);
     * otherwise a placement without a ready ad ends with onError at once.
     * @param skipIntent no loading dialog while the SDK fetches the ad.
     * @param fullInsert whether placementId is the full-screen (not the half-screen) interstitial;
     * only written to the log.
     */
    fun showInsertFullAd(
        context: Activity,
        placementId: String?,
        scenario: String?,
        callBack: RewardVideoAdCallBack?,
        force: Boolean,
        skipIntent: Boolean,
        fullInsert: Boolean
    ) {
        if (TextUtils.isEmpty(placementId)) {
            callBack?.onError("no interstitial placement")
            return
        }
        // A ready ad shows at once with no dialog. A missing ad without force ends with onError. A
        // missing ad with force shows behind a dialog unless skipIntent is set.
        val ready = ATInterstitialAutoAd.isAdReady(placementId)
        if (!ready && !force) {
            callBack?.onError("interstitial $placementId not ready")
            return
        }
        val loadingDialog: LoadingDialog? =
            if (ready || skipIntent) null
            else LoadingDialog(context).also { it.show() }
        KLog.d("$TAG show interstitial $placementId full=$fullInsert")
        // The dialog is cancelled on show, on close and on video error, the three events that end
        // the wait or the ad.
        ATInterstitialAutoAd.show(context, placementId, scenario, object : ATInterstitialAutoEventListener() {
            override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {
                loadingDialog?.cancel()
                callBack?.onAdShow()
            }

            override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
                callBack?.onAdClicked()
            }

            override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo?) {
                callBack?.onAdComplete()
            }

            // Closing the interstitial counts as finishing it, so onReward fires whether or not
            // onAdComplete came first.
            override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {
                loadingDialog?.cancel()
                callBack?.onReward()
            }

            override fun onInterstitialAdVideoError(adError: AdError?) {
                loadingDialog?.cancel()
                // The SDK's full error text is passed on when there is one.
                callBack?.onError(adError?.fullErrorInfo ?: "interstitial failed")
            }
        })
    }
}
