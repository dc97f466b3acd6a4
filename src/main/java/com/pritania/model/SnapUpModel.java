/*
 * Wraps the flash-sale draw requests, each posted with the token through MyHttpUtil and answered
 * asynchronously. It handles three reply shapes. Result2 replies from the snapUpNew service go
 * through this class's deliver, which checks code and unwraps data. The Result reply of
 * canTowerByPid goes through ExchangeModel.deliver. addDrawTimes parses its reply straight into
 * TakeDrawBean and leaves every check to the caller. Only the draw itself, a user action, shows a
 * LoadingDialog.
 */
package com.pritania.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.pritania.core.miaosha.bean.MiaoShaRecordBean;
import com.pritania.dialog.LoadingDialog;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.model.bean.LastDrawRecordBean;
import com.pritania.model.bean.SnapUpDetailsBean;
import com.pritania.model.bean.TakeDrawBean;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Singleton wrapper of the flash-sale draw (秒杀) endpoints. The snapUpNew service answers
 * {code, data} (code 1 is success); canTowerByPid belongs to the exchange service and answers
 * {resultCode, resultBody}. A failed request calls onError.
 */
public class SnapUpModel {

    /**
     * volatile so that getInstance's unlocked read sees the instance only after its construction
     * has completed.
     */
    private volatile static SnapUpModel _instance;

    public static SnapUpModel getInstance() {
        // Double-checked locking: the inner test under the class lock keeps a single instance when
        // several threads arrive at once.
        if (_instance == null) {
            synchronized (SnapUpModel.class) {
                if (_instance == null) {
                    _instance = new SnapUpModel();
                }
            }
        }
        return _instance;
    }

    /**
     * One draw on the item; the whole reply goes to the callback, which checks code and reads the
     * item's new draw counts from data.
     */
    public void addDrawTimes(Context context, SnapUpDetailsBean.Item item, CommonCallBack<TakeDrawBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // Only the item's id is sent; a null item throws NullPointerException here, before any
        // dialog is shown.
        params.put("id", String.valueOf(item.getId()));
        LoadingDialog dialog = new LoadingDialog(context);
        // The dialog is shown before the request, and both callback paths cancel it before
        // reporting.
        dialog.show();
        MyHttpUtil.postWithToken("snapUpNew/takeDrawNew", params)
                .execute(new ClassCallBack<TakeDrawBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable TakeDrawBean response, int id) {
                        dialog.cancel();
                        // No code check here: a null reply is passed to onCallBack as null, so the
                        // callback must test for null as well as read code.
                        callBack.onCallBack(response);
                    }
                });
    }

    /**
     * The user's draws of the day date ("yyyy-MM-dd"), grouped by session.
     */
    public void getDrawRecord(Context context, String date, CommonCallBack<MiaoShaRecordBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // The date text is forwarded unchanged; no format check is made here.
        params.put("date", date);
        MyHttpUtil.postWithToken("snapUpNew/getDrawRecord", params)
                .execute(new ClassCallBack<Result2<MiaoShaRecordBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result2<MiaoShaRecordBean> response, int id) {
                        deliver(response, callBack);
                    }
                });
    }

    /**
     * The prizes of the user's last draw, for the main screen's notice.
     */
    public void getLastDrawRecord(CommonCallBack<LastDrawRecordBean> callBack) {
        // The last draw is selected by the token alone, so the parameter map is empty.
        MyHttpUtil.postWithToken("snapUpNew/getLastDrawRecord", new HashMap<>())
                .execute(new ClassCallBack<Result2<LastDrawRecordBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result2<LastDrawRecordBean> response, int id) {
                        deliver(response, callBack);
                    }
                });
    }

    /**
     * Whether the won product pid can still be exchanged (no exchange of it exists yet).
     */
    public void canTowerByPid(int pid, CommonCallBack<Boolean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // The int pid is sent as its decimal text.
        params.put("pid", String.valueOf(pid));
        MyHttpUtil.postWithToken("user_exchange/canTowerByPid", params)
                .execute(new ClassCallBack<Result<Boolean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<Boolean> response, int id) {
                        ExchangeModel.deliver(response, callBack);
                    }
                });
    }

    private static <T> void deliver(@Nullable Result2<T> response, CommonCallBack<T> callBack) {
        // Example: a reply with code 0 calls onError; a reply with code 1 and no data calls
        // onCallBack(null); a null reply calls onError.
        if (response == null || response.getCode() != 1) {
            callBack.onError();
            return;
        }
        callBack.onCallBack(response.getData());
    }
}
