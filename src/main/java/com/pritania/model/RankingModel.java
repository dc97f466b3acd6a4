/*
 * Wraps the ranking requests for one exchange queue, plus related prize and pop-up queries, each
 * posted with the token through MyHttpUtil and answered asynchronously. Most replies pass through
 * deliver, whose toast flag separates user-triggered calls from background ones. User-triggered
 * calls also show a LoadingDialog through showLoading and cancel it before reporting. canPopTower
 * hands the raw reply over unchecked. getHighPriceProduct goes through deliverPrize, which reads
 * the callback's declared type by reflection to choose between the whole HighPriceBean and just
 * its product. The lazily created instance is the only shared state.
 */
package com.pritania.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lanrotro.toast.ToastUtil;
import com.pritania.MyApplication;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.FriendHelpBean;
import com.pritania.entity.HighPriceBean;
import com.pritania.entity.NewRankingBean;
import com.pritania.entity.Product;
import com.pritania.entity.RandomImgBean;
import com.pritania.entity.RankingResultBean;
import com.pritania.entity.RushCardBean;
import com.pritania.entity.TowerPopEntity;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.AppUtils;
import com.sw.basiclib.http.ClassCallBack;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Singleton wrapper of the tower-building ranking (垒楼) endpoints: a ranking session is an
 * exchange queue, sent as queueId. onCallBack receives the result body when the response has
 * result code 1; any other outcome calls onError. The calls made on a user's action show a
 * LoadingDialog and toast the server's message when it refuses.
 */
public class RankingModel {

    /**
     * volatile so the instance published by the locked block in getInstance is seen fully
     * constructed by threads that skip the lock.
     */
    private volatile static RankingModel _instance;

    public static RankingModel getInstance() {
        // Double-checked locking: only the first callers contend for the lock, and the inner test
        // keeps the instance unique.
        if (_instance == null) {
            synchronized (RankingModel.class) {
                if (_instance == null) {
                    _instance = new RankingModel();
                }
            }
        }
        return _instance;
    }

