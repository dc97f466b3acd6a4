/*
 * Wraps the new-user gift and order-confirmation requests, each posted with the token through
 * MyHttpUtil and answered asynchronously. The three calls that return a body hand the parsed
 * Result to ExchangeModel.deliver. updateQueueStatus returns nothing and reports through a
 * NormalCallBack: onCall on success, or a message to onError. Calls made on a user's action
 * (taking the gift, loading and confirming an order) show a LoadingDialog and cancel it on every
 * callback path before reporting. The lazily created instance is the only shared state.
 */
package com.pritania.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.NewUserBean;
import com.pritania.entity.OrderConfirmBean;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Singleton wrapper of the new-user welfare and order-confirmation endpoints. onCallBack receives
 * the result body when the response has result code 1; otherwise onError is called.
 */
public class WelfareModel {

    /**
     * volatile so that a thread skipping the lock in getInstance never sees a partly constructed
     * instance.
     */
    private volatile static WelfareModel _instance;

    public static WelfareModel getInstance() {
        // Double-checked locking: the test is repeated under the class lock so two threads that
        // both saw null create only one instance.
        if (_instance == null) {
            synchronized (WelfareModel.class) {
                if (_instance == null) {
                    _instance = new WelfareModel();
                }
            }
        }
        return _instance;
    }

    /**
     * The new-user gift's state: -1 not taken, 0 taken and its discount still running (countDown
     * ms), other values used up.
     */
    public void getNewcomerWelfareStatus(Context context, CommonCallBack<NewUserBean> callBack) {
        // A background status read: no dialog, and the token alone selects the user, so the
        // parameter map is empty.
        MyHttpUtil.postWithToken("app/getNewcomerWelfareStatus", new HashMap<>())
                .execute(new ClassCallBack<Result<NewUserBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<NewUserBean> response, int id) {
                        ExchangeModel.deliver(response, callBack);
                    }
                });
    }

    /**
     * Takes the new-user gift; the reply is the new state with the discount's countDown.
     */
    public void getNewcomerWelfare(Context context, CommonCallBack<NewUserBean> callBack) {
        // The dialog is shown before the request, and both callback paths cancel it before calling
        // back.
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        MyHttpUtil.postWithToken("app/getNewcomerWelfare", new HashMap<>())
                .execute(new ClassCallBack<Result<NewUserBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<NewUserBean> response, int id) {
                        dialog.cancel();
                        ExchangeModel.deliver(response, callBack);
                    }
                });
    }

    /**
     * The money order of the exchange queue id, with its state (4 waiting for the user's
     * confirmation, 5 confirmed, other values done).
     */
    public void getOrderInfo(Context context, String id, CommonCallBack<OrderConfirmBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // The id is forwarded unchanged as queueId.
        params.put("queueId", id);
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        MyHttpUtil.postWithToken("user_exchange/getNewExchangeById", params)
                .execute(new ClassCallBack<Result<OrderConfirmBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<OrderConfirmBean> response, int requestId) {
                        dialog.cancel();
                        ExchangeModel.deliver(response, callBack);
                    }
                });
    }

    /**
     * Moves the exchange queue id on after the user confirmed the order.
     */
    public void updateQueueStatus(Context context, String id, NormalCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("queueId", id);
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        MyHttpUtil.postWithToken("user_exchange/updateQueueStatus", params)
                .execute(new ClassCallBack<Result<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        dialog.cancel();
                        // A transport failure always gets the fixed network message, whatever the
                        // exception was.
                        callBack.onError("阿哦，网络丢失了~");
                    }

                    @Override
                    public void onResponse(@Nullable Result<Object> response, int requestId) {
                        dialog.cancel();
                        // A null reply counts as a failure and falls to the else branch.
                        if (response != null && response.getResultCode() == 1) {
                            callBack.onCall();
                        } else {
                            // Example: resultCode 0 with an empty resultMsg sends the fixed
                            // confirmation-failure text; with a non-empty resultMsg, that text is
                            // sent unchanged.
                            callBack.onError(response == null || TextUtils.isEmpty(response.getResultMsg())
                                    ? "确认失败，请稍后再试哦~" : response.getResultMsg());
                        }
                    }
                });
    }
}
