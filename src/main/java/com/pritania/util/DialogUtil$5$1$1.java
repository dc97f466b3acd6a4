/*
 * Receives the hit record requested on the triple-score path when the critical count reaches 10 in
 * a 30-hit cycle. A non-null record posts a RefreshFlowEvent and opens the critical prize dialog.
 * A choice below 3 opens ShareActivity, and any other choice opens ZeroBiddingReceiveActivity with
 * the record's fields and the tag "critical". A null record or an error shows nothing.
 */
package com.pritania.util;

import android.content.Intent;

import com.pritania.BaseActivity;
import com.pritania.activity.ShareActivity;
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity;
import com.pritania.entity.GetHitBean;
import com.pritania.entity.ScoreBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RefreshFlowEvent;
import com.pritania.plugs.CommonCallBack;

class DialogUtil$5$1$1 implements CommonCallBack<GetHitBean> {

        final DialogUtil$5$1 outer;
        final BaseActivity activity;
        /**
         * The award from the tripled score request, shown in the prize dialog.
         */
        final ScoreBean scoreBean;

        DialogUtil$5$1$1(DialogUtil$5$1 outer, BaseActivity activity, ScoreBean scoreBean) {
            this.outer = outer;
            this.activity = activity;
            this.scoreBean = scoreBean;
        }

        @Override
        public void onCallBack(GetHitBean obj) {
            if (obj != null) {
                EventBusHelper.post(new RefreshFlowEvent());
                DialogUtil.showCriticalPrizeDialog(activity, obj, scoreBean, true, (i) -> {
                    if (i < 3) {
                        activity.startActivity(new Intent(activity, ShareActivity.class));
                    } else {
                        ZeroBiddingReceiveActivity.start(activity, obj.getId(), obj.getName(), obj.getImg(), obj.getTypeId(), "critical");
                    }
                });
            }
        }

        @Override
        public void onError() {


        }
    }
