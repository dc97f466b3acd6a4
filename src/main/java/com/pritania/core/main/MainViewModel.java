/*
 * Sends two POST requests, each carrying the app id from ConfigManager, and applies a good reply
 * to shared state. getCommonConfig may replace Config.NEED_ACTIVE, and getWaterfallFlowGroup hands
 * the group list to TopOnWaterfallFlowGroupHelper. The ViewModel keeps no state of its own, and
 * neither call depends on the other.
 */
package com.pritania.core.main;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.pritania.config.Config;
import com.pritania.config.ConfigManager;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.sw.advertisement.topon.TopOnWaterfallFlowGroupHelper;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Start-up configuration shared by SplashActivity and MainActivity: the common app config (the
 * activity points a rare exchange needs) and the reward-video waterfall groups. Failures keep
 * the values already in place.
 */
public class MainViewModel extends ViewModel {

    /**
     * 获取通用配置（参数appId）
     */
    public void getCommonConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ConfigManager.getInstance().getAD_ID());
        MyHttpUtil.post(HttpAPI.URL_GET_COMMON_CONFIG, map)
                .execute(new ClassCallBack<Result<CommonConfigBean>>() {
                    @Override
                    public void onResponse(@Nullable Result<CommonConfigBean> result, int id) {
                        // A reply counts only when it exists, its result code is 1 and it has a
                        // body; anything else returns without changing Config.
                        if (result == null || result.getResultCode() != 1 || result.getResultBody() == null) {
                            return;
                        }
                        // SpConfig.getNeedActive falls back to this value; a missing or zero field
                        // keeps the built-in default.
                        if (result.getResultBody().getNeedActive() > 0) {
                            // Example: a body with needActive 50 sets NEED_ACTIVE to 50, while 0
                            // or a negative value leaves it unchanged.
                            Config.NEED_ACTIVE = result.getResultBody().getNeedActive();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * 获取信息流组合（参数appId、page、top）
     */
    public void getWaterfallFlowGroup() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ConfigManager.getInstance().getAD_ID());
        // page and top are sent as the string "1", like every other value in this map.
        map.put("page", "1");
        map.put("top", "1");
        MyHttpUtil.post(HttpAPI.URL_GET_WATERFALL_FLOW_GROUP, map)
                .execute(new ClassCallBack<Result<List<TopOnWaterfallFlowGroupHelper.Group>>>() {
                    @Override
                    public void onResponse(@Nullable Result<List<TopOnWaterfallFlowGroupHelper.Group>> result, int id) {
                        // Same acceptance rule as getCommonConfig: a result code of 1 and a
                        // non-null body, or else the saved groups stay as they were.
                        if (result == null || result.getResultCode() != 1 || result.getResultBody() == null) {
                            return;
                        }
                        // The reward-video ads pick their user value from these groups by eCPM.
                        TopOnWaterfallFlowGroupHelper.saveWaterfallFlowGroup(result.getResultBody());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Body of config/getCommonConfig.
     */
    public static class CommonConfigBean {
        /**
         * A primitive int, so getNeedActive returns 0 when the field was never set.
         */
        private int needActive;

        public int getNeedActive() {
            return needActive;
        }
    }
}
