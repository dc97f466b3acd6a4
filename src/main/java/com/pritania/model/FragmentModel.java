/*
 * Wraps the user_exchange fragment endpoints: exchange and draw counts, draws, records, queue
 * details and last-exchange details. Each method builds a string parameter map, posts it with the
 * login token through MyHttpUtil and turns the Result into a single callback call. That call is
 * onCallBack with the body when the result code is 1, and onError on a network error, a null reply
 * or any other code. Most methods also show a LoadingDialog before the request and cancel it first
 * in both outcomes, while getLastExchangeFragment and getLastDrawInfo run without one. The
 * callback is used without a null check, so callers must pass one.
 */
package com.pritania.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.DrawCountBean;
import com.pritania.entity.DrawRecordBean;
import com.pritania.entity.DrawResultBean;
import com.pritania.entity.FragmentBean;
import com.pritania.entity.LastDrawInfoBean;
import com.pritania.entity.LastExchangeFragmentBean;
import com.pritania.entity.OutTimeFragmentBean;
import com.pritania.entity.QueueInfoBean;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

public class FragmentModel {
    /**
     * volatile pairs with the double check in getInstance so that other threads never see a
     * half-built instance.
     */
    private volatile static FragmentModel _instance;

    public static FragmentModel getInstance() {
        if (_instance == null) {
            synchronized (FragmentModel.class) {
                if (_instance == null) {
                    _instance = new FragmentModel();
                }
            }
        }
        return _instance;
    }

