/*
 * Wraps the TopOn ad SDK behind a process-wide singleton and checks AdConfig.OPEN_AD in most
 * public entries, reading slot ids and app credentials from AdConfigManager. init passes the app
 * id and key to TopOnPlug. initAutoAd registers the default reward and interstitial slots and,
 * when the dynamic option in SpInitConfig is on, each extra slot from its ad list. The splash and
 * reward-video paths call their callbacks directly without showing anything, while the info-flow
 * path hands the container to TopOnPlug. A private routine compares eCPM across ready slots to
 * choose between an interstitial and a reward video.
 */
package com.pritania.advertisement

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.pritania.advertisement.config.AdConfigManager
import com.sw.advertisement.topon.TopOnPlug
import com.sw.basiclib.advertisement.cache.SpInitConfig
import com.sw.basiclib.advertisement.callback.BaseAdCallBack
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.callback.SplashAdCallBack
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.utils.AppStoreHelper

/**
 * <pre>
 *      【广告管理类】
 * </pre>
 */
class AdManage {

    companion object {
        private var instance: AdManage? = null

        /**
         * Lazily creates the single instance. The second null check inside the class lock stops
         * two threads that both saw null from each building their own instance.
         */
        @JvmStatic
        fun getInstance(): AdManage {
            if (null == instance) {
                synchronized(AdManage::class.java) {
                    if (null == instance) {
                        instance = AdManage()
                    }
                }
            }
            return instance!!
        }

        /**
         * Mutable static fields exposed to Java callers, so a change seen by one reader is seen by
         * every later reader in the process.
         */
        @JvmField
        var BANNER_BIG_HEIGHT = 200

        @JvmField
        var BANNER_SMALL_HEIGHT = 80
    }

    /**
     * 广告SDK初始化
     */
    fun init(context: Context) {
        if (!AdConfig.OPEN_AD) {
            return
        }

        // TopOnPlug.getInstance() is nullable, and on null the SDK setup is skipped without any
        // error.
        var instance: TopOnPlug? = TopOnPlug.getInstance()
        instance?.init(
            context,
            AdConfigManager.getInstance().topOnAppId,
            AdConfigManager.getInstance().topOnAppKey
        )
    }

    /**
     * 显示开屏广告
     */
    fun showSplashAd(context: Activity, container: ViewGroup, callBack: SplashAdCallBack) {
        // Both branches report dismissal at once, so callers move past the splash with no ad
        // shown, whether or not ads are enabled.
        if (!AdConfig.OPEN_AD) {
            callBack.onAdDismissed()
            return
        }
        callBack.onAdDismissed()
    }

