/*
 * Handles the payout of the reward video from the get-active dialog. It draws a random score and
 * checks whether the next critical hit lands on a multiple of ten. If it does, it records triple
 * the score and branches on the raised count modulo 30. Otherwise it records the plain score,
 * raises the count and opens the double-kill critical dialog. Both requests use integralActivityId
 * with TYPE_SCORE_9, and in both the count rises only in the reply callback.
 */
package com.pritania.util;

import com.pritania.BaseActivity;
import com.pritania.common.ScoreManager;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

class DialogUtil$5$1 extends RewardVideoAdCallBackImpls {

        final DialogUtil$5 outer;

        DialogUtil$5$1(DialogUtil$5 outer) {
            this.outer = outer;
        }

        @Override
    public void onReward() {
            // Drawn before the check so the same amount is used whether or not it is tripled.
            double scorePeedNowTimes = ScoreManager.getInstance().addRandomScore(outer.activity);

            // every tenth critical hit grants triple the score
            if (ScoreManager.getInstance().getCriticalTimes(outer.activity)>0 && (ScoreManager.getInstance().getCriticalTimes(outer.activity) + 1) % 10 == 0) {
                // The test uses the count before it is raised: with 9 stored, 9 + 1 = 10 takes
                // this branch; with 0 stored nothing is tripled because of the > 0 test.
                ScoreModel.getInstance().addScore(outer.activity, outer.integralActivityId, String.valueOf(scorePeedNowTimes * 3), ScoreModel.TYPE_SCORE_9, scoreBean -> {
                    BaseActivity activity = outer.activity;

                    // Raised inside the reply, so a stored 9 becomes 10 here and takes the
                    // hit-record branch; 19 becomes 20 and 29 becomes 30.
                    ScoreManager.getInstance().addCriticalTimes(activity);

                    if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 10) {
                        if (ScoreManager.getInstance().getHitRecordBean(activity) == null) {
                            // Inside the lambda, this is the DialogUtil$5$1 instance, which the
                            // hit callback keeps as outer.
                            ScoreModel.getInstance().addHitRecord(activity, outer.integralActivityId, new DialogUtil$5$1$1(this, activity, scoreBean));
                        } else {
                            DialogUtil.showCriticalLoopDialog(activity, scoreBean, outer.integralActivityId);
                        }
                    } else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 20) {
                        DialogUtil.showCriticalLoopDialog(activity, scoreBean, outer.integralActivityId);
                    } else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 0) {
                        // The product reply goes to DialogUtil$5$1$2 with the same activity.
                        RankingModel.getInstance().getHighPriceProduct(outer.integralActivityId, new DialogUtil$5$1$2(this, activity));
                    }

                });
            } else {

                // The plain amount, with the same activity id and score type as the tripled
                // request.
                ScoreModel.getInstance().addScore(outer.activity, outer.integralActivityId, String.valueOf(scorePeedNowTimes), ScoreModel.TYPE_SCORE_9, scoreBean -> {
                    BaseActivity activity = outer.activity;
                    ScoreManager.getInstance().addCriticalTimes(activity);

                    // The new award and integralActivityId go to DialogUtil$5$1$3, whose reward
                    // video can then double this award.
                    DialogUtil.showDoubleKillCriticalDialog(activity.getSupportFragmentManager(), scoreBean, new DialogUtil$5$1$3(this, activity, scoreBean, outer.integralActivityId));
                });
            }
        }

    }
