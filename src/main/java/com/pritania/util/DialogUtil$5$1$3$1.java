/*
 * Handles the payout of the reward video offered by the double-kill critical dialog. It asks
 * ScoreModel to add twice the earlier award, and only when that reply arrives does it raise the
 * stored critical count and branch on it modulo 30. At 10 it requests a hit record unless one is
 * stored, and at 0 it fetches a high-price product. Any other value reopens the critical loop
 * dialog.
 */
package com.pritania.util;

import com.pritania.BaseActivity;
import com.pritania.common.ScoreManager;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

class DialogUtil$5$1$3$1 extends RewardVideoAdCallBackImpls {

                final DialogUtil$5$1$3 outer;

                DialogUtil$5$1$3$1(DialogUtil$5$1$3 outer) {
                    this.outer = outer;
                }

                @Override
            public void onReward() {

                    // e.g. an earlier reward score of 40 requests 80; scoreBean2 keeps the new
                    // award apart from outer.scoreBean.
                    ScoreModel.getInstance().addScore(outer.activity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(outer.scoreBean.getRewardScore() * 2), ScoreModel.TYPE_SCORE_1, scoreBean2 -> {
                        BaseActivity activity = outer.activity;
                        // The count rises inside the reply callback, so the modulo checks below
                        // see the raised value.
                        ScoreManager.getInstance().addCriticalTimes(activity);
                        if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 10) {
                            if (ScoreManager.getInstance().getHitRecordBean(activity) == null) {
                                // Inside the lambda, this is the DialogUtil$5$1$3$1 instance,
                                // which the hit callback keeps as outer.
                                ScoreModel.getInstance().addHitRecord(activity, outer.integralActivityId, new DialogUtil$5$1$3$1$1(this, activity, scoreBean2));
                            } else {
                                DialogUtil.showCriticalLoopDialog(activity, scoreBean2, outer.integralActivityId);
                            }
                        } else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 20) {
                            DialogUtil.showCriticalLoopDialog(activity, scoreBean2, outer.integralActivityId);
                        } else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 0) {
                            RankingModel.getInstance().getHighPriceProduct(outer.integralActivityId, new DialogUtil$5$1$3$1$2(this, activity));
                        } else {
                            DialogUtil.showCriticalLoopDialog(activity, scoreBean2, outer.integralActivityId);
                        }
                    });
                }
            }
