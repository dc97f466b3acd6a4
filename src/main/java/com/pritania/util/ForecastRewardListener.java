/*
 * Runs a rewarded-video scoring chain when the forecast dialog is confirmed. After the ad rewards,
 * a random score is drawn from ScoreManager and posted through ScoreModel under the product's pid.
 * The score is tripled or sent as-is depending on the critical counter that ScoreManager holds.
 * Each successful post bumps that counter, and the new value modulo 30 picks a follow-up: a prize
 * or loop dialog at 10, a loop dialog at 20, and a high-price product dialog at 0. The plain path
 * first offers a double-kill dialog, whose confirmation plays a second ad and posts twice the
 * returned reward score before the same dispatch runs.
 */
package com.pritania.util;

import android.content.Intent;

import com.pritania.BaseActivity;
import com.pritania.activity.ShareActivity;
import com.pritania.common.ScoreManager;
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity;
import com.pritania.dialog.ForecastDialog;
import com.pritania.dialog.LoopCriticalDialog;
import com.pritania.entity.GetHitBean;
import com.pritania.entity.Product;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RefreshFlowEvent;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

/**
 * The activity hosts every ad, dialog, launch and ScoreManager call, and the product's pid is the
 * id sent with score posts, hit records and the high-price lookup.
 */
final class ForecastRewardListener implements ForecastDialog.Listener {
    final BaseActivity activity;
    final Product product;

    ForecastRewardListener(BaseActivity activity, Product product) {
        this.activity = activity;
        this.product = product;
    }

