/*
 * Listens to the double-score tip dialog shown on the quit path: confirming plays another reward
 * video, which DialogUtil$10$1$1$1 handles by doubling the earlier award, and cancelling does
 * nothing.
 */
package com.pritania.util;

import com.pritania.core.main.MainActivity;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.entity.ScoreBean;

class DialogUtil$10$1$1 implements ScoreChangeTipDialog.Listener {

                final DialogUtil$10$1 outer;
                final MainActivity mActivity;
                /**
                 * The award just granted; its reward score is the base that gets doubled.
                 */
                final ScoreBean scoreBean;

                DialogUtil$10$1$1(DialogUtil$10$1 outer, MainActivity mActivity, ScoreBean scoreBean) {
                    this.outer = outer;
                    this.mActivity = mActivity;
                    this.scoreBean = scoreBean;
                }

                @Override
            public void onConfirm() {
                    // Passing this lets the ad callback reach mActivity and scoreBean.
                    MediaPlayerUtil.showRewardVideoAd(mActivity, new DialogUtil$10$1$1$1(this));
                }

                @Override
                public void onCancel() {

                }
            }
