/*
 * Adds a product to the user's favourites or removes it, through one shared instance.
 * getCollectState picks the endpoint from the tap-time state, posts the product id, and reports
 * the new state through the callback only on code 1. Every other outcome ends in a toast, so the
 * caller's state stays unchanged unless the callback runs.
 */
package com.pritania.core.welfare;

import android.content.Context;
import android.text.TextUtils;

import com.lanrotro.toast.ToastUtil;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.plugs.Callable;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Favourites of welfare products: adds a product to the user's collection or removes it, on the
 * server.
 */
public class CollectCenterModel {
    /**
     * volatile together with the second null check inside the lock ensures one instance is created
     * and that other threads see it fully built.
     */
    private static volatile CollectCenterModel _instance;

    public static CollectCenterModel getInstance() {
        if (_instance == null) {
            synchronized (CollectCenterModel.class) {
                if (_instance == null) {
                    _instance = new CollectCenterModel();
                }
            }
        }
        return _instance;
    }

    /**
     * collect is the state at tap time: a collected product is removed (app/cancelCollect), any
     * other is added (app/addCollect). The callback gets the new state, and runs only when the
     * server accepts the change; otherwise the server message is shown.
     */
    public void getCollectState(Context context, int pid, Boolean collect, Callable callable) {
        // A null collect counts as not collected, so it leads to an add.
        boolean isCollect = Boolean.TRUE.equals(collect);
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", String.valueOf(pid));
        MyHttpUtil.postWithToken(isCollect ? HttpAPI.URL_CANCEL_COLLECT : HttpAPI.URL_ADD_COLLECT, params)
                .execute(new ClassCallBack<Result<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show("阿哦，网络丢失了~");
                    }

                    @Override
                    public void onResponse(Result<Object> response, int id) {
                        if (response != null && response.getResultCode() == 1) {
                            if (callable != null) {
                                // Reports the inverse of the tap-time state: a collected product
                                // (true) is cancelled and reported as false.
                                callable.call(!isCollect);
                            }
                        } else if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                            ToastUtil.show(response.getResultMsg());
                        } else {
                            ToastUtil.show("操作失败，请稍后再试哦~");
                        }
                    }
                });
    }
}
