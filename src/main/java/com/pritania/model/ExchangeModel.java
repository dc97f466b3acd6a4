/*
 * Sends the app's exchange and order requests and turns each reply into a call on the caller's
 * callback. Most requests go through postWithToken; only the game config uses getWithToken. The
 * order-form reads and the postUpdate saves show a LoadingDialog before sending and cancel it in
 * both the reply and the error path. Replies are judged by resultCode 1: deliver() hands the body
 * over or calls onError, postExchange and postUpdate add the server's message, and the welfare and
 * sixty-money exchanges pass the body or null. skinParams builds the form shared by three of the
 * exchange requests.
 */
package com.pritania.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.EntityOrderBean;
import com.pritania.entity.ExchangeBean;
import com.pritania.entity.FragmentOrderBean;
import com.pritania.entity.GameConfigBean;
import com.pritania.entity.MyExchangeBean;
import com.pritania.entity.SkinOrderBean;
import com.pritania.entity.UserAddressBean;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.CommonCallBackErrorMsg;
import com.pritania.plugs.NormalCallBack;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Singleton wrapper of the exchange endpoints: the user's exchange list, the order forms of a
 * ranking session (sent as queueId) and the exchanges themselves. The exchanges answer
 * ExchangeBean {id of the new session, integral = coins after the exchange}: a refusal hands null
 * to a CommonCallBack and the server's message to a CommonCallBackErrorMsg; a network error calls
 * onError. The order forms show a LoadingDialog; a refusal there calls onError (NormalCallBack:
 * with the server's message).
 */
public class ExchangeModel {

    /**
     * Message used when the request itself fails, as opposed to a refusal by the server.
     */
    private static final String NETWORK_ERROR = "阿哦，网络丢失了~";

    private volatile static ExchangeModel _instance;

    /**
     * Double-checked locking: the unsynchronized test skips the lock once the instance exists, the
     * second test inside the lock stops two threads from both constructing it, and volatile makes
     * the finished object visible to other threads.
     */
    public static ExchangeModel getInstance() {
        if (_instance == null) {
            synchronized (ExchangeModel.class) {
                if (_instance == null) {
                    _instance = new ExchangeModel();
                }
            }
        }
        return _instance;
    }

    /**
     * All the user's exchanges (orderType -1); showActivity also asks for the activity orders.
     */
    public void getExchangeList(Context context, boolean showActivity, CommonCallBack<MyExchangeBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderType", "-1");
        params.put("showActivityFlag", showActivity ? "1" : "0");
        // Asks for every order type ("-1"), with the activity flag sent as "1" or "0".
        MyHttpUtil.postWithToken("user_exchange/getNewExchangeAllList", params)
                .execute(new ClassCallBack<Result<MyExchangeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<MyExchangeBean> response, int id) {
                        deliver(response, callBack);
                    }
                });
    }

    /**
     * onCall when a ranking session of the user needs attention (body true), onError otherwise.
     */
    public void hasTowerCount(NormalCallBack callBack) {
        // Sends an empty form; the token added by postWithToken identifies the user.
        MyHttpUtil.postWithToken("user_exchange/hasTowerCountAndReminder", new HashMap<>())
                .execute(new ClassCallBack<Result<Boolean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError(NETWORK_ERROR);
                    }

                    @Override
                    public void onResponse(@Nullable Result<Boolean> response, int id) {
                        // Only resultCode 1 with a body of exactly TRUE counts; a false or null
                        // body lands in onError.
                        if (response != null && response.getResultCode() == 1 && Boolean.TRUE.equals(response.getResultBody())) {
                            callBack.onCall();
                        } else {
                            // A null response gives an empty message, whereas a network failure
                            // gives NETWORK_ERROR, so callers can tell the two apart by the text.
                            callBack.onError(response == null ? "" : response.getResultMsg());
                        }
                    }
                });
    }

    /**
     * The game settings of a game type: name, whether it has service areas and QQ / WeChat
     * accounts.
     */
    public void getGameConfig(Context context, int typeId, CommonCallBack<GameConfigBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cardType", String.valueOf(typeId));
        // The one GET in this class; the game type travels as cardType.
        MyHttpUtil.getWithToken("app/gameConfig", params)
                .execute(new ClassCallBack<Result<GameConfigBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<GameConfigBean> response, int id) {
                        deliver(response, callBack);
                    }
                });
    }

    /**
     * The skin order of the session.
     */
    public void getSkinOrderData(Context context, int queueId, CommonCallBack<SkinOrderBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("queueId", String.valueOf(queueId));
        // The dialog is shown before the request goes out and is cancelled in both callbacks, so
        // it never outlives the request.
        LoadingDialog dialog = showLoading(context);
        MyHttpUtil.postWithToken("user_exchange/getMiniFamilyOrder", params)
                .execute(new ClassCallBack<Result<SkinOrderBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled before the callback runs, so a callback that opens a screen or
                        // dialog of its own is not covered by the spinner.
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<SkinOrderBean> response, int id) {
                        dialog.cancel();
                        deliver(response, callBack);
                    }
                });
    }

    /**
     * Saves the edited skin order id; gameType is the name of the game config, when one was read.
     */
    public void updateSkinOrderData(Context context, String id, @Nullable GameConfigBean.ListDTO gameConfig, int pid,
                                    int loginType, int platform, String num, String serviceArea, String gameId,
                                    String contact, int contactType, String remark, NormalCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Without a config the game type is sent as an empty string, not left out.
        params.put("gameType", gameConfig == null ? "" : gameConfig.getName());
        params.put("pid", String.valueOf(pid));
        params.put("loginType", String.valueOf(loginType));
        params.put("platform", String.valueOf(platform));
        params.put("num", num);
        params.put("serviceArea", serviceArea);
        params.put("gameId", gameId);
        params.put("contact", contact);
        params.put("contactType", String.valueOf(contactType));
        params.put("remark", remark);
        // The loading dialog, the success check and the fallback message all come from postUpdate.
        postUpdate(context, "user_exchange/updateMiniFamilyOrder", params, callBack);
    }

    /**
     * The money (点券) order of the session.
     */
    public void getFragmentOrderData(Context context, int queueId, CommonCallBack<FragmentOrderBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("queueId", String.valueOf(queueId));
        // Same read pattern as getSkinOrderData, against the welfare-order endpoint.
        LoadingDialog dialog = showLoading(context);
        MyHttpUtil.postWithToken("user_exchange/getWelfareExchangeOrder", params)
                .execute(new ClassCallBack<Result<FragmentOrderBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<FragmentOrderBean> response, int id) {
                        dialog.cancel();
                        deliver(response, callBack);
                    }
                });
    }

    /**
     * Saves the account of the money order id; type is the account kind (1 QQ, 2 WeChat, 3
     * Alipay).
     */
    public void updateFragmentOrder(Context context, int id, String type, String account, NormalCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        // The account kind is passed through as the caller's string, not converted from a number.
        params.put("type", type);
        params.put("account", account);
        postUpdate(context, "user_exchange/updateWelfareExchangeOrder", params, callBack);
    }

    /**
     * The physical-goods order of the session.
     */
    public void getEntityOrderData(Context context, int queueId, CommonCallBack<EntityOrderBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("queueId", String.valueOf(queueId));
        // Same read pattern as getSkinOrderData, against the entity-order endpoint.
        LoadingDialog dialog = showLoading(context);
        MyHttpUtil.postWithToken("user_exchange/getEntityExchangeOrder", params)
                .execute(new ClassCallBack<Result<EntityOrderBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<EntityOrderBean> response, int id) {
                        dialog.cancel();
                        deliver(response, callBack);
                    }
                });
    }

    /**
     * Saves the remark of the physical-goods order id; the address is the user's default one.
     */
    public void updateEntityOrder(Context context, String id, String remarks, NormalCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("remarks", remarks);
        // Only id and remarks are sent; no address field is part of this form.
        postUpdate(context, "user_exchange/updateEntityExchangeOrder", params, callBack);
    }

    /**
     * The user's default delivery address (set on the address web page); userAddress is null
     * when none is set.
     */
    public void getUserDefaultAddress(Context context, CommonCallBack<UserAddressBean> callBack) {
        // No loading dialog here; a code-1 reply is handed over through deliver() even when the
        // body is null.
        MyHttpUtil.postWithToken("app/user-address/getUserDefaultAddress", new HashMap<>())
                .execute(new ClassCallBack<Result<UserAddressBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<UserAddressBean> response, int id) {
                        deliver(response, callBack);
                    }
                });
    }

    /**
     * Buys product pid with coins; type 1 for a product of a game, 4 for one without.
     */
    public void exchangeSkin(Context context, int pid, String gameType, int loginType, int platform, String serviceArea,
                             String gameId, String contact, int contactType, String remark, String num, int type,
                             CommonCallBackErrorMsg<ExchangeBean> callBack) {
        // skinParams builds the shared fields, and remark is added separately because the welfare
        // exchange sends way in its place.
        HashMap<String, String> params = skinParams(pid, gameType, loginType, platform, serviceArea, gameId, contact, contactType, num, type);
        params.put("remark", remark);
        postExchange("app/new_exchange", params, callBack);
    }

    /**
     * Claims product pid as a free prize of kind type (3 sign-in day 7, 6 ranking 20 floors, 8 / 9
     * flash-sale draws, ...).
     */
    public void exchangeOtherSnapSkin(Context context, int pid, String gameType, int loginType, int platform, String serviceArea,
                                      String gameId, String contact, int contactType, String remark, String num, int type,
                                      CommonCallBackErrorMsg<ExchangeBean> callBack) {
        // Same form as exchangeSkin; only the endpoint differs.
        HashMap<String, String> params = skinParams(pid, gameType, loginType, platform, serviceArea, gameId, contact, contactType, num, type);
        params.put("remark", remark);
        postExchange("user_exchange/toNewQueueMiniFamilyExchange", params, callBack);
    }

    /**
     * Opens a session for product pid without the full coin price: way 1 the new user's price, way
     * 2 a session reopened after the ten videos; type as in exchangeSkin.
     */
    public void exchangeNewUserWelfare(Context context, int pid, int way, String gameType, int loginType, int platform,
                                       String serviceArea, String gameId, String contact, int contactType, String num,
                                       int type, CommonCallBack<ExchangeBean> callBack) {
        HashMap<String, String> params = skinParams(pid, gameType, loginType, platform, serviceArea, gameId, contact, contactType, num, type);
        // The welfare exchange carries way and no remark.
        params.put("way", String.valueOf(way));
        MyHttpUtil.postWithToken("app/newUserWelfareExchange", params)
                .execute(new ClassCallBack<Result<ExchangeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<ExchangeBean> response, int id) {
                        // A refusal and a null response both arrive as onCallBack(null); only a
                        // network failure calls onError, so callers must check the body for null.
                        callBack.onCallBack(response != null && response.getResultCode() == 1 ? response.getResultBody() : null);
                    }
                });
    }

    /**
     * Exchanges the 60-点券 prize to an account: source 0 sign-in day 6, 1 free car, 2 a reopened
     * session; accountType 1 QQ, 2 WeChat, 3 Alipay.
     */
    public void exchangeOtherSixtyMoney(Context context, int source, String accountType, String account, String num,
                                        CommonCallBack<ExchangeBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("source", String.valueOf(source));
        // The account kind goes out under the key "type", the same key the skin forms use for the
        // product kind.
        params.put("type", accountType);
        params.put("account", account);
        params.put("num", num);
        MyHttpUtil.postWithToken("user_exchange/toMoneyExchange", params)
                .execute(new ClassCallBack<Result<ExchangeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<ExchangeBean> response, int id) {
                        // Same outcome mapping as exchangeNewUserWelfare: the body on resultCode
                        // 1, null otherwise.
                        callBack.onCallBack(response != null && response.getResultCode() == 1 ? response.getResultBody() : null);
                    }
                });
    }

    /**
     * Numbers are turned into text with String.valueOf, while the String arguments go in as given,
     * so a null argument stays null in the map.
     */
    private static HashMap<String, String> skinParams(int pid, String gameType, int loginType, int platform, String serviceArea,
                                                      String gameId, String contact, int contactType, String num, int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", String.valueOf(pid));
        params.put("gameType", gameType);
        params.put("loginType", String.valueOf(loginType));
        params.put("platform", String.valueOf(platform));
        params.put("serviceArea", serviceArea);
        params.put("gameId", gameId);
        params.put("contact", contact);
        params.put("contactType", String.valueOf(contactType));
        params.put("num", num);
        params.put("type", String.valueOf(type));
        return params;
    }

    /**
     * Three outcomes: resultCode 1 hands over the body; a refusal that carries a message calls
     * onError with that message; a refusal with an empty message, or a null response, calls
     * onCallBack(null). For example, code 0 with a non-empty message goes to onError, while code 0
     * with an empty message gives onCallBack(null).
     */
    private static void postExchange(String url, HashMap<String, String> params, CommonCallBackErrorMsg<ExchangeBean> callBack) {
        MyHttpUtil.postWithToken(url, params).execute(new ClassCallBack<Result<ExchangeBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError(NETWORK_ERROR);
            }

            @Override
            public void onResponse(@Nullable Result<ExchangeBean> response, int id) {
                if (response != null && response.getResultCode() == 1) {
                    callBack.onCallBack(response.getResultBody());
                } else if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                    callBack.onError(response.getResultMsg());
                } else {
                    // Reached both by a null response and by a refusal without text, so null here
                    // means refused with no reason given.
                    callBack.onCallBack(null);
                }
            }
        });
    }

    /**
     * The shared save path: it shows a LoadingDialog, cancels it on every outcome, calls onCall on
     * resultCode 1, and otherwise calls onError with the server's message, falling back to the
     * fixed text when the message is empty or there is no response.
     */
    private static void postUpdate(Context context, String url, HashMap<String, String> params, NormalCallBack callBack) {
        LoadingDialog dialog = showLoading(context);
        MyHttpUtil.postWithToken(url, params).execute(new ClassCallBack<Result<Object>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.cancel();
                callBack.onError(NETWORK_ERROR);
            }

            @Override
            public void onResponse(@Nullable Result<Object> response, int id) {
                dialog.cancel();
                if (response != null && response.getResultCode() == 1) {
                    callBack.onCall();
                } else {
                    callBack.onError(response == null || TextUtils.isEmpty(response.getResultMsg())
                            ? "修改失败，请再试一下哦~" : response.getResultMsg());
                }
            }
        });
    }

    /**
     * The dialog is created and shown at once; every caller holds the returned dialog and cancels
     * it in both request callbacks.
     */
    private static LoadingDialog showLoading(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        return dialog;
    }

    /**
     * resultCode 1 hands the body over; anything else calls onError.
     */
    static <T> void deliver(@Nullable Result<T> response, CommonCallBack<T> callBack) {
        // A null response and any code other than 1 are treated alike; on code 1 the body is
        // passed on as it is, even when it is null.
        if (response == null || response.getResultCode() != 1) {
            callBack.onError();
            return;
        }
        callBack.onCallBack(response.getResultBody());
    }
}
