/*
 * Fetches the user's sign-in data through SignInModel and drives a chain of dialogs from it: the
 * sign-in dialog, then a result, supplementary-sign, welfare-choice or give-up dialog, or the
 * money exchange screen, depending on the day value the dialog reports back. querySignData shows
 * the sign-in dialog whenever data arrives. openSignAtMain shows it only if today is not yet
 * signed, and otherwise updates the sign-in ball status. Several follow-up dialogs call
 * querySignData again to refetch and reopen the sign-in dialog with fresh data, while the caller's
 * SignListener hears onClose when the fetch fails, returns null, or the sign-in dialog reports
 * closing.
 */
package com.pritania.util;

import androidx.fragment.app.FragmentManager;

import com.pritania.BaseActivity;
import com.pritania.activity.MoneyExchangeInfoActivity;
import com.pritania.common.BallManager;
import com.pritania.common.SignInManager;
import com.pritania.dialog.GiveUpSupSignInDialog;
import com.pritania.dialog.SignInDialog;
import com.pritania.entity.SignDataBean;
import com.pritania.entity.SignResultBean;
import com.pritania.event.BallStatusEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.model.SignInModel;
import com.pritania.plugs.CommonCallBack;

public class SignHelper {
    /**
     * onClose is the only signal back to the caller; nothing here reports whether a sign actually
     * happened or which dialog came next.
     */
    public interface SignListener {
        void onClose();
    }


    /**
     * Opens the sign-in dialog whenever data arrives, even when today is already signed; this is
     * also the entry the follow-up dialogs use to refresh and reopen it.
     */
    public static void querySignData(BaseActivity activity, SignListener listener) {
        SignInModel.getInstance().getSigns(activity, new CommonCallBack<SignDataBean>() {
            @Override
            public void onCallBack(SignDataBean data) {
                // A null payload is handled like an error: no dialog is shown, only onClose, so
                // the caller is not left waiting.
                if (data != null) {
                    // The four data fields go straight to the dialog, which decides what to
                    // display; the listener below maps the dialog's outcomes to the next screen.
                    DialogUtil.showSignInDialog(activity.getSupportFragmentManager(),
                            data.getSign(),
                            data.getTodaySign(),
                            data.getSupSign(),
                            data.isSixHasExchange(),
                            new SignInDialog.OnSignInListener() {
                                @Override
                                public void onSign(int signDays, SignResultBean signResultBean) {
                                    // Thresholds are checked from highest down, so their order
                                    // matters: signDays 25 takes only this branch, 15 skips it and
                                    // lands in the >= 12 branch, and 5 falls to the plain result
                                    // dialog. Reaching 20 records the seven-day status as 1 and
                                    // opens the welfare choice dialog with argument 3.
                                    if (signDays >= 20) {//签到第7天
                                        SignInManager.getInstance().setStatusReceive7Days(1);
                                        DialogUtil.showChoiceWelfareDialog(activity.getSupportFragmentManager(), 3);
                                    } else if (signDays >= 12) {//签到第6天
                                        // In the >= 12 range the result picks the path: only when
                                        // both getGetIntegral() and getActivity() are positive is
                                        // the supplementary result dialog shown, and its
                                        // completion refetches through querySignData; if either is
                                        // zero or less, the six-day status is set to 1 and the
                                        // money exchange screen opens instead.
                                        if (signResultBean.getGetIntegral() > 0 && signResultBean.getActivity() > 0) {
                                            DialogUtil.showSupSignInResultDialog(activity.getSupportFragmentManager(), signResultBean,
                                                    () -> querySignData(activity, listener));
                                        } else {
                                            SignInManager.getInstance().setStatusReceive6Days(1);
                                            MoneyExchangeInfoActivity.start(activity);
                                        }
                                    } else {
                                        // Below 12 the plain result dialog is shown with no
                                        // refetch callback, so the sign-in dialog is not reopened
                                        // from this branch.
                                        DialogUtil.showSignInResultDialog(activity.getSupportFragmentManager(),
                                                signResultBean);
                                    }
                                }

                                @Override
                                public void onSupSign(int signDays, SignResultBean signResultBean) {
                                    // Same thresholds and branches as onSign; only the final else
                                    // differs.
                                    if (signDays >= 20) {//签到第7天
                                        SignInManager.getInstance().setStatusReceive7Days(1);
                                        DialogUtil.showChoiceWelfareDialog(activity.getSupportFragmentManager(), 3);
                                    } else if (signDays >= 12) {//签到第6天
                                        if (signResultBean.getGetIntegral() > 0 && signResultBean.getActivity() > 0) {
                                            DialogUtil.showSupSignInResultDialog(activity.getSupportFragmentManager(), signResultBean,
                                                    () -> querySignData(activity, listener));
                                        } else {
                                            SignInManager.getInstance().setStatusReceive6Days(1);
                                            MoneyExchangeInfoActivity.start(activity);
                                        }
                                    } else {
                                        // Unlike onSign, a supplementary sign below 12 shows the
                                        // supplementary result dialog and refetches when it
                                        // completes, so the sign-in dialog reopens with the
                                        // updated days.
                                        DialogUtil.showSupSignInResultDialog(activity.getSupportFragmentManager(), signResultBean,
                                                () -> querySignData(activity, listener));
                                    }
                                }

                                @Override
                                public void onGiveUpSup() {
                                    // Both answers in the give-up dialog lead to the same refetch,
                                    // so either one reopens the sign-in dialog with freshly
                                    // fetched data.
                                    DialogUtil.showGiveUpSupSignInDialog(activity.getSupportFragmentManager(), new GiveUpSupSignInDialog.OnGiveUpListener() {
                                        @Override
                                        public void onSupSign() {
                                            querySignData(activity, listener);
                                        }

                                        @Override
                                        public void onGiveUp() {
                                            querySignData(activity, listener);
                                        }
                                    });
                                }

                                @Override
                                public void onClose() {
                                    // Forwarding the dialog's close is the normal way the flow
                                    // ends for the caller.
                                    listener.onClose();
                                }
                            });
                } else {
                    listener.onClose();
                }
            }

            @Override
            public void onError() {
                // A failed fetch also ends the flow, so the caller sees the same onClose as for a
                // dismissed dialog.
                listener.onClose();
            }
        });
    }

