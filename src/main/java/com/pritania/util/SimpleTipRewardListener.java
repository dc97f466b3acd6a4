/*
 * Awards a random score when the simple tip dialog is confirmed and its rewarded video completes,
 * posting it under the integral activity id passed in. The critical counter that ScoreManager
 * keeps decides the amount: one short of a multiple of ten gives a tripled post, and any other
 * value gives the plain amount followed by a double-kill offer. Every successful post advances the
 * counter. Its value modulo 30 then chooses a prize or loop dialog at 10, a loop dialog at 20, or
 * a high-price product dialog at 0. Accepting the double-kill offer plays another ad, posts double
 * the returned reward score, and runs that dispatch with a loop-dialog default.
 */
package com.pritania.util;

import android.content.Intent;

import com.pritania.BaseActivity;
import com.pritania.activity.ShareActivity;
import com.pritania.common.ScoreManager;
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity;
import com.pritania.dialog.LoopCriticalDialog;
import com.pritania.dialog.SimpleTipDialog;
import com.pritania.entity.GetHitBean;
import com.pritania.entity.Product;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RefreshFlowEvent;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

/**
 * The integral activity id takes the place of a product pid: it is sent with the first score post,
 * the hit record, the loop dialogs and the high-price lookup.
 */
final class SimpleTipRewardListener implements SimpleTipDialog.Listener {
    final BaseActivity activity;
    final String integralActivityId;

    SimpleTipRewardListener(BaseActivity activity, String integralActivityId) {
        this.activity = activity;
        this.integralActivityId = integralActivityId;
    }

