/*
 * Listens to the quit dialog of MainActivity: confirming plays a reward video whose payout
 * DialogUtil$10$1 handles, and cancelling finishes the activity.
 */
package com.pritania.util;

import com.pritania.core.main.MainActivity;
import com.pritania.dialog.QuitDialog;

final class DialogUtil$10 implements QuitDialog.Listener {

            final MainActivity mActivity;

            DialogUtil$10(MainActivity mActivity) {
                this.mActivity = mActivity;
            }

            @Override
            public void onConfirm() {
                MediaPlayerUtil.showRewardVideoAd(mActivity, new DialogUtil$10$1(this));
            }

            @Override
            public void onCancel() {
                mActivity.finish();
            }
        }
