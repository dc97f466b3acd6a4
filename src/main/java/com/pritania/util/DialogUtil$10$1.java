/*
 * Runs when the reward video started from the quit dialog pays out. Below a stored score of 8500
 * it adds a random score through ScoreManager, records it with ScoreModel and offers the
 * double-kill dialog wired to DialogUtil$10$1$1. At 8500 or more it picks a loop number from the
 * activity count stored in SpActive, records activity through ActiveModel and then shows the
 * active loop dialog.
 */
package com.pritania.util;

import com.pritania.common.ScoreManager;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.cache.active.SpActive;

class DialogUtil$10$1 extends RewardVideoAdCallBackImpls {

                final DialogUtil$10 outer;

                DialogUtil$10$1(DialogUtil$10 outer) {
                    this.outer = outer;
                }

                @Override
                public void onReward() {
                    if (ScoreManager.getInstance().getScore() < 8500) {
                        // The double returned here is the amount sent to ScoreModel just below, as
                        // a string.
                        double scorePeedNowTimes = ScoreManager.getInstance().addRandomScore(outer.mActivity);

                        String finalScoreType = ScoreModel.TYPE_SCORE_1;
                        ScoreModel.getInstance().addScore(outer.mActivity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(scorePeedNowTimes), finalScoreType, scoreBean -> {
                            // Inside the lambda, this is still the DialogUtil$10$1 instance; the
                            // dialog shows the server's reward score cast to int.
                            DialogUtil.showDoubleKillDialog(outer.mActivity.getSupportFragmentManager(), (int) scoreBean.getRewardScore(), false, new DialogUtil$10$1$1(this, outer.mActivity, scoreBean));
                        });
                    } else {
                        // higher stored activity gives a smaller loop number
                        int loopNum = 10;
                        // Thresholds are checked from the top, so a count of 120 gets 4, 49 gets
                        // 8, and any count under 10 keeps 10.
                        int count = SpActive.getActive();
                        if (count >= 150) {
                            loopNum = 3;
                        } else if (count >= 100) {
                            loopNum = 4;
                        } else if (count >= 50) {
                            loopNum = 5;
                        } else if (count >= 10) {
                            loopNum = 8;
                        }
                        // A copy is needed because loopNum is reassigned, so the lambda cannot
                        // capture it.
                        int finalLoopNum = loopNum;
                        // The same loop number goes to addActiveCheckLogin and to the dialog shown
                        // once it answers.
                        ActiveModel.getInstance().addActiveCheckLogin(outer.mActivity, ActiveModel.TYPE_ACTIVE_DETAINMENT, loopNum, true, bean -> {
                            DialogUtil.showActiveLoopDialog(outer.mActivity, finalLoopNum);
                        });
                    }
                }
            }
