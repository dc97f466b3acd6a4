/*
 * Sends activity-point (活跃度) requests to the server and keeps the local copy in step.
 * getUserActivity reads the current total, and addActive posts a signed change tagged with one of
 * the TYPE_ strings. After a successful reply the new value is written to SpActive and
 * MyApplication.updateActive runs, and only then does the callback get the ActiveBean.
 * addActiveCheckLogin is the public way to change points: it calls addActive at once when SpUser
 * reports a login, and otherwise hands the same call to LoginActivity.start. Callers reach all of
 * this through the single instance from getInstance.
 */
package com.pritania.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.lanrotro.toast.ToastUtil;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.entity.ActiveBean;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.login.LoginActivity;
import com.pritania.plugs.Callable;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

public class ActiveModel {

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully constructed
     * instance.
     */
    private volatile static ActiveModel _instance;

    public static ActiveModel getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (_instance == null) {
            synchronized (ActiveModel.class) {
                if (_instance == null) {
                    _instance = new ActiveModel();
                }
            }
        }
        return _instance;
    }

    //签到
    public static String TYPE_ACTIVE_SIGN = "1";
    /**
     * Each TYPE_ string is sent unchanged as the "type" parameter of addActive.
     */
    public static String TYPE_ACTIVE_DETAINMENT = "2";
    public static String TYPE_ACTIVE_FREE = "3";
    //积分兑换
    public static String TYPE_ACTIVE_SCORE_EXCHANGE = "4";
    public static String TYPE_SCORE_ACTIVE_EXCHANGE = "5";
    //兑换码兑换
    public static String TYPE_ACTIVE_EXCHANGE_CODE = "6";
    //幸运轮盘
    public static String TYPE_ACTIVE_LUCKY_WHEEL = "7";
    //一条线
    public static String TYPE_ACTIVE_ONE_LINE = "8";
    //每日任务
    public static String TYPE_ACTIVE_DAILY_MISSION = "9";
    //积分福利视频
    public static String TYPE_SCORE_WELFARE_VIDEO = "10";
    //我的视频
    public static String TYPE_ACTIVE_MINE_VIDEO = "11";
    //排行
    public static String TYPE_ACTIVE_RANKING = "12";
    //获取所有广告内容
    public static String TYPE_AD_CONTENT_GET_ALL = "13";

    /**
     * Fetches the current total with an empty parameter map. The callback runs only for a reply
     * with result code 1. On a network error, a null reply or any other code it is never called,
     * and the stored value stays as it was.
     */
    public void getUserActivity(Callable<ActiveBean> callBack) {
        MyHttpUtil.postWithToken("app/getUserActivity", new HashMap<>())
                .execute(new ClassCallBack<Result<ActiveBean>>() {
                    @Override
                    public void onResponse(@Nullable Result<ActiveBean> response, int id) {
                        if (response == null || response.getResultCode() != 1) {
                            return;
                        }
                        // The cache is written and MyApplication.updateActive runs before the
                        // callback, so the callback runs after the stored total has changed.
                        SpActive.saveActive(response.getResultBody().getActivity());
                        MyApplication.updateActive();
                        if (callBack != null) {
                            callBack.call(response.getResultBody());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 未登录时先登录，再增减活跃度
     *
     * @param context  上下文
     * @param type     活跃度类型
     * @param active   活跃度
     * @param isMeet   true 加，false 扣
     * @param callBack 回调
     */
    public void addActiveCheckLogin(Context context, String type, int active, boolean isMeet, Callable<ActiveBean> callBack) {
        if (SpUser.checkLogin()) {
            addActive(context, type, active, isMeet, callBack);
        } else {
            // The lambda captures all five arguments, so the deferred call uses the same context,
            // type, amount and callback as a direct one would.
            LoginActivity.start(context, () -> addActive(context, type, active, isMeet, callBack));
        }
    }


    private void addActive(Context context, String type, int active, boolean isMeet, Callable<ActiveBean> callBack) {
        HashMap<String, String> param = new HashMap<>();
        // The amount is sent as text with its sign set here. For example, active 5 becomes "5"
        // when isMeet is true and "-5" when it is false.
        if (isMeet) {
            param.put("activity", active + "");
        } else {
            param.put("activity", "-" + active);
        }
        param.put("type", type);
        MyHttpUtil.postWithToken("app/addActivity", param)
                .execute(new ClassCallBack<Result<ActiveBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows the exception message and then hands the
                        // callback null, so each outcome of addActive reaches a non-null callback
                        // once.
                        ToastUtil.show(e.getMessage());
                        if (callBack != null) callBack.call(null);
                    }

                    @Override
                    public void onResponse(@Nullable Result<ActiveBean> response, int id) {
                        if (response == null) {
                            if (callBack != null) callBack.call(null);
                            return;
                        }
                        // A reply with any code other than 1 hands the callback null and shows the
                        // server's message. Nothing is saved in that case.
                        if (response.getResultCode() != 1) {
                            if (callBack != null) callBack.call(null);
                            ToastUtil.show(response.getResultMsg());
                            return;
                        }
                        SpActive.saveActive(response.getResultBody().getActivity());
                        MyApplication.updateActive();
                        // The reward sound plays only for additions, and only after the new total
                        // has been saved.
                        if (isMeet) {
                            MediaPlayerUtil.playMusic(context, R.raw.reward_active);
                        }
                        if (callBack != null) {
                            callBack.call(response.getResultBody());
                        }
                    }
                });
    }

    /**
     * The activity callback under the name DialogUtil uses; the same as Callable of ActiveBean.
     */
    public interface AddActiveCallBack extends Callable<ActiveBean> {
    }

    /**
     * Activity callback that only hears of a successful add (addActive hands null on failure).
     */
    public interface AddActiveListener extends Callable<ActiveBean> {
        /**
         * Receives only non-null beans, because the default call below drops the null that
         * addActive passes on failure.
         */
        void onAddSuccess(ActiveBean bean);

        @Override
        default void call(ActiveBean bean) {
            if (bean != null) {
                onAddSuccess(bean);
            }
        }
    }
}