    /**
     * Scoring starts only from the ad's onReward, never from the confirm itself.
     */
    @Override
    public void onConfirm() {
        MediaPlayerUtil.showRewardVideoAd(activity, new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                // The returned double becomes either the tripled or the plain amount posted below.
                double score = ScoreManager.getInstance().addRandomScore(activity);

                // Every tenth critical hit grants triple the random score
                if (ScoreManager.getInstance().getCriticalTimes(activity) > 0 && (ScoreManager.getInstance().getCriticalTimes(activity) + 1) % 10 == 0) {
                    // For a counter of 19 this is taken because 20 is a multiple of ten, and a
                    // draw of 2.0 is posted as "6.0"; a counter of 0 is excluded by the positive
                    // check.
                    ScoreModel.getInstance().addScore(activity, integralActivityId, String.valueOf(3 * score), ScoreModel.TYPE_SCORE_9, scoreBean -> {
                        // The bump waits for the server's scoreBean, and the modulo checks that
                        // follow see the advanced value.
                        ScoreManager.getInstance().addCriticalTimes(activity);
                        // With one added per bump, 19 becomes 20 and goes to the loop-dialog
                        // milestone below, while 9 becomes 10 and enters this hit-record
                        // milestone.
                        if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 10) {
                            // The hit record is fetched only when none is stored; otherwise the
                            // loop dialog replaces the prize.
                            if (ScoreManager.getInstance().getHitRecordBean(activity) == null) {
                                // A failed hit-record request is swallowed, so this milestone can
                                // pass with no dialog.
                                ScoreModel.getInstance().addHitRecord(activity, integralActivityId, new CommonCallBack<GetHitBean>() {
                                    @Override
                                    public void onCallBack(GetHitBean bean) {
                                        if (bean != null) {
                                            // Flow subscribers are notified before the prize
                                            // dialog appears.
                                            EventBusHelper.post(new RefreshFlowEvent());
                                            DialogUtil.showCriticalPrizeDialog(activity, bean, scoreBean, true, index -> {
                                                // Index 0 to 2 goes to ShareActivity, and larger
                                                // indexes open ZeroBiddingReceiveActivity for the
                                                // hit, tagged "critical".
                                                if (index < 3) {
                                                    activity.startActivity(new Intent(activity, ShareActivity.class));
                                                } else {
                                                    ZeroBiddingReceiveActivity.start(activity, bean.getId(), bean.getName(), bean.getImg(), bean.getTypeId(), "critical");
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                    }
                                });
                            } else {
                                // An existing hit record sends this milestone to the same loop
                                // dialog used at 20.
                                DialogUtil.showCriticalLoopDialog(activity, scoreBean, integralActivityId);
                            }
                        } else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 20) {
                            DialogUtil.showCriticalLoopDialog(activity, scoreBean, integralActivityId);
                        } else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 0) {
                            // The integral activity id is passed where the lookup expects an id,
                            // and a failure shows nothing.
                            RankingModel.getInstance().getHighPriceProduct(integralActivityId, new CommonCallBack<Product>() {
                                @Override
                                public void onCallBack(Product product) {
                                    // The dialog shows the product returned by the lookup.
                                    DialogUtil.showCriticalLoopPidDialog(activity, product);
                                }

                                @Override
                                public void onError() {
                                }
                            });
                        }
                    });
                } else {
                    // The plain path sends the draw unchanged, bumps the counter, then always
                    // offers the double-kill dialog.
                    ScoreModel.getInstance().addScore(activity, integralActivityId, String.valueOf(score), ScoreModel.TYPE_SCORE_9, scoreBean -> {
                        ScoreManager.getInstance().addCriticalTimes(activity);
                        // Its cancel does nothing, so the first award stands alone.
                        DialogUtil.showDoubleKillCriticalDialog(activity.getSupportFragmentManager(), scoreBean, new LoopCriticalDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                // The doubled award depends on this second ad reaching onReward.
                                MediaPlayerUtil.showRewardVideoAd(activity, new RewardVideoAdCallBackImpls() {
                                    @Override
                                    public void onReward() {
                                        // The double comes from the reward score in the first
                                        // post's response and is filed under ID_ADD_SCORE_4 with
                                        // TYPE_SCORE_1; a reward score of 3 is sent as "6.0".
                                        ScoreModel.getInstance().addScore(activity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(scoreBean.getRewardScore() * 2.0), ScoreModel.TYPE_SCORE_1, bean -> {
                                                // Taking both ads advances the counter twice in one
                                                // round, with one per bump, so 28 becomes 29 and
                                                // then 30, a residue of 0.
                                                ScoreManager.getInstance().addCriticalTimes(activity);
                                                if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 10) {
                                                    if (ScoreManager.getInstance().getHitRecordBean(activity) == null) {
                                                        // The hit record still goes under the integral
                                                        // activity id, even though the doubled score was
                                                        // posted under ID_ADD_SCORE_4.
                                                        ScoreModel.getInstance().addHitRecord(activity, integralActivityId, new CommonCallBack<GetHitBean>() {
                                                            @Override
                                                            public void onCallBack(GetHitBean getHitBean) {
                                                                if (getHitBean != null) {
                                                                    EventBusHelper.post(new RefreshFlowEvent());
                                                                    // The prize dialog carries the bean from the doubled
                                                                    // post, not the first scoreBean.
                                                                    DialogUtil.showCriticalPrizeDialog(activity, getHitBean, bean, true, index -> {
                                                                        if (index < 3) {
                                                                            activity.startActivity(new Intent(activity, ShareActivity.class));
                                                                        } else {
                                                                            ZeroBiddingReceiveActivity.start(activity, getHitBean.getId(), getHitBean.getName(), getHitBean.getImg(), getHitBean.getTypeId(), "critical");
                                                                        }
                                                                    });
                                                                }
                                                            }

                                                            @Override
                                                            public void onError() {

                                                            }
                                                        });
                                                    } else {
                                                        DialogUtil.showCriticalLoopDialog(activity, bean, integralActivityId);
                                                    }
                                                } else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 20) {
                                                    DialogUtil.showCriticalLoopDialog(activity, bean, integralActivityId);
                                                } else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 0) {
                                                    // At residue 0, the lookup keyed by the integral
                                                    // activity id feeds the product dialog.
                                                    RankingModel.getInstance().getHighPriceProduct(integralActivityId, new CommonCallBack<Product>() {
                                                        @Override
                                                        public void onCallBack(Product product) {
                                                            DialogUtil.showCriticalLoopPidDialog(activity, product);
                                                        }

                                                        @Override
                                                        public void onError() {

                                                        }
                                                    });
                                                } else {
                                                    // Any other residue falls back to the loop dialog,
                                                    // which the tripled path never does.
                                                    DialogUtil.showCriticalLoopDialog(activity, bean, integralActivityId);
                                                }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    });
                }
            }
        });
    }

    /**
     * Declining the tip dialog leaves score and counter untouched.
     */
    @Override
    public void onCancel() {

    }
}
