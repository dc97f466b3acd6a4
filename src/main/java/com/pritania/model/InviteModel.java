/*
 * Wraps three invitation requests, each posted with the user's token through MyHttpUtil and
 * answered asynchronously on a ClassCallBack whose generic type fixes how the reply is parsed. The
 * two calls on an invite code report failure as text through the shared deliver helper: a
 * transport failure gives the fixed network message, and a refusal gives the server's message or a
 * fallback chosen for that call. The list call reports through a plain CommonCallBack and leaves
 * the result check to ExchangeModel.deliver. The lazily created instance is the only shared state.
 */
package com.pritania.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pritania.entity.InviteListBean;
import com.pritania.entity.InvitedUserBean;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.CommonCallBackErrorMsg;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Singleton wrapper of the invitation endpoints: who owns an invite code, binding the user to
 * the inviter, and the users the user invited. A refusal gives the server's message to a
 * CommonCallBackErrorMsg and onError to a CommonCallBack.
 */
public class InviteModel {

    private static final String NETWORK_ERROR = "阿哦，网络丢失了~";

    /**
     * volatile so that a thread reading the field outside the lock in getInstance sees a fully
     * constructed instance.
     */
    private volatile static InviteModel _instance;

    public static InviteModel getInstance() {
        // Double-checked locking: the unlocked test keeps later calls lock-free, and the test
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (_instance == null) {
            synchronized (InviteModel.class) {
                if (_instance == null) {
                    _instance = new InviteModel();
                }
            }
        }
        return _instance;
    }

    /**
     * The user who owns the invite code.
     */
    public void getInvitedUser(String inviteCode, CommonCallBackErrorMsg<InvitedUserBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // The code is sent under the key invitedNum here, while invitedUser sends it under
        // inviteCode.
        params.put("invitedNum", inviteCode);
        MyHttpUtil.postWithToken("app/getInvitedUser", params)
                .execute(new ClassCallBack<Result<InvitedUserBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures carry no server text, so the callback gets the same
                        // fixed message whatever the exception was.
                        callBack.onError(NETWORK_ERROR);
                    }

                    @Override
                    public void onResponse(@Nullable Result<InvitedUserBean> response, int id) {
                        deliver(response, callBack, "没有识别到邀请码，请仔细填写");
                    }
                });
    }

    /**
     * Binds the user to the inviter of inviteCode; the body is true when bound.
     */
    public void invitedUser(String inviteCode, CommonCallBackErrorMsg<Boolean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("inviteCode", inviteCode);
        MyHttpUtil.postWithToken("app/invitedUser", params)
                .execute(new ClassCallBack<Result<Boolean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError(NETWORK_ERROR);
                    }

                    @Override
                    public void onResponse(@Nullable Result<Boolean> response, int id) {
                        deliver(response, callBack, "绑定失败，请稍后再试哦~");
                    }
                });
    }

    /**
     * The users the user invited.
     */
    public void getInviteList(Context context, CommonCallBack<InviteListBean> callBack) {
        // The list is selected by the token alone, so the request carries an empty parameter map.
        MyHttpUtil.postWithToken("app/getInvitedUserList", new HashMap<>())
                .execute(new ClassCallBack<Result<InviteListBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<InviteListBean> response, int id) {
                        ExchangeModel.deliver(response, callBack);
                    }
                });
    }

    /**
     * resultCode 1 hands the body over; otherwise the server's message, or fallback when it has
     * none, goes to onError.
     */
    private static <T> void deliver(@Nullable Result<T> response, CommonCallBackErrorMsg<T> callBack, String fallback) {
        // A null reply counts as a failure, so onCallBack is reached only with a parsed reply
        // whose resultCode is 1, though its body may still be null.
        if (response != null && response.getResultCode() == 1) {
            callBack.onCallBack(response.getResultBody());
        } else {
            // Example: resultCode 0 with resultMsg "" sends fallback; resultCode 0 with a
            // non-empty message sends that message unchanged.
            callBack.onError(response == null || TextUtils.isEmpty(response.getResultMsg())
                    ? fallback : response.getResultMsg());
        }
    }
}
