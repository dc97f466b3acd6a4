/*
 * Client side of the coin balance: each public method posts one request through MyHttpUtil with
 * the login token and handles the Result<T> reply in the ClassCallBack it passes. Methods that
 * change or read the balance (addScore, getUserScoreInfo, consumeScores, exchangeScore) copy the
 * server's total into SpScore and then call MyApplication.updateScore, so the stored value is
 * whatever the server returned, never a local sum. Adding and spending check SpUser.checkLogin
 * first; without a login, the add path hands LoginActivity.start a lambda that repeats the call,
 * while the spend path only opens the login screen. The lottery-record methods report through
 * CommonCallBack instead, whose onError marks failures.
 */
package com.pritania.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lanrotro.toast.ToastUtil;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.GetHitBean;
import com.pritania.entity.ScoreBean;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.login.LoginActivity;
import com.pritania.plugs.Callable;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.ProductRefreshHelper;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 游戏币相关model
 */
public class ScoreModel {

    /**
     * volatile is needed for the double-checked locking in getInstance: without it, another thread
     * could see a non-null reference to a ScoreModel that is not yet fully constructed.
     */
    private static volatile ScoreModel _instance;

    /**
     * Lazily creates the one shared instance. The outer null check skips locking once the instance
     * exists, and the inner check stops two threads that both passed the first check from each
     * creating one.
     */
    public static ScoreModel getInstance() {
        if (_instance == null) {
            synchronized (ScoreModel.class) {
                if (_instance == null) {
                    _instance = new ScoreModel();
                }
            }
        }
        return _instance;
    }

    /**
     * Plain string codes, so they can go straight into the String-valued request maps built below;
     * they are not final and stay shared static fields.
     */
    public static String TYPE_SCORE_1 = "1";
    public static String TYPE_SCORE_2 = "2";
    public static String TYPE_SCORE_3 = "3";
    public static String ID_ADD_SCORE_3 = "99998";
    public static String TYPE_SCORE_4 = "4";
    public static String ID_ADD_SCORE_4 = "99995";
    public static String ID_ADD_SCORE_1 = "99996";
    public static String TYPE_SCORE_5 = "5";
    public static String ID_ADD_SCORE_5 = "99991";
    public static String TYPE_SCORE_INHERIT = "6";
    public static String ID_ADD_SCORE_INHERIT = "99997";
    public static String TYPE_SCORE_7 = "7";
    public static String TYPE_SCORE_8 = "8";
    public static String TYPE_SCORE_9 = "9";
    public static String TYPE_SCORE_10 = "10";
    public static String TYPE_SCORE_11 = "11";
    public static String TYPE_SCORE_BIND_PHONE = "12";
    public static String TYPE_SCORE_ACTIVE_EXCHANGE = "13";

    public static String TYPE_NEW_USER_WELFARE = "14";

    public static String AD_CONTENT_20_COIN = "15";
    public static String AD_CONTENT_GET_ALL_COIN = "16";

    /**
     * 添加游戏币
     *
     * @param context
     * @param integralActivityId
     * @param integral
     * @param type
     * @param callBack
     */
    public void addScore(Context context, String integralActivityId, String integral, String type, final Callable<ScoreBean> callBack) {
        // The request is sent only when a login is recorded. Otherwise LoginActivity.start
        // receives a lambda that repeats the same call with an empty TimeId, so the caller's
        // callback can still fire later.
        if (SpUser.checkLogin()) {
            addScore(context, integralActivityId, integral, type, "", callBack);
        } else {
            LoginActivity.start(context, () -> addScore(context, integralActivityId, integral, type, "", callBack));
        }
    }

