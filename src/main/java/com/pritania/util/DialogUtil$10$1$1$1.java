/*
 * Runs when the second reward video on the quit path pays out: it asks ScoreModel to add twice the
 * earlier award and then shows the loop dialog with the reward score the server sends back.
 */
package com.pritania.util;

import com.pritania.model.ScoreModel;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

class DialogUtil$10$1$1$1 extends RewardVideoAdCallBackImpls {

                final DialogUtil$10$1$1 outer;

                DialogUtil$10$1$1$1(DialogUtil$10$1$1 outer) {
                    this.outer = outer;
                }

                @Override
                public void onReward() {
                    // The amount is the earlier award's reward score times two, sent as a string;
                    // e.g. a reward score of 150 requests 300.
                    ScoreModel.getInstance().addScore(outer.mActivity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(outer.scoreBean.getRewardScore() * 2), ScoreModel.TYPE_SCORE_1, scoreBean -> {
                        DialogUtil.showLoopDialog(outer.mActivity, (int) scoreBean.getRewardScore(), false);
                    });
                }
            }
