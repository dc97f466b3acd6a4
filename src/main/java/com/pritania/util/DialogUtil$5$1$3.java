/*
 * Listens to the double-kill critical dialog: confirming plays a reward video whose payout
 * DialogUtil$5$1$3$1 handles by doubling the stored award, and cancelling does nothing.
 */
package com.pritania.util;

import com.pritania.BaseActivity;
import com.pritania.dialog.LoopCriticalDialog;
import com.pritania.entity.ScoreBean;

class DialogUtil$5$1$3 implements LoopCriticalDialog.Listener {

            final DialogUtil$5$1 outer;
            final BaseActivity activity;
            /**
             * The award just shown; its reward score is the base that gets doubled.
             */
            final ScoreBean scoreBean;
            /**
             * Passed on so the doubled award and later requests use the same activity id.
             */
            final String integralActivityId;

            DialogUtil$5$1$3(DialogUtil$5$1 outer, BaseActivity activity, ScoreBean scoreBean, String integralActivityId) {
                this.outer = outer;
                this.activity = activity;
                this.scoreBean = scoreBean;
                this.integralActivityId = integralActivityId;
            }

            @Override
        public void onConfirm() {
                MediaPlayerUtil.showRewardVideoAd(activity, new DialogUtil$5$1$3$1(this));
            }

            @Override
        public void onCancel() {

            }
        }
