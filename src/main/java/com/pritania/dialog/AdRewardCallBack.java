/*
 * Reduces the reward-video callbacks to two overridable hooks. Subclasses override onRewardSuccess
 * or onDismiss instead of onReward and onError.
 */
package com.pritania.dialog;

import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

/**
 * Reward-video callback for dialogs that only care how the video ended: onRewardSuccess when the
 * reward is paid, onDismiss when the video fails without a reward. Both do nothing by default.
 */
public class AdRewardCallBack extends RewardVideoAdCallBackImpls {

    @Override
    public void onReward() {
        onRewardSuccess();
    }

    @Override
    public void onError(String msg) {
        // The error text is dropped, so onDismiss cannot tell why the video failed.
        onDismiss();
    }

    public void onDismiss() {
    }

    public void onRewardSuccess() {
    }
}
