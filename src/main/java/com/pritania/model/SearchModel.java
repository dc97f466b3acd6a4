/*
 * Fetches the hot search keywords for the configured platform and hands them to a Callable.
 * SearchModel is a lazily created singleton. The request is a GET carrying the token and the
 * platform id from ConfigManager, and the callback fires only for a successful reply that has a
 * body.
 */
package com.pritania.model;

import android.annotation.SuppressLint;

import com.pritania.config.ConfigManager;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.model.bean.SearchHotData;
import com.pritania.plugs.Callable;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

public class SearchModel {
    /**
     * volatile keeps the double-checked locking in getInstance from handing out a half-built
     * instance.
     */
    private static volatile SearchModel _instance;

    public static SearchModel getInstance() {
        if (_instance == null) {
            synchronized (SearchModel.class) {
                if (_instance == null) {
                    _instance = new SearchModel();
                }
            }
        }
        return _instance;
    }

    /**
     * 获取搜索的热门关键字列表
     *
     * @param callBack
     */
    @SuppressLint("CheckResult")
    public void getSearchHotList(final Callable<SearchHotData> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // appId is read from ConfigManager on every call, not cached here.
        params.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        MyHttpUtil.getWithToken("app/getHotWords", params).execute(new ClassCallBack<Result<SearchHotData>>() {
            // Transport errors are ignored, with no toast and no callback.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(final Result<SearchHotData> response, int id) {
                try {
                    if (response == null) {
                        return;
                    }
                    // Both code 1 and a non-null body are required. Anything else, including a
                    // null reply, ends without any notice to the caller.
                    if (response.getResultCode() == 1 && response.getResultBody() != null) {
                        if (callBack != null) {
                            callBack.call(response.getResultBody());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
