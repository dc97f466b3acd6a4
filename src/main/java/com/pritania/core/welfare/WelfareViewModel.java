/*
 * Turns the caller's map into string parameters, picks the skin or entity endpoint from
 * Constant.IS_SKIN, and sends a GET with token. Every completed call sets welfareList once, on
 * success or failure, so observers get one value per request.
 */
package com.pritania.core.welfare;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pritania.config.Constant;
import com.pritania.entity.Product;
import com.pritania.entity.WelfareProductBean;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Loads one page of welfare products of one type (id, page, pageSize) and publishes the list, or
 * null when the request fails, the result code is not 1 or the body is missing.
 */
public class WelfareViewModel extends ViewModel {

    private final MutableLiveData<List<Product>> welfareList = new MutableLiveData<>();

    public MutableLiveData<List<Product>> getWelfareList() {
        return welfareList;
    }

    /**
     * Skin builds read the skin activity list, the others the entity one, as SkinChoiceFragment
     * does.
     */
    public void queryWelfareList(HashMap<String, Object> map) {
        HashMap<String, String> params = new HashMap<>();
        // Values become text through String.valueOf: the integer 2 becomes "2", and a null value
        // becomes the text "null".
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        String url = Constant.IS_SKIN ? HttpAPI.URL_GET_SKIN_INTEGRAL_ACTIVITIES : HttpAPI.URL_GET_ENTITY_INTEGRAL_ACTIVITIES;
        MyHttpUtil.getWithToken(url, params).execute(new ClassCallBack<Result<WelfareProductBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure publishes null just like a bad reply, so observers handle every failure
                // the same way.
                welfareList.setValue(null);
            }

            @Override
            public void onResponse(Result<WelfareProductBean> result, int id) {
                if (result != null && result.getResultCode() == 1 && result.getResultBody() != null) {
                    welfareList.setValue(result.getResultBody().getList());
                } else {
                    welfareList.setValue(null);
                }
            }
        });
    }
}
