/*
 * Stores the whole OpenAdBean as Gson JSON under one key. Every read parses it anew, so a save is
 * visible to the next call right away.
 */
package com.sw.basiclib.advertisement.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sw.basiclib.entity.OpenAdBean;
import com.sw.basiclib.utils.SPUtils;

/**
 * The ad config last received from config/showNewAd3, kept as JSON. Before the first reply it is an
 * empty config (ads flag false, no extra placements).
 */
public class SpInitConfig {

    private static final String INIT_CONFIG = "AD_INIT_CONFIG";

    public static void saveInitConfig(OpenAdBean bean) {
        SPUtils.put(INIT_CONFIG, new Gson().toJson(bean));
    }

    public static OpenAdBean getInitConfig() {
        // The empty default stands for no config received yet.
        String json = (String) SPUtils.get(INIT_CONFIG, "");
        if (!TextUtils.isEmpty(json)) {
            OpenAdBean bean = new Gson().fromJson(json, OpenAdBean.class);
            if (bean != null) {
                return bean;
            }
        }
        // A new default object on every call, so changing it stores nothing unless it is passed to
        // saveInitConfig.
        return new OpenAdBean();
    }

    /**
     * The extra ("diy") reward placements are used only when the config lists some and gives them
     * a reload interval.
     */
    public static boolean openDiyAutoReward() {
        OpenAdBean config = getInitConfig();
        // Both conditions must hold. A cacheTime of 30 with an empty adList gives false, and so
        // does a listed placement with cacheTime 0.
        return config.getCacheTime() > 0 && !config.getAdList().isEmpty();
    }
}