    /**
     * Posts pid and type unchanged, and the reply comes back as a FragmentBean.
     */
    public void getExchangeFragment(Context context, String pid, String type, CommonCallBack<FragmentBean> callback) {
        HashMap<String, String> param = new HashMap<>();
        param.put("pid", pid);
        param.put("type", type);
        // A new dialog is created on every call, so two overlapping calls show two dialogs, and
        // each is cancelled by its own reply.
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        MyHttpUtil.postWithToken("user_exchange/getExchangeFragment", param)
                .execute(new ClassCallBack<Result<FragmentBean>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelling before the callback means the callback runs with no loading
                        // dialog on screen.
                        dialog.cancel();
                        callback.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<FragmentBean> response, int id) {
                        dialog.cancel();
                        // Only code 1 counts as success. The body is then passed on as returned,
                        // with no separate null check.
                        if (response == null || response.getResultCode() != 1) {
                            callback.onError();
                            return;
                        }
                        callback.onCallBack(response.getResultBody());
                    }


                });
    }

    /**
     * Looks up one record by batchId. The reply has the same FragmentBean shape as
     * getExchangeFragment, so both methods feed the same callback type.
     */
    public void getOutTimeFragmentInfo(Context context, String batchId, CommonCallBack<FragmentBean> callback) {
        HashMap<String, String> param = new HashMap<>();
        param.put("batchId", batchId);
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        MyHttpUtil.postWithToken("user_exchange/getOutTimeFragmentRecordByBatchId", param)
                .execute(new ClassCallBack<Result<FragmentBean>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callback.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<FragmentBean> response, int id) {
                        dialog.cancel();
                        if (response == null || response.getResultCode() != 1) {
                            callback.onError();
                            return;
                        }
                        callback.onCallBack(response.getResultBody());
                    }


                });
    }

    /**
     * Uses the same pid and type pair as drawFragment, so a screen can read the count and then
     * draw with the same values.
     */
    public void getUserDrawCount(Context context, String pid, String type, CommonCallBack<DrawCountBean> callback) {
        HashMap<String, String> param = new HashMap<>();
        param.put("pid", pid);
        param.put("type", type);
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        MyHttpUtil.postWithToken("user_exchange/getUserDrawCount", param)
                .execute(new ClassCallBack<Result<DrawCountBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callback.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<DrawCountBean> response, int id) {
                        dialog.cancel();
                        if (response == null || response.getResultCode() != 1) {
                            callback.onError();
                            return;
                        }
                        callback.onCallBack(response.getResultBody());
                    }
                });

    }

    //试试运气
    public void drawFragment(Context context, String pid, String type, CommonCallBack<DrawResultBean> callback) {
        // The draw result reaches the caller as a DrawResultBean only for code 1. Any failure,
        // including a network error, comes back as a bare onError with no reason attached.
        HashMap<String, String> param = new HashMap<>();
        param.put("pid", pid);
        param.put("type", type);
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        MyHttpUtil.postWithToken("user_exchange/drawFragment", param)
                .execute(new ClassCallBack<Result<DrawResultBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callback.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<DrawResultBean> response, int id) {
                        // Cancelled before the result is checked, so the dialog closes whether the
                        // draw succeeded or not.
                        dialog.cancel();
                        if (response == null || response.getResultCode() != 1) {
                            callback.onError();
                            return;
                        }
                        callback.onCallBack(response.getResultBody());
                    }
                });

    }

    /**
     * Runs without a loading dialog and sends an empty parameter map, so the only request data is
     * whatever postWithToken adds.
     */
    public void getLastExchangeFragment(Context context, CommonCallBack<LastExchangeFragmentBean> callback) {
        HashMap<String, String> param = new HashMap<>();
        MyHttpUtil.postWithToken("user_exchange/getLastExchangeFragment", param)
                .execute(new ClassCallBack<Result<LastExchangeFragmentBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<LastExchangeFragmentBean> response, int id) {
                        if (response == null || response.getResultCode() != 1) {
                            callback.onError();
                            return;
                        }
                        callback.onCallBack(response.getResultBody());
                    }
                });
    }

    /**
     * Sends only pid, and shows and cancels a loading dialog like the other lookups.
     */
    public void getLastQueueInfo(Context context, String pid, CommonCallBack<QueueInfoBean> callback) {
        HashMap<String, String> param = new HashMap<>();
        param.put("pid", pid);
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        MyHttpUtil.postWithToken("user_exchange/getLastQueueInfo", param)
                .execute(new ClassCallBack<Result<QueueInfoBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callback.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<QueueInfoBean> response, int id) {
                        dialog.cancel();
                        if (response == null || response.getResultCode() != 1) {
                            callback.onError();
                            return;
                        }
                        callback.onCallBack(response.getResultBody());
                    }


                });
    }

    /**
     * Fetches the record list for pid into a DrawRecordBean, with the same dialog and success rule
     * as above.
     */
    public void getFragmentRecord(Context context, String pid, CommonCallBack<DrawRecordBean> callback) {
        HashMap<String, String> param = new HashMap<>();
        param.put("pid", pid);
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        MyHttpUtil.postWithToken("user_exchange/getFragmentRecord", param)
                .execute(new ClassCallBack<Result<DrawRecordBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callback.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<DrawRecordBean> response, int id) {
                        dialog.cancel();
                        if (response == null || response.getResultCode() != 1) {
                            callback.onError();
                            return;
                        }
                        callback.onCallBack(response.getResultBody());
                    }


                });
    }

    /**
     * Sends no parameters. getOutTimeFragmentInfo narrows the lookup by batchId, whereas this
     * method posts to the endpoint without the batch suffix and expects an OutTimeFragmentBean.
     */
    public void getOverdueFragmentRecord(Context context, CommonCallBack<OutTimeFragmentBean> callback) {
        HashMap<String, String> param = new HashMap<>();
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        MyHttpUtil.postWithToken("user_exchange/getOutTimeFragmentRecord", param)
                .execute(new ClassCallBack<Result<OutTimeFragmentBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callback.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<OutTimeFragmentBean> response, int id) {
                        dialog.cancel();
                        if (response == null || response.getResultCode() != 1) {
                            callback.onError();
                            return;
                        }
                        callback.onCallBack(response.getResultBody());
                    }


                });
    }

    /**
     * Takes no Context and shows no dialog. Network errors, null replies and codes other than 1
     * all go to onError, as in every other method here.
     */
    public void getLastDrawInfo(CommonCallBack<LastDrawInfoBean> callback) {
        HashMap<String, String> param = new HashMap<>();
        MyHttpUtil.postWithToken("user_exchange/getLastDrawInfo", param)
                .execute(new ClassCallBack<Result<LastDrawInfoBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<LastDrawInfoBean> response, int id) {
                        if (response == null || response.getResultCode() != 1) {
                            callback.onError();
                            return;
                        }
                        callback.onCallBack(response.getResultBody());
                    }
                });
    }
}