    /**
     * 主界面弹签到
     */
    public static void openSignAtMain(BaseActivity activity, SignListener listener) {
        // Same fetch as querySignData, but gated on today's status so that the main screen only
        // pops the dialog while today is still unsigned.
        SignInModel.getInstance().getSigns(activity, new CommonCallBack<SignDataBean>() {
            @Override
            public void onCallBack(SignDataBean data) {
                if (data != null) {
                    // Only an unsigned day shows the dialog. Its listener repeats querySignData's
                    // branches, and any refetch it triggers goes through querySignData, which does
                    // not check getTodaySign again.
                    if (!data.getTodaySign()) {
                        DialogUtil.showSignInDialog(activity.getSupportFragmentManager(),
                                data.getSign(),
                                data.getTodaySign(),
                                data.getSupSign(),
                                data.isSixHasExchange(),
                                new SignInDialog.OnSignInListener() {
                                    @Override
                                    public void onSign(int signDays, SignResultBean signResultBean) {
                                        // Same threshold order as in querySignData: 20 and up
                                        // first, then 12 and up, then everything below.
                                        if (signDays >= 20) {//签到第7天
                                            SignInManager.getInstance().setStatusReceive7Days(1);
                                            DialogUtil.showChoiceWelfareDialog(activity.getSupportFragmentManager(), 3);
                                        } else if (signDays >= 12) {//签到第6天
                                            if (signResultBean.getGetIntegral() > 0 && signResultBean.getActivity() > 0) {
                                                DialogUtil.showSupSignInResultDialog(activity.getSupportFragmentManager(), signResultBean,
                                                        () -> querySignData(activity, listener));
                                            } else {
                                                SignInManager.getInstance().setStatusReceive6Days(1);
                                                MoneyExchangeInfoActivity.start(activity);
                                            }
                                        } else {
                                            DialogUtil.showSignInResultDialog(activity.getSupportFragmentManager(),
                                                    signResultBean);
                                        }
                                    }

                                    @Override
                                    public void onSupSign(int signDays, SignResultBean signResultBean) {
                                        if (signDays >= 20) {//签到第7天
                                            SignInManager.getInstance().setStatusReceive7Days(1);
                                            DialogUtil.showChoiceWelfareDialog(activity.getSupportFragmentManager(), 3);
                                        } else if (signDays >= 12) {//签到第6天
                                            if (signResultBean.getGetIntegral() > 0 && signResultBean.getActivity() > 0) {
                                                DialogUtil.showSupSignInResultDialog(activity.getSupportFragmentManager(), signResultBean,
                                                        () -> querySignData(activity, listener));
                                            } else {
                                                SignInManager.getInstance().setStatusReceive6Days(1);
                                                MoneyExchangeInfoActivity.start(activity);
                                            }
                                        } else {
                                            // As in querySignData, a supplementary sign below 12
                                            // refetches after its result dialog, while a plain
                                            // sign below 12 does not.
                                            DialogUtil.showSupSignInResultDialog(activity.getSupportFragmentManager(), signResultBean,
                                                    () -> querySignData(activity, listener));
                                        }
                                    }

                                    @Override
                                    public void onGiveUpSup() {
                                        DialogUtil.showGiveUpSupSignInDialog(activity.getSupportFragmentManager(), new GiveUpSupSignInDialog.OnGiveUpListener() {
                                            @Override
                                            public void onSupSign() {
                                                querySignData(activity, listener);
                                            }

                                            @Override
                                            public void onGiveUp() {
                                                querySignData(activity, listener);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onClose() {
                                        listener.onClose();
                                    }
                                });
                    } else {
                        //签到球
                        if (BallManager.getInstance().getBallStatus(6) == 0) {//签到球第一次
                            // Ball status 6 moves from 0 to 1 only once; later already-signed
                            // calls find it non-zero and skip both the save and the event.
                            BallManager.getInstance().saveBallStatus(6, 1);
                            EventBusHelper.post(new BallStatusEvent());
                        }
                        // onClose is sent whether or not the ball status changed.
                        listener.onClose();
                    }
                } else {
                    // With null data the caller is closed first and a BallStatusEvent is posted
                    // anyway, unlike the already-signed path, which posts only on the first
                    // change.
                    listener.onClose();
                    EventBusHelper.post(new BallStatusEvent());
                }
            }

            @Override
            public void onError() {
                // On error only onClose is sent; no BallStatusEvent is posted here.
                listener.onClose();
            }
        });
    }
}
