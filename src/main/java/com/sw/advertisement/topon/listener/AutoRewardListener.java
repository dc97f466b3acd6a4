/*
 * Handles auto-loaded rewarded video events from the ad SDK and forwards them to a
 * RewardVideoAdCallBack. Play start dismisses the loading dialog and runs the waterfall group
 * check against the shown ad's eCPM. onReward records statistics, eCPM and report data and sets a
 * flag that the close event reads to decide whether to deliver onReward to the callback. A play
 * failure either retries the rewarded video after a short delay or, when no further waterfall
 * group is available, falls back to an interstitial ad.
 */
package com.sw.advertisement.topon.listener;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.lanrotro.log.KLog;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.sw.advertisement.topon.TopOnHelper;
import com.sw.advertisement.topon.TopOnPlug;
import com.sw.advertisement.topon.TopOnWaterfallFlowGroupHelper;
import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.advertisement.cache.SpAdShowTimes;
import com.sw.basiclib.advertisement.cache.SpRetained;
import com.sw.basiclib.advertisement.cache.SpUserValue;
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.ks_event.KsEventEnum;
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper;
import com.sw.basiclib.analysis.reward_cpm_report.RewardCpmReportHelper;
import com.sw.basiclib.entity.RewardInfoBean;
import com.sw.basiclib.event.anim.AnimStatusEvent;
import com.pritania.event.EventBusHelper;
import com.sw.basiclib.utils.UserTypeHelper;
import com.pritania.dialog.LoadingDialog;

public class AutoRewardListener extends ATRewardVideoAutoEventListener {
    private final String TAG = getClass().getSimpleName();
    private final Activity activity;
    private RewardVideoAdCallBack callback;
    private LoadingDialog loadingDialog;

    private String rewardVideoAdPosId;
    private String interstitialAdPosId;
    private String scenarioId;
    /**
     * Set only by onReward; onRewardedVideoAdClosed delivers the reward only if this became true,
     * so a close with no reward event grants nothing.
     */
    private boolean isReward = false;

    public AutoRewardListener(Activity activity, String rewardVideoAdPosId, String interstitialAdPosId, String scenarioId, RewardVideoAdCallBack callback, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.callback = callback;
        this.loadingDialog = loadingDialog;
        this.rewardVideoAdPosId = rewardVideoAdPosId;
        this.interstitialAdPosId = interstitialAdPosId;
        this.scenarioId = scenarioId;
        this.isReward = false;
    }

    /**
     * 激励视频|视频播放开始
     */
    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        // The dialog reference is dropped after cancel so that the close handler does not cancel
        // it a second time.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (callback != null)
            callback.onAdShow();

        ToastUtil.showWatchAd("看完视频领奖励");

        KLog.e("fuck==" + "UserValue1:" + SpUserValue.getUserValue());
        // The log lines on either side print the stored user value before and after this
        // eCPM-based check.
        TopOnWaterfallFlowGroupHelper.checkWaterfallFlowGroup(TopOnHelper.getEcpm(atAdInfo));
        KLog.e("fuck==" + "UserValue2:" + SpUserValue.getUserValue());
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        // End of playback is only passed on as onAdComplete; the reward itself waits for onReward
        // and the close event.
        if (callback != null)
            callback.onAdComplete();
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        // The callback receives onError once, inside rewardVideoError.
        rewardVideoError(activity, rewardVideoAdPosId, interstitialAdPosId, callback, adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        // AnimStatusEvent(true) is posted on every close, rewarded or not.
        EventBusHelper.post(new AnimStatusEvent(true));
        if (isReward) {
            if (callback != null)
                callback.onReward();
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        callback.onAdClicked();
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        Log.e(TAG, atAdInfo.toString());

        // The reward is only flagged here; the callback's onReward waits for the close event.
        isReward = true;

//        umeng
        if (SpRetained.isRegisterFirstDay()) {//留存
            //第一次注册
            StatisticsHelper.onEventObject(activity, "ad_reward");
        } else {
            // The event name depends on SpRetained.isRegisterFirstDay(): ad_reward on that first
            // day, retained_ad_reward otherwise.
            StatisticsHelper.onEventObject(activity, "retained_ad_reward");
        }

        // Each reward event stores its eCPM as the last reward value and adds one to the rewarded
        // video show count.
        SpAdShowTimes.setLastRewardCpm(TopOnHelper.getEcpm(atAdInfo));
        SpAdShowTimes.addRewardVideoShowTime();

        // The bean captures AdConfig.FIRST_OPEN_APP as a string before the flag is cleared at the
        // end of this method, and the same bean goes to both report helpers.
        RewardInfoBean rewardInfoBean = new RewardInfoBean(String.valueOf(TopOnHelper.getEcpm(atAdInfo)),
                TopOnHelper.getAdn(atAdInfo),
                TopOnHelper.getRewardSegmentName(atAdInfo),
                String.valueOf(AdConfig.FIRST_OPEN_APP),
                UserTypeHelper.getUserType(),
                AdType.REWARD_VIDEO);
        RewardCpmReportHelper.addRewardCpmInfo(rewardInfoBean);
        AppStoreTfHelper.addRewardCpmInfo(rewardInfoBean);

//        快手拉活统计
        KsEventReportHelper.apiReport(activity, KsEventEnum.WATCH_AD);

        // Cleared last so that the bean and reports above still see the first-open value; later
        // rewards report false.
        AdConfig.FIRST_OPEN_APP = false;
    }


    /**
     * @param activity activity
     * @param back     回调
     * @param erMsg    错误信息
     */
    private void rewardVideoError(Activity activity, String rewardVideoAdPosId, String interstitialAdPosId, RewardVideoAdCallBack back, String erMsg) {
//        加载下一个分组
        boolean isNext = TopOnWaterfallFlowGroupHelper.checkNextWaterfallFlowGroup();
        // With no further waterfall group, rewarded video is abandoned: AnimStatusEvent(true) is
        // posted and an interstitial is shown with the same callback.
        if (!isNext) {//没有下一个瀑布流分组
            EventBusHelper.post(new AnimStatusEvent(true));
            TopOnPlug.getInstance().showInsertFullAd(activity,
                    interstitialAdPosId,
                    scenarioId,
                    back,
                    true,
                    false,
                    true);
        } else {
            // Otherwise the rewarded video is requested again after 300 ms with the same ad ids,
            // scenario and callback.
            new Handler().postDelayed(() -> {
                TopOnPlug.getInstance().showRewardVideoAd(activity,
                        rewardVideoAdPosId,
                        interstitialAdPosId,
                        scenarioId,
                        back);
            }, 300L);
        }
        // onError is reported in both branches, so the callback learns of the failure even while a
        // retry or interstitial is pending.
        back.onError("load RewardVideo  AdError.message: " + erMsg);
        KLog.e("fuck==" + "load RewardVideo  AdError.message: " + erMsg);
    }

}
