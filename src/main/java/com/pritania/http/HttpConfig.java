/*
 * Holds the backend base addresses and builds the single OkHttp client that all OkHttpUtils
 * requests share. initHttp must run before any MyHttpUtil call so that requests get these
 * timeouts, the disk cache and both interceptors.
 */
package com.pritania.http;

import com.pritania.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class HttpConfig {

    public static String BASE_EMERGENT_URL = "http://miniapp.backend.example/miniapp/";
    /**
     * A mutable static: MyHttpUtil reads it on every call, but HttpAPI.URL_SEARCH copies it only
     * once, when that class loads.
     */
    public static String BASE_URL = "https://www.backend.example/miniapp/";
    /**
     * 签到、支付相关
     */
    public static String HOST_PROMISUS = "http://www.backend.example/promisus/";
    public static String HOST_EMERGENT_PROMISUS = "http://miniapp.backend.example/promisus/";
    public static boolean OPEN_WELFARE_CACHE = true;
    /**
     * 缓存相关
     */
    private static final int CACHE_SIZE = 100 * 1024 * 1024; //100兆


    //初始化网络 Okhttp设置
    public void initHttp() {
        OkHttpClient okHttpClient = getOkHttpClient();
        OkHttpUtils.initClient(okHttpClient);
    }

    public OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cache(providesCache());
        // A network-level logger at BODY level; TokenInterceptor hooks its log lines to detect an
        // expired token.
        builder.addNetworkInterceptor(new TokenInterceptor().interceptor());
        builder.addInterceptor(new CacheInterceptor());
        return builder.build();
    }

    //获取 缓存
    protected Cache providesCache() {
        File cacheDirectory = new File(MyApplication.getAppContext().getExternalCacheDir(), "SwCache");
        // The size cap is 100 × 1024 × 1024 = 104,857,600 bytes.
        return new Cache(cacheDirectory, CACHE_SIZE);
    }
}