    /**
     * The session's ranking list, the user's own place (jumpInfo) and its state. No dialog: the
     * list is also polled in the background.
     */
    public void getRankingList(Context context, int id, CommonCallBack<NewRankingBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // The int session id is sent as its decimal text; the methods that take a String id
        // (getRushCard, useRushCard, receiveReward) send it as given.
        params.put("queueId", String.valueOf(id));
        MyHttpUtil.postWithToken("app/toNewRankingHasId", params)
                .execute(new ClassCallBack<Result<NewRankingBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<NewRankingBean> response, int requestId) {
                        // toast is false here, so a refused poll stays silent and the caller only
                        // sees onError.
                        deliver(response, callBack, false);
                    }
                });
    }

    /**
     * Builds one floor in the session; the reply is the updated ranking.
     */
    public void jumpRanking(Context context, int id, CommonCallBack<NewRankingBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("queueId", String.valueOf(id));
        // The dialog is shown before the request starts, and both callback paths cancel it before
        // calling back, so the caller's own reaction runs with the dialog closed.
        LoadingDialog dialog = showLoading(context);
        MyHttpUtil.postWithToken("user_exchange/newJumpRanking", params)
                .execute(new ClassCallBack<Result<NewRankingBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<NewRankingBean> response, int requestId) {
                        dialog.cancel();
                        // toast is true: the server's refusal text is toasted before onError, so
                        // the caller need not show its own message for a refusal.
                        deliver(response, callBack, true);
                    }
                });
    }

    /**
     * Adds building chances to the session once the free ones are used up; the reply carries the
     * new takeCount.
     */
    public void addJump(Context context, int id, CommonCallBack<NewRankingBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("queueId", String.valueOf(id));
        // Same pattern as jumpRanking: dialog up before the request, cancelled first on either
        // path.
        LoadingDialog dialog = showLoading(context);
        MyHttpUtil.postWithToken("user_exchange/newAddJump", params)
                .execute(new ClassCallBack<Result<NewRankingBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<NewRankingBean> response, int requestId) {
                        dialog.cancel();
                        deliver(response, callBack, true);
                    }
                });
    }

    /**
     * The user's sprint card for the session: status 1 has one (sprintCard.id), 2 used, 3 none.
     */
    public void getRushCard(Context context, String id, CommonCallBack<RushCardBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("queueId", id);
        MyHttpUtil.postWithToken("user_exchange/getSprintCardRecord", params)
                .execute(new ClassCallBack<Result<RushCardBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<RushCardBean> response, int requestId) {
                        deliver(response, callBack, false);
                    }
                });
    }

    /**
     * Uses the sprint card cardId in the session; the reply is the ranking after the sprint.
     */
    public void useRushCard(Context context, String id, String cardId, CommonCallBack<NewRankingBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("queueId", id);
        // cardId is sent next to the session id, as the id of the card to use.
        params.put("cardId", cardId);
        LoadingDialog dialog = showLoading(context);
        MyHttpUtil.postWithToken("user_exchange/newUseSprintCard", params)
                .execute(new ClassCallBack<Result<NewRankingBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<NewRankingBean> response, int requestId) {
                        dialog.cancel();
                        deliver(response, callBack, true);
                    }
                });
    }

    /**
     * Settles an ended session: the final place with the coins or the draw chances won.
     */
    public void receiveReward(Context context, String id, String type, CommonCallBack<RankingResultBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("queueId", id);
        // type is forwarded unchanged alongside the session id.
        params.put("type", type);
        LoadingDialog dialog = showLoading(context);
        MyHttpUtil.postWithToken("user_exchange/receiveNew", params)
                .execute(new ClassCallBack<Result<RankingResultBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<RankingResultBean> response, int requestId) {
                        dialog.cancel();
                        deliver(response, callBack, true);
                    }
                });
    }

    /**
     * The friends who helped in the session.
     */
    public void getFriendHelpList(Context context, int id, CommonCallBack<FriendHelpBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("queueId", String.valueOf(id));
        LoadingDialog dialog = showLoading(context);
        MyHttpUtil.postWithToken("user_exchange/helpList", params)
                .execute(new ClassCallBack<Result<FriendHelpBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        dialog.cancel();
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<FriendHelpBean> response, int requestId) {
                        dialog.cancel();
                        deliver(response, callBack, true);
                    }
                });
    }

    /**
     * Avatar pictures for the barrage over the ranking.
     */
    public void getRandomImg(Context context, CommonCallBack<RandomImgBean> callBack) {
        // No session is involved; the request carries an empty parameter map.
        MyHttpUtil.postWithToken("config/randomImg", new HashMap<>())
                .execute(new ClassCallBack<Result<RandomImgBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<RandomImgBean> response, int requestId) {
                        deliver(response, callBack, false);
                    }
                });
    }

    /**
     * Whether the ranking's treasure box may show: the whole reply goes to the callback, which
     * checks resultCode 1 itself.
     */
    @SuppressWarnings("rawtypes")
    public void canPopTower(CommonCallBack<Result> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // The request carries the installed app's version code, read from the application context,
        // so this method needs no Context argument.
        params.put("version", String.valueOf(AppUtils.getVersionCode(MyApplication.getAppContext())));
        MyHttpUtil.postWithToken("app/canPopTower", params)
                .execute(new ClassCallBack<Result>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result response, int requestId) {
                        // No result check happens here: a null reply reaches onCallBack as null,
                        // so the callback must test for null before reading resultCode.
                        callBack.onCallBack(response);
                    }
                });
    }

    /**
     * A session whose place is in danger, for the main screen's notice; the body is null when
     * there is none. Polled in the background, so no dialog.
     */
    public void getTowerPop(Context context, CommonCallBack<TowerPopEntity> callBack) {
        MyHttpUtil.postWithToken("user_exchange/hasTowerPop", new HashMap<>())
                .execute(new ClassCallBack<Result<TowerPopEntity>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<TowerPopEntity> response, int requestId) {
                        // On success a null body is passed on as null, so onCallBack can receive
                        // null rather than onError when there is nothing to show.
                        deliver(response, callBack, false);
                    }
                });
    }

    /**
     * The prize product offered for the product pid. Callers ask for it in two forms: a
     * CommonCallBack of HighPriceBean receives the reply body, a CommonCallBack of Product receives
     * the body's product.
     */
    public <T> void getHighPriceProduct(String pid, CommonCallBack<T> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", pid);
        MyHttpUtil.postWithToken("app/getHighPriceProduct", params)
                .execute(new ClassCallBack<Result<HighPriceBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<HighPriceBean> response, int requestId) {
                        // The reply is always parsed as HighPriceBean; deliverPrize decides
                        // whether T receives the bean or its product.
                        deliverPrize(response, callBack);
                    }
                });
    }

    /**
     * A random prize product (for clock-in and the 20-floor prize of special sessions).
     */
    public void getRandomClockInProduct(CommonCallBack<HighPriceBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // The only parameter is the fixed isRandom flag; unlike getHighPriceProduct, no pid is
        // sent.
        params.put("isRandom", "1");
        MyHttpUtil.postWithToken("app/getRandomTowerProduct", params)
                .execute(new ClassCallBack<Result<HighPriceBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        callBack.onError();
                    }

                    @Override
                    public void onResponse(@Nullable Result<HighPriceBean> response, int requestId) {
                        deliver(response, callBack, false);
                    }
                });
    }

    /**
     * Builds and shows a dialog bound to the caller's Context; every user-triggered request that
     * calls this cancels it in both onError and onResponse.
     */
    private static LoadingDialog showLoading(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        return dialog;
    }

    /**
     * resultCode 1 hands the body over; otherwise onError, after the server's message when toast
     * is set and there is one.
     */
    private static <T> void deliver(@Nullable Result<T> response, CommonCallBack<T> callBack, boolean toast) {
        // Example with toast true: resultCode 2 with a message toasts it, then calls onError; a
        // null reply toasts nothing and calls onError.
        if (response == null || response.getResultCode() != 1) {
            if (toast && response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                ToastUtil.show(response.getResultMsg());
            }
            callBack.onError();
            return;
        }
        // Reached only with resultCode 1; the body may still be null and is passed on as is.
        callBack.onCallBack(response.getResultBody());
    }

    /**
     * The casts to T rest on wantsProduct: T is taken to be Product when it returns true and
     * HighPriceBean otherwise.
     */
    @SuppressWarnings("unchecked")
    private static <T> void deliverPrize(@Nullable Result<HighPriceBean> response, CommonCallBack<T> callBack) {
        if (response == null || response.getResultCode() != 1) {
            callBack.onError();
            return;
        }
        // A success without a body delivers null in either form, because getProduct is only called
        // on a non-null bean.
        HighPriceBean bean = response.getResultBody();
        // Example: an anonymous new CommonCallBack<Product>() receives bean.getProduct(), while
        // new CommonCallBack<HighPriceBean>() receives the bean itself.
        if (wantsProduct(callBack)) {
            callBack.onCallBack((T) (bean == null ? null : bean.getProduct()));
        } else {
            callBack.onCallBack((T) bean);
        }
    }

    /**
     * True when the callback was declared as a CommonCallBack of Product.
     */
    private static boolean wantsProduct(CommonCallBack<?> callBack) {
        // Walks from the callback's runtime class up through its superclasses, because a type
        // argument survives erasure only in the generic superclass and interface signatures a
        // class declares.
        for (Class<?> type = callBack.getClass(); type != null; type = type.getSuperclass()) {
            // At each level only the directly declared generic interfaces and the generic
            // superclass are examined, not interfaces inherited through other interfaces.
            List<Type> supers = new ArrayList<>(Arrays.asList(type.getGenericInterfaces()));
            // getGenericSuperclass gives null for Object; null fails the instanceof test below and
            // is skipped.
            supers.add(type.getGenericSuperclass());
            for (Type superType : supers) {
                if (superType instanceof ParameterizedType
                        && ((ParameterizedType) superType).getRawType() == CommonCallBack.class) {
                    // The first parameterized CommonCallBack found decides. For example, a class
                    // declared with CommonCallBack<T> yields a type variable, which is not
                    // Product.class, so the answer is false.
                    return ((ParameterizedType) superType).getActualTypeArguments()[0] == Product.class;
                }
            }
        }
        // Lambdas and raw types carry no type argument, so they fall through to false and receive
        // the whole HighPriceBean.
        return false;
    }
}