    /**
     * 显示banner广告
     */
    fun showBannerAd(
        context: Activity,
        container: ViewGroup,
        height: Int,
        callBack: BaseAdCallBack? = null
    ) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        if (AppStoreHelper.isAppStore(context)) {
        }
    }

    /**
     * 显示激励视频广告
     */
    fun showRewardVideoAd(context: Activity, callBack: RewardVideoAdCallBack) {
        if (!AdConfig.OPEN_AD) {
            // With ads off there is no video to watch either, so the reward is granted at once.
            callBack.onReward()
            return
        }

        // 不展示广告，直接发放奖励
        if (!context.isDestroyed && !context.isFinishing) {
            // With ads on, the reward is granted only if the activity is neither destroyed nor
            // finishing; otherwise the callback is never called.
            callBack.onReward()
        }
    }

    /**
     * Chooses the best ready placement by eCPM and shows it. Example: default video 3.0, a dynamic
     * slot at 5.0, half interstitial 4.0 and full interstitial 6.0. The video pick becomes the 5.0
     * slot and the interstitial pick the 6.0 full slot, and since 6.0 > 5.0 the interstitial is
     * shown.
     */
    private fun showAutoDiyRewardVideoAd(context: Activity, callBack: RewardVideoAdCallBack) {

        // Starts from the default reward slot, whose status is null when no ad is ready there.
        var defaultRewardVideo: String? = AdConfigManager.getInstance().topOnRewardVideo
        var checkRewardVideoAdStatus: ATAdInfo? =
            ATRewardVideoAutoAd.checkAdStatus(AdConfigManager.getInstance().topOnRewardVideo)
                .atTopAdInfo

        // A dynamic slot replaces the current pick only if it has a ready ad and either nothing is
        // picked yet or its eCPM is strictly higher, so ties keep the earlier slot.
        if (SpInitConfig.openDiyAutoReward()) {
            SpInitConfig.getInitConfig().adList.forEach {
                val rewardVideo = ATRewardVideoAd(context, it!!.posId)
                val checkAdStatus = rewardVideo.checkAdStatus()?.atTopAdInfo
                if (checkAdStatus != null) {
                    if (checkRewardVideoAdStatus == null) {
                        defaultRewardVideo = it.posId
                        checkRewardVideoAdStatus = checkAdStatus
                    } else if (checkAdStatus.ecpm > checkRewardVideoAdStatus.ecpm) {
                        defaultRewardVideo = it.posId
                        checkRewardVideoAdStatus = checkAdStatus
                    }
                }
            }
        }

        var halfInsert: String? = AdConfigManager.getInstance().topOnRewardHalfInsert
        var checkHalfAdStatus: ATAdInfo? =
            if (TextUtils.isEmpty(AdConfigManager.getInstance().topOnRewardHalfInsert)) null else ATInterstitialAutoAd.checkAdStatus(
                AdConfigManager.getInstance().topOnRewardHalfInsert
            ).atTopAdInfo

        // 未配置半屏插屏时，全屏插屏也不参与比较
        val checkFullAdStatus: ATAdInfo? =
            if (TextUtils.isEmpty(AdConfigManager.getInstance().topOnRewardHalfInsert)) null else ATInterstitialAutoAd.checkAdStatus(
                AdConfigManager.getInstance().topOnRewardFullInsert
            ).atTopAdInfo

        // The full interstitial replaces the half one when the half has no ready ad or when the
        // full one's eCPM is strictly higher.
        if (checkFullAdStatus != null) {
            if (checkHalfAdStatus == null) {
                halfInsert = AdConfigManager.getInstance().topOnRewardFullInsert
                checkHalfAdStatus = checkFullAdStatus
            } else {
                if (checkFullAdStatus.ecpm > checkHalfAdStatus.ecpm) {
                    halfInsert = AdConfigManager.getInstance().topOnRewardFullInsert
                    checkHalfAdStatus = checkFullAdStatus
                }
            }
        }

        var showVideo = false
        // An interstitial is shown only if one is ready and either no video is ready or its eCPM
        // strictly beats the video's; a tie goes to the video.
        if (checkHalfAdStatus != null
            && (checkRewardVideoAdStatus == null || checkHalfAdStatus.ecpm > checkRewardVideoAdStatus.ecpm)
        ) {
            val isFullInsert =
                !TextUtils.equals(
                    halfInsert,
                    AdConfigManager.getInstance().topOnRewardFullInsert
                )

            TopOnPlug.getInstance()?.showInsertFullAd(
                context, halfInsert, "", callBack, force = false,
                skipIntent = true, fullInsert = isFullInsert
            )
        } else {
            showVideo = true
            TopOnPlug.getInstance()?.showRewardVideoAd(
                context,
                defaultRewardVideo,
                AdConfigManager.getInstance().topOnInsert,
                "",
                callBack
            )
        }

        // After a video from a dynamic slot is shown, that slot's cacheTime is set to 0 and the
        // updated list is saved back into the stored config.
        if (SpInitConfig.openDiyAutoReward()) {
            if (!TextUtils.equals(
                    defaultRewardVideo,
                    AdConfigManager.getInstance().topOnRewardVideo
                ) && showVideo
            ) {
                val adList = SpInitConfig.getInitConfig().adList
                for (bean in adList) {
                    if (TextUtils.equals(defaultRewardVideo, bean!!.posId)) {
                        bean.cacheTime = 0
                        break
                    }
                }
                SpInitConfig.saveInitConfig(SpInitConfig.getInitConfig().setAdList(adList))
                return
            }
        }
    }

    /**
     * 显示信息流广告
     */
    fun showInfoFlowAd(
        context: Context,
        container: ViewGroup,
        callBack: InfoFlowAdCallBack?,
        width: Int,
        height: Int
    ) {
        // With ads off nothing is loaded and the callback is never invoked.
        if (!AdConfig.OPEN_AD) {
            return
        }
        var instance: TopOnPlug? = TopOnPlug.getInstance()
        instance?.loadInfoFlowAd(
            context,
            AdConfigManager.getInstance().topOnInfoFlow,
            container, callBack, width, height
        )
    }

    /**
     * 显示插屏广告
     */
    fun showInsertAd(context: Activity, callBack: RewardVideoAdCallBack?) {
        if (AdConfig.OPEN_AD) {
            if (AppStoreHelper.isAppStore(context)) {
            }
        }
    }

    /**
     * 初始化动态拉取广告ID
     */
    fun initDiyAutoAd(context: Context, adPosId: String) {
        // Registers one extra slot without checking AdConfig.OPEN_AD; initAutoAd calls it only
        // after that check has passed.
        var instance: TopOnPlug? = TopOnPlug.getInstance()
        instance?.initDiyAutoAd(context, adPosId)
    }

    /**
     * 动态拉取广告
     */
    fun initAutoAd(context: Context) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        // An empty TopOn app id skips all registration, including the dynamic slots.
        if (!TextUtils.isEmpty(AdConfigManager.getInstance().topOnAppId)) {
            var instance: TopOnPlug? = TopOnPlug.getInstance()
            instance?.initAutoAd(
                context,
                arrayOf<String>(AdConfigManager.getInstance().topOnRewardVideo),
                arrayOf<String?>(
                    AdConfigManager.getInstance().topOnInsert,
                    AdConfigManager.getInstance().topOnRewardHalfInsert,
                    AdConfigManager.getInstance().topOnRewardFullInsert
                )
            )
            // Dynamic slots are registered one by one after the defaults, and a null entry in the
            // list throws at it!!.
            if (SpInitConfig.openDiyAutoReward()) {
                SpInitConfig.getInitConfig().adList.forEach {
                    initDiyAutoAd(context, it!!.posId)
                }
            }
        }
    }

}
