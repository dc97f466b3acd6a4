/*
 * Listens to the critical loop dialog: confirming plays a reward video whose payout DialogUtil$3$1
 * handles, with this activity and integralActivityId kept for it, and cancelling does nothing.
 */
package com.pritania.util;

import android.app.Activity;

import com.pritania.dialog.LoopCriticalDialog;

final class DialogUtil$3 implements LoopCriticalDialog.Listener {

        final Activity activity;
        final String integralActivityId;

        DialogUtil$3(Activity activity, String integralActivityId) {
            this.activity = activity;
            this.integralActivityId = integralActivityId;
        }

        @Override
        public void onConfirm() {
            MediaPlayerUtil.showRewardVideoAd(activity, new DialogUtil$3$1(this));
        }

        @Override
        public void onCancel() {

        }

    }
