/*
 * Receives the hit record requested when the critical count reaches 10 in a 30-hit cycle. A
 * non-null record posts a RefreshFlowEvent, then opens the critical prize dialog. That dialog's
 * integer choice sends the user either to ShareActivity or to ZeroBiddingReceiveActivity for the
 * record's item. A null record or an error shows nothing.
 */
package com.pritania.util;

import android.app.Activity;
import android.content.Intent;

import com.pritania.activity.ShareActivity;
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity;
import com.pritania.entity.GetHitBean;
import com.pritania.entity.ScoreBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RefreshFlowEvent;
import com.pritania.plugs.CommonCallBack;

class DialogUtil$3$1$1 implements CommonCallBack<GetHitBean> {

                    final DialogUtil$3$1 outer;
                    final Activity activity;
                    /**
                     * The award that led to this hit, shown again in the prize dialog.
                     */
                    final ScoreBean scoreBean;

                    DialogUtil$3$1$1(DialogUtil$3$1 outer, Activity activity, ScoreBean scoreBean) {
                        this.outer = outer;
                        this.activity = activity;
                        this.scoreBean = scoreBean;
                    }

                    @Override
                    public void onCallBack(GetHitBean obj) {
                        if (obj != null) {
                            // Posted before the prize dialog opens.
                            EventBusHelper.post(new RefreshFlowEvent());
                            DialogUtil.showCriticalPrizeDialog(activity, obj, scoreBean, true, (i) -> {
                                // Choices 0 to 2 go to sharing; e.g. 2 opens ShareActivity, while
                                // 3 or more receives the item.
                                if (i < 3) {
                                    activity.startActivity(new Intent(activity, ShareActivity.class));
                                } else {
                                    // The record's id, name, image and type id are passed with the
                                    // source tag "critical".
                                    ZeroBiddingReceiveActivity.start(activity, obj.getId(), obj.getName(), obj.getImg(), obj.getTypeId(), "critical");
                                }
                            });
                        }
                    }

                    @Override
                    public void onError() {

                    }
                }