    /**
     * 添加游戏币
     *
     * @param context            上下文
     * @param integralActivityId id
     * @param integral           游戏币
     * @param type               类型
     * @param callBack
     */
    @SuppressLint("CheckResult")
    public void addScore(Context context, String integralActivityId, String integral, String type, String TimeId, final Callable<ScoreBean> callBack) {
        // This overload does no login check of its own; the four-argument overload is the entry
        // that guards it. An empty or null TimeId leaves "tip" out of the request entirely.
        HashMap<String, String> params = new HashMap<>();
        params.put("integralActivityId", integralActivityId);
        params.put("integral", integral);
        params.put("type", type);
        if (!TextUtils.isEmpty(TimeId)) {
            params.put("tip", TimeId);
        }
        // A network failure only toasts the exception message, and callBack is not invoked; the
        // same holds for a null reply or a code other than 1.
        MyHttpUtil.postWithToken("app/takeIntegral", params).execute(new ClassCallBack<Result<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onResponse(final Result<ScoreBean> response, int id) {
                // A null reply is dropped silently, with no toast.
                if (response == null) {
                    return;
                }
                // On code 1 the order is: store the server's total, call
                // MyApplication.updateScore, call ProductRefreshHelper.refresh(true), run the
                // callback, then play the coin-drop sound. The callback therefore runs after
                // SpScore already holds the new total.
                if (response.getResultCode() == 1) {
                    SpScore.saveScore(response.getResultBody().getAllScore());
                    MyApplication.updateScore();

                    ProductRefreshHelper.refresh(true);

                    if (callBack != null) {
                        callBack.call(response.getResultBody());
                    }
                    MediaPlayerUtil.playMusic(context, R.raw.base_coin_drop);
                } else {
                    ToastUtil.show(response.getResultMsg());
                }
            }
        });
    }

    /**
     * 获取游戏积分
     */
    public void getUserScoreInfo(final Callable<ScoreBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // Takes no parameters and never shows a toast: transport errors and non-1 codes are both
        // ignored, so callBack fires only on success.
        MyHttpUtil.postWithToken("app/getIntegralInfo", params).execute(new ClassCallBack<Result<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(final Result<ScoreBean> response, int id) {
                if (response == null) {
                    return;
                }
                if (response.getResultCode() == 1) {
                    // Unlike addScore, this neither refreshes products nor plays a sound; it only
                    // syncs the cached total.
                    SpScore.saveScore(response.getResultBody().getAllScore());
                    MyApplication.updateScore();
                    if (callBack != null) {
                        callBack.call(response.getResultBody());
                    }
                }
            }
        });
    }

    /**
     * 消耗游戏币
     *
     * @param context
     * @param integralActivityId
     * @param integral
     * @param callBack
     */
    public void consumeScore(Context context, String integralActivityId, String integral, final Callable<ScoreBean> callBack) {
        // Passes an empty TimeId, which consumeScores still sends as an empty "tip" value.
        consumeScore(context, integralActivityId, integral, "", callBack);
    }

    /**
     * 消耗游戏币
     *
     * @param context
     * @param integralActivityId
     * @param integral
     * @param TimeId
     * @param callBack
     */
    public void consumeScore(Context context, String integralActivityId, String integral, String TimeId, final Callable<ScoreBean> callBack) {
        // Without a login this only opens LoginActivity. The spend is not retried afterwards and
        // callBack is never called, unlike addScore.
        if (SpUser.checkLogin()) {
            consumeScores(context, integralActivityId, integral, TimeId, callBack);
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * 消耗游戏币
     *
     * @param context
     * @param integralActivityId id
     * @param integral           游戏币
     * @param callBack
     */
    @SuppressLint("CheckResult")
    public void consumeScores(Context context, String integralActivityId, String integral, String TimeId, final Callable<ScoreBean> callBack) {
        // The LoadingDialog stays up for the whole request and is cancelled in both handlers, so
        // it closes on both the failure path and the reply path.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("integralActivityId", integralActivityId);
        params.put("integral", integral);
        // Unlike addScore, "tip" is always put, even when TimeId is empty.
        params.put("tip", TimeId);
        MyHttpUtil.postWithToken("app/reduceIntegral", params).execute(new ClassCallBack<Result<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(e.getMessage());
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(final Result<ScoreBean> response, int id) {
                loadingDialog.cancel();
                if (response.getResultCode() == 1) {
                    SpScore.saveScore(response.getResultBody().getAllScore());
                    MyApplication.updateScore();

                    // Passes false here, where addScore passes true to
                    // ProductRefreshHelper.refresh.
                    ProductRefreshHelper.refresh(false);

                    if (callBack != null) {
                        callBack.call(response.getResultBody());
                    }
                } else {
                    ToastUtil.show(response.getResultMsg());
                }
            }
        });
    }

    /**
     * 兑换卡密
     *
     * @param context
     * @param cardNum
     * @param callBack
     */
    @SuppressLint("CheckResult")
    public void exchangeScore(Context context, String cardNum, final Callable<ScoreBean> callBack) {
        // Redeems a card number. The reply's type decides which cache the returned total is
        // written to.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("cardNum", cardNum);
        MyHttpUtil.postWithToken("app/exchangeCardNum", params).execute(new ClassCallBack<Result<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onResponse(final Result<ScoreBean> response, int id) {
                loadingDialog.cancel();
                if (response.getResultCode() == 1) {
                    // Type 1 stores the total as score. Any other type stores it as active points,
                    // narrowed to int for SpActive.
                    if (response.getResultBody().getType() == 1) {
                        //代币
                        SpScore.saveScore(response.getResultBody().getAllScore());
                    } else {
                        //活跃度
                        SpActive.saveActive((int) response.getResultBody().getAllScore());
                    }
                    // Both update calls run no matter which cache was written.
                    MyApplication.updateScore();
                    MyApplication.updateActive();

                    if (callBack != null) {
                        callBack.call(response.getResultBody());
                    }
                } else {
                    ToastUtil.show(response.getResultMsg());
                }
            }
        });
    }

    /**
     * 添加抽奖记录
     *
     * @param context
     */
    @SuppressLint("CheckResult")
    public void addHitRecord(Context context, String pid, CommonCallBack<GetHitBean> callBack) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", pid);
        MyHttpUtil.postWithToken("app/addHitRecord", params).execute(new ClassCallBack<Result<GetHitBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                // Transport errors go to callBack.onError without a toast.
                callBack.onError();
            }

            @Override
            public void onResponse(Result<GetHitBean> response, int id) {
                // The try also covers the callbacks, so an exception thrown from onCallBack or
                // onError is printed rather than escaping; the catch cancels the dialog once more.
                try {
                    loadingDialog.cancel();
                    if (response != null) {
                        if (response.getResultCode() == 1) {
                            if (callBack != null) {
                                callBack.onCallBack(response.getResultBody());
                            }
                        } else {
                            // Any non-1 code calls onError and then toasts the server message, or
                            // a fixed fallback text when that message is empty.
                            if (!TextUtils.isEmpty(response.getResultMsg())) {
                                callBack.onError();
                                ToastUtil.show(response.getResultMsg());
                            } else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        }
                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                } catch (Exception e) {
                    loadingDialog.cancel();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取抽奖记录
     */
    public void getHitRecord(Context context, CommonCallBack<GetHitBean> callBack) {
        // Fetches the lottery record with an empty parameter map and without a loading dialog.
        HashMap<String, String> params = new HashMap<>();
        MyHttpUtil.postWithToken("app/getHitRecord", params).execute(new ClassCallBack<Result<GetHitBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result<GetHitBean> response, int id) {
                try {
                    if (response != null) {
                        if (response.getResultCode() == 1) {
                            if (callBack != null) {
                                callBack.onCallBack(response.getResultBody());
                            }
                        } else if (response.getResultCode() == 0) {
                            if (callBack != null) {
                                callBack.onCallBack(null);
                            }
                        } else {
                            // Any other code, like a null reply, calls onError and toasts the
                            // fixed fallback text.
                            callBack.onError();
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The score callback under the name DialogUtil uses; the same as Callable of ScoreBean.
     */
    public interface ResultCallback extends Callable<ScoreBean> {
    }

    /**
     * Score callback that only hears of a successful add.
     */
    public interface AddScoreListener extends Callable<ScoreBean> {
        /**
         * Receives only non-null beans; the default call below filters out nulls.
         */
        void onAddSuccess(ScoreBean bean);

        @Override
        default void call(ScoreBean bean) {
            // A null bean is dropped with no notice to the listener.
            if (bean != null) {
                onAddSuccess(bean);
            }
        }
    }
}
