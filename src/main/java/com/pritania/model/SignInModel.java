/*
 * Calls the sign-in endpoints: reading the sign calendar, signing today, making up a missed day,
 * giving that make-up up, and reading the backpack by type. Each request shows a LoadingDialog,
 * posts with the token, and cancels the dialog in both handlers. On success the reply goes to the
 * caller, and the two signing calls also pass earned activity to ActiveModel and write earned
 * score to SpScore before calling MyApplication.updateScore. Network failures reach the callback's
 * onError, while server-side failures mostly end in a toast alone; giveUpSupSign instead passes
 * its failure text to the caller.
 */
package com.pritania.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lanrotro.toast.ToastUtil;
import com.pritania.MyApplication;
import com.pritania.common.BallManager;
import com.pritania.common.SignInManager;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.GoodsBean;
import com.pritania.entity.SignDataBean;
import com.pritania.entity.SignResultBean;
import com.pritania.event.BallStatusEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 签到的model
 */
public class SignInModel {

    /**
     * volatile makes the double-checked locking in getInstance publish only a fully built
     * instance.
     */
    private static volatile SignInModel _instance;

    public static SignInModel getInstance() {
        if (_instance == null) {
            synchronized (SignInModel.class) {
                if (_instance == null) {
                    _instance = new SignInModel();
                }
            }
        }
        return _instance;
    }

    /**
     * 获取签到列表
     *
     * @param callBack
     */
    @SuppressLint("CheckResult")
    public void getSigns(Context context, final CommonCallBack<SignDataBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        MyHttpUtil.postWithToken("app/getNewSigns", params).execute(new ClassCallBack<Result<SignDataBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("获取失败，请稍后再试哦~");
                // A network failure toasts and calls onError; here the dialog is cancelled last,
                // after the callback.
                callBack.onError();
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(final Result<SignDataBean> response, int id) {
                // The try also covers the callbacks, so an exception thrown from a caller's
                // onCallBack is printed and swallowed here.
                try {
                    loadingDialog.cancel();
                    // Success needs code 1 and a body. Otherwise only a toast appears and callBack
                    // is not called, so a server-side failure never reaches onError.
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (response.getResultBody().getTodaySign()) {
                            // context must be an Activity. Any other context makes this cast
                            // throw; the catch below prints the exception, and callBack is
                            // skipped.
                            SignInManager.getInstance().signIn((Activity) context);//签到
                            // Ball status 6 is switched from 0 to 1, and the event is posted only
                            // on that first change, so later fetches do not post it again.
                            if (BallManager.getInstance().getBallStatus(6) == 0) {
                                BallManager.getInstance().saveBallStatus(6, 1);
                                EventBusHelper.post(new BallStatusEvent());
                            }
                        }
                        if (callBack != null) {
                            callBack.onCallBack(response.getResultBody());
                        }
                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                            ToastUtil.show(response.getResultMsg());
                        } else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 签到
     *
     * @param context
     * @param callBack
     */
    @SuppressLint("CheckResult")
    public void sign(Context context, final CommonCallBack<SignResultBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        MyHttpUtil.postWithToken("app/newSign", params).execute(new ClassCallBack<Result<SignResultBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("签到失败，请稍后再试哦~");
                callBack.onError();
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(final Result<SignResultBean> response, int id) {
                try {
                    loadingDialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        //签到获得活跃度时记录活跃度
                        if (response.getResultBody().getActivity() > 0) {
                            // The activity amount goes to ActiveModel with TYPE_ACTIVE_SIGN and a
                            // null callback, so this handler does not wait on that second request
                            // before notifying callBack.
                            ActiveModel.getInstance().addActiveCheckLogin(context, ActiveModel.TYPE_ACTIVE_SIGN, response.getResultBody().getActivity(), true, null);
                        }

                        // Only a positive integral is written to SpScore and followed by
                        // MyApplication.updateScore; a zero leaves the cached score untouched.
                        if (response.getResultBody().getIntegral() > 0) {
                            SpScore.saveScore(response.getResultBody().getIntegral());
                            MyApplication.updateScore();
                        }

                        // callBack runs after the activity request has been started and the score
                        // stored.
                        if (callBack != null) {
                            callBack.onCallBack(response.getResultBody());
                        }
                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                            ToastUtil.show(response.getResultMsg());
                        } else {
                            ToastUtil.show("签到失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 补签
     *
     * @param context
     * @param callBack
     */
    @SuppressLint("CheckResult")
    public void supSign(Context context, final CommonCallBack<SignResultBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // Follows the same flow as sign, posting to app/supNewSign, with the same activity and
        // score handling before the callback.
        MyHttpUtil.postWithToken("app/supNewSign", params).execute(new ClassCallBack<Result<SignResultBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("签到失败，请稍后再试哦~");
                callBack.onError();
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(final Result<SignResultBean> response, int id) {
                try {
                    loadingDialog.cancel();
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (response.getResultBody().getActivity() > 0) {
                            ActiveModel.getInstance().addActiveCheckLogin(context, ActiveModel.TYPE_ACTIVE_SIGN, response.getResultBody().getActivity(), true, null);
                        }
                        if (response.getResultBody().getGetIntegral() > 0) {
                            SpScore.saveScore(response.getResultBody().getIntegral());
                            MyApplication.updateScore();
                        }
                        if (callBack != null) {
                            callBack.onCallBack(response.getResultBody());
                        }
                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                            ToastUtil.show(response.getResultMsg());
                        } else {
                            ToastUtil.show("签到失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 放弃补签
     *
     * @param context
     * @param callBack
     */
    @SuppressLint("CheckResult")
    public void giveUpSupSign(Context context, final NormalCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // The reply body is typed as String and never read; only the result code matters.
        MyHttpUtil.postWithToken("app/newGiveUpSupSign", params).execute(new ClassCallBack<Result<String>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                // Failures here reach the caller as text through NormalCallBack.onError instead of
                // a toast, so the caller decides how to show them.
                callBack.onError("阿偶~，网络丢失了");
            }

            @Override
            public void onResponse(final Result<String> response, int id) {
                try {
                    loadingDialog.cancel();
                    if (response != null && response.getResultCode() == 1) {
                        if (callBack != null) {
                            // onCall carries no data, because success has no payload.
                            callBack.onCall();
                        }
                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                            if (callBack != null) {
                                callBack.onError(response.getResultMsg());
                            }
                        } else {
                            callBack.onError("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the backpack contents for the given type from user_exchange/getKnapsackInfo, behind a
     * loading dialog.
     */
    @SuppressLint("CheckResult")
    public void getAllProperty(Context context, String type, CommonCallBack<GoodsBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        params.put("type", type);
        MyHttpUtil.postWithToken("user_exchange/getKnapsackInfo", params).execute(new ClassCallBack<Result<GoodsBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                // Transport errors call onError without a toast.
                callBack.onError();
            }

            @Override
            public void onResponse(final Result<GoodsBean> response, int id) {
                try {
                    loadingDialog.cancel();
                    // A non-1 code or a missing body only shows a toast; in that case callBack
                    // receives neither onCallBack nor onError.
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.onCallBack(response.getResultBody());
                        }
                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                            ToastUtil.show(response.getResultMsg());
                        } else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
