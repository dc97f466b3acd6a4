/*
 * Process-wide singleton that sends the customer-service requests: submitting a message, listing
 * submitted messages by page, listing the replies to one record, and posting a reply. Each method
 * builds a string parameter map, shows a LoadingDialog on the given context and posts with
 * MyHttpUtil.postWithToken. The callback cancels the dialog and reports to the caller: result code
 * 1 means success, while another code or a transport error goes to onError. Methods taking a
 * NormalCallBack pass a fixed message string to onError; those taking a CommonCallBack hand over
 * the parsed result body on success.
 */
package com.pritania.core.customer;

import android.content.Context;
import android.text.TextUtils;

import com.pritania.config.ConfigManager;
import com.pritania.core.customer.entity.CustomerMessageBean;
import com.pritania.core.customer.entity.CustomerReplyBean;
import com.pritania.dialog.LoadingDialog;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

public class CustomerModel {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private volatile static CustomerModel _instance;

    public static CustomerModel getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (_instance == null) {
            synchronized (CustomerModel.class) {
                if (_instance == null) {
                    _instance = new CustomerModel();
                }
            }
        }
        return _instance;
    }


    public void getCustomerService(Context context, int type, int contactType, String contacts, String content, NormalCallBack commonCallBack) {
        HashMap<String, String> params = new HashMap<>();
        // The dialog is shown before the request starts and is cancelled in both the error and the
        // response callback.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // appId comes from ConfigManager; the int type and contactType are sent as decimal
        // strings.
        params.put("appId", ConfigManager.getInstance().getAD_ID());
        params.put("contact", contacts);
        params.put("content", content);
        params.put("contactType", String.valueOf(contactType));
        params.put("type", String.valueOf(type));
        MyHttpUtil.postWithToken("customer/commitInfo", params).execute(new ClassCallBack<Result<String>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                commonCallBack.onError("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Result<String> result, int id) {
                try {
                    loadingDialog.cancel();
                    // Only result code 1 counts as success.
                    if (null != result && 1 == result.getResultCode()) {
                        if (null != commonCallBack) {
                            commonCallBack.onCall();
                        }
                    } else if (null != result && !TextUtils.isEmpty(result.getResultMsg())) {
                        if (null != commonCallBack) {
                            commonCallBack.onError("系统异常，请稍后重试");
                        }
                    } else {
                        commonCallBack.onError("系统异常，请稍后重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getCustomerMessage(Context context, int page, CommonCallBack<CustomerMessageBean> commonCallBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // Pages are fixed at 20 items; page is the number counted up from 1 by
        // CustomerMessageActivity.
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        MyHttpUtil.postWithToken("customer/getCommitList", params).execute(new ClassCallBack<Result<CustomerMessageBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                commonCallBack.onError();
            }

            @Override
            public void onResponse(Result<CustomerMessageBean> result, int id) {
                try {
                    loadingDialog.cancel();
                    // With a null result neither callback runs.
                    if (null != result) {
                        if (1 == result.getResultCode()) {
                            if (null != commonCallBack) {
                                // The body may itself be null; CustomerMessageActivity checks for
                                // that before reading its list.
                                commonCallBack.onCallBack(result.getResultBody());
                            }
                        } else {
                            if (null != commonCallBack) {
                                commonCallBack.onError();
                            }
                        }

                    }

                } catch (Exception e) {
                    // Also covers exceptions from the caller's callback, and cancels the dialog a
                    // second time.
                    loadingDialog.cancel();
                    e.printStackTrace();
                }
            }
        });
    }

    public void getCustomerReply(Context context, int recordId, CommonCallBack<CustomerReplyBean> commonCallBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // Fetches the replies for a single record, with no paging parameter.
        params.put("recordId", String.valueOf(recordId));
        MyHttpUtil.postWithToken("customer/replyList", params).execute(new ClassCallBack<Result<CustomerReplyBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                commonCallBack.onError();
            }

            @Override
            public void onResponse(Result<CustomerReplyBean> result, int id) {
                try {
                    loadingDialog.cancel();
                    // Same handling as getCustomerMessage: code 1 delivers the body, any other
                    // code calls onError, and a null result calls neither.
                    if (null != result) {
                        if (1 == result.getResultCode()) {
                            if (null != commonCallBack) {
                                commonCallBack.onCallBack(result.getResultBody());
                            }
                        } else {
                            if (null != commonCallBack) {
                                commonCallBack.onError();
                            }
                        }

                    }

                } catch (Exception e) {
                    loadingDialog.cancel();
                    e.printStackTrace();
                }
            }
        });
    }

    public void sendMsg(Context context, int recordId, String content, NormalCallBack commonCallBack) {
        HashMap<String, String> params = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // Success is signalled through onCall with no body.
        params.put("recordId", String.valueOf(recordId));
        params.put("content", content);
        MyHttpUtil.postWithToken("customer/reply", params).execute(new ClassCallBack<Result<String>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                commonCallBack.onError("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Result<String> result, int id) {
                try {
                    loadingDialog.cancel();
                    if (null != result && 1 == result.getResultCode()) {
                        if (null != commonCallBack) {
                            commonCallBack.onCall();
                        }
                    } else if (null != result && !TextUtils.isEmpty(result.getResultMsg())) {
                        if (null != commonCallBack) {
                            commonCallBack.onError("系统异常，请稍后重试");
                        }
                    } else {
                        commonCallBack.onError("系统异常，请稍后重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
