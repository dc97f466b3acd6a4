/*
 * Reward-video callback that runs once the reward is granted. It records a reward_ad_luck_draw
 * statistics event and asks ScoreModel to credit twice the score held by the enclosing scoreBean,
 * sent as a decimal string (150 becomes "300.0"). It then shows the loop dialog with the credited
 * amount truncated to int.
 */
package com.pritania.activity;

import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.model.ScoreModel;
import com.pritania.util.DialogUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

class LuckyWheelActivity$2$1$1 extends RewardVideoAdCallBackImpls {
    final LuckyWheelActivity$2$1 owner;

    LuckyWheelActivity$2$1$1(LuckyWheelActivity$2$1 outer) {
        super();
        owner = outer;
    }

    @Override
    public void onReward() {
        StatisticsHelper.onEventObject(owner.this$1.this$0, "reward_ad_luck_draw");
        ScoreModel.getInstance().addScore(owner.this$1.this$0, ScoreModel.ID_ADD_SCORE_4, String.valueOf(owner.val$scoreBean.getRewardScore() * 2.0),
                ScoreModel.TYPE_SCORE_1, scoreBean -> DialogUtil.showLoopDialog(owner.this$1.this$0,
                        (int) scoreBean.getRewardScore(), false));
    }
}
