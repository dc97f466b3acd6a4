/*
 * Requests the compose type list and posts the outcome to cardTypeResult for an observer to turn
 * into tabs. The request map goes through CardComposeViewModel.toParams, so its values are sent as
 * strings, and the response's resultBody is read as a TypeListBean.
 */
package com.pritania.core.card_compose.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pritania.core.card_compose.bean.CardComposeType;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Loads the card compose types (one tab each). Posts the list on success and null on any failure.
 */
public class CardComposeTypeModel extends ViewModel {

    /**
     * LiveData keeps the last posted value, so a new observer receives it immediately, including a
     * null left by a failure.
     */
    private final MutableLiveData<List<CardComposeType>> cardTypeResult = new MutableLiveData<>();

    public MutableLiveData<List<CardComposeType>> getCardTypeResult() {
        return cardTypeResult;
    }

    /**
     * @param map appId
     */
    public void getCardType(HashMap<String, Object> map) {
        MyHttpUtil.postWithToken(HttpAPI.URL_GET_DRAW_CARD_TYPE, CardComposeViewModel.toParams(map))
                .execute(new ClassCallBack<Result<TypeListBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors and rejected answers look the same to observers: both
                        // arrive as null.
                        cardTypeResult.setValue(null);
                    }

                    @Override
                    public void onResponse(Result<TypeListBean> result, int id) {
                        // Success requires result code 1 and a body. The list inside may still be
                        // null, and observers then see it the same way as a failure.
                        if (result != null && result.getResultCode() == 1 && result.getResultBody() != null) {
                            cardTypeResult.setValue(result.getResultBody().getList());
                        } else {
                            cardTypeResult.setValue(null);
                        }
                    }
                });
    }

    /**
     * resultBody of the type query: {"list":[type, ...]}.
     */
    public static class TypeListBean {
        private List<CardComposeType> list;

        public List<CardComposeType> getList() {
            return list;
        }
    }
}
