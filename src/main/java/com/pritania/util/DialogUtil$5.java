/*
 * Listens to the get-active dialog: onGetCoin plays a reward video whose payout DialogUtil$5$1
 * handles, with this activity and integralActivityId kept for it.
 */
package com.pritania.util;

import com.pritania.BaseActivity;
import com.pritania.dialog.GetActiveDialog;

final class DialogUtil$5 implements GetActiveDialog.Listener {

        final BaseActivity activity;
        final String integralActivityId;

        DialogUtil$5(BaseActivity activity, String integralActivityId) {
            this.activity = activity;
            this.integralActivityId = integralActivityId;
        }

        @Override
        public void onGetCoin() {
            // Passing this gives the ad callback access to activity and integralActivityId.
            MediaPlayerUtil.showRewardVideoAd(activity, new DialogUtil$5$1(this));
        }

    }
