/*
 * Handles the payout of the reward video started from the critical loop dialog. It raises the
 * stored critical count, adds a random score and records it with ScoreModel, then branches on the
 * count modulo 30. At 10 it requests a hit record unless one is already stored, and at 0 it
 * fetches a high-price product. Any other value reopens the critical loop dialog.
 */
package com.pritania.util;

import android.app.Activity;

import com.pritania.common.ScoreManager;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

class DialogUtil$3$1 extends RewardVideoAdCallBackImpls {

            final DialogUtil$3 outer;

            DialogUtil$3$1(DialogUtil$3 outer) {
                this.outer = outer;
            }

            @Override
            public void onReward() {
                // The count is raised before the score request, so the check in the callback sees
                // the new value; e.g. going from 29 to 30 takes the high-price branch.
                ScoreManager.getInstance().addCriticalTimes(outer.activity);
                double scorePeedNowTimes = ScoreManager.getInstance().addRandomScore(outer.activity);
                ScoreModel.getInstance().addScore(outer.activity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(scorePeedNowTimes), ScoreModel.TYPE_SCORE_1, scoreBean -> {

                    Activity activity = outer.activity;
                    // every 30 critical hits: a hit record at 10, a high-price prize at 0
                    if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 10) {
                        if (ScoreManager.getInstance().getHitRecordBean(activity) == null) {
                            // Inside the lambda, this is the DialogUtil$3$1 instance; the new
                            // award is passed on for the prize dialog.
                            ScoreModel.getInstance().addHitRecord(activity, outer.integralActivityId, new DialogUtil$3$1$1(this, activity, scoreBean));
                        } else {
                            DialogUtil.showCriticalLoopDialog(activity, scoreBean, outer.integralActivityId);
                        }
                    } else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 20) {
                        DialogUtil.showCriticalLoopDialog(activity, scoreBean, outer.integralActivityId);
                    } else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 0) {
                            // The reply goes to DialogUtil$3$1$2 together with the same activity.
                            RankingModel.getInstance().getHighPriceProduct(outer.integralActivityId, new DialogUtil$3$1$2(this, activity));
                        } else {
                        DialogUtil.showCriticalLoopDialog(activity, scoreBean, outer.integralActivityId);
                    }
                });
            }

        }