    /**
     * Only a confirm starts the chain, and nothing is scored or counted until the rewarded ad
     * calls onReward.
     */
    @Override
    public void onConfirm() {
        MediaPlayerUtil.showRewardVideoAd(activity, new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                // The drawn amount is reused below, either tripled or unchanged, as the string
                // sent to ScoreModel.
                double score = ScoreManager.getInstance().addRandomScore(activity);

                // Every tenth critical hit grants triple the random score
                if (ScoreManager.getInstance().getCriticalTimes(activity) > 0 && (ScoreManager.getInstance().getCriticalTimes(activity) + 1) % 10 == 0) {
                    // Taken when the counter is positive and one short of a multiple of ten, for
                    // example 9 or 19, so a draw of 1.5 is sent as "4.5"; a counter of 0 always
                    // takes the plain path.
                    ScoreModel.getInstance().addScore(activity, String.valueOf(product.getPid()), String.valueOf(3 * score), ScoreModel.TYPE_SCORE_9, scoreBean -> {
                        // The counter is bumped only after the post returns a scoreBean, so every
                        // check below reads the bumped value rather than the one tested above.
                        ScoreManager.getInstance().addCriticalTimes(activity);
                        // With one added per bump, a counter of 9 becomes 10 here and lands on the
                        // first milestone; residues other than 10, 20 and 0 show nothing in this
                        // tripled path.
                        if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 10) {
                            // A hit record is requested only while ScoreManager holds none; once
                            // one exists, the loop dialog is shown instead.
                            if (ScoreManager.getInstance().getHitRecordBean(activity) == null) {
                                // The hit record is filed under the product's pid, and an error
                                // leaves the user with no dialog.
                                ScoreModel.getInstance().addHitRecord(activity, String.valueOf(product.getPid()), new CommonCallBack<GetHitBean>() {
                                    @Override
                                    public void onCallBack(GetHitBean bean) {
                                        // A null hit bean posts no refresh and shows no prize.
                                        if (bean != null) {
                                            // The refresh event goes out through EventBusHelper
                                            // before the prize dialog is shown.
                                            EventBusHelper.post(new RefreshFlowEvent());
                                            DialogUtil.showCriticalPrizeDialog(activity, bean, scoreBean, true, index -> {
                                                    // An index below 3 opens ShareActivity, and any
                                                    // other index opens ZeroBiddingReceiveActivity with
                                                    // the hit's id, name, image, type and the source tag
                                                    // "critical".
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
                                // This is the same loop dialog as at the 20 milestone, here
                                // carrying the tripled-score bean.
                                DialogUtil.showCriticalLoopDialog(activity, scoreBean, String.valueOf(product.getPid()));
                            }
                        } else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 20) {
                            DialogUtil.showCriticalLoopDialog(activity, scoreBean, String.valueOf(product.getPid()));
                        } else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 0) {
                            // At the third milestone, a higher-priced product is looked up for
                            // this pid.
                            RankingModel.getInstance().getHighPriceProduct(String.valueOf(product.getPid()), new CommonCallBack<Product>() {
                                @Override
                                public void onCallBack(Product product) {
                                    // The callback parameter shadows the field, so the dialog gets
                                    // the fetched product and not the one this listener holds.
                                    DialogUtil.showCriticalLoopPidDialog(activity, product);
                                }

                                @Override
                                public void onError() {

                                }
                            });
                        }
                    });
                } else {
                    // The drawn score is posted unchanged, and the double-kill offer follows
                    // whatever the counter reads.
                    ScoreModel.getInstance().addScore(activity, String.valueOf(product.getPid()), String.valueOf(score), ScoreModel.TYPE_SCORE_9, scoreBean -> {
                        ScoreManager.getInstance().addCriticalTimes(activity);
                        // The dialog is shown through the activity's support FragmentManager, and
                        // cancelling it keeps only the first award.
                        DialogUtil.showDoubleKillCriticalDialog(activity.getSupportFragmentManager(), scoreBean, new LoopCriticalDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                // Confirming plays a second rewarded ad, and the doubled award is
                                // posted only from its onReward.
                                MediaPlayerUtil.showRewardVideoAd(activity, new RewardVideoAdCallBackImpls() {
                                    @Override
                                    public void onReward() {
                                        // This doubles the server-returned reward score, not the
                                        // local draw, under ID_ADD_SCORE_4 and TYPE_SCORE_1
                                        // instead of the pid; a reward score of 5 is sent as
                                        // "10.0".
                                        ScoreModel.getInstance().addScore(activity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(scoreBean.getRewardScore() * 2.0), ScoreModel.TYPE_SCORE_1, bean -> {
                                                // This is the second bump in this path, so with one
                                                // per bump a counter of 8 reaches 9 after the first
                                                // post and 10 here.
                                                ScoreManager.getInstance().addCriticalTimes(activity);
                                                if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 10) {
                                                    if (ScoreManager.getInstance().getHitRecordBean(activity) == null) {
                                                        ScoreModel.getInstance().addHitRecord(activity, String.valueOf(product.getPid()), new CommonCallBack<GetHitBean>() {
                                                            @Override
                                                            public void onCallBack(GetHitBean getHitBean) {
                                                                if (getHitBean != null) {
                                                                    EventBusHelper.post(new RefreshFlowEvent());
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
                                                        DialogUtil.showCriticalLoopDialog(activity, bean, String.valueOf(product.getPid()));
                                                    }
                                                } else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 20) {
                                                    DialogUtil.showCriticalLoopDialog(activity, bean, String.valueOf(product.getPid()));
                                                } else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 0) {
                                                    // The lookup uses the listener's pid, while the
                                                    // shadowing parameter below is the fetched product.
                                                    RankingModel.getInstance().getHighPriceProduct(String.valueOf(product.getPid()), new CommonCallBack<Product>() {
                                                        @Override
                                                        public void onCallBack(Product product) {
                                                            DialogUtil.showCriticalLoopPidDialog(activity, product);
                                                        }

                                                        @Override
                                                        public void onError() {

                                                        }
                                                    });
                                                } else {
                                                    // Unlike the tripled path, every non-milestone
                                                    // residue here still shows the loop dialog with the
                                                    // doubled-score bean.
                                                    DialogUtil.showCriticalLoopDialog(activity, bean, String.valueOf(product.getPid()));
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

    @Override
    public void onCancel() {

    }
}
