// Stand-in for okhttputils (com.zhy.http.okhttp), which is not served here: a small request
// builder over the served OkHttp.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point: holds the OkHttpClient every request runs on and hands out request builders.
 * Requests run on OkHttp's dispatcher; results are delivered on the Android main thread.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient != null ? okHttpClient : new OkHttpClient();
    }

    /**
     * Sets the client later requests use (each call replaces the previous one).
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        // The library creates its instance only once, so a later initClient there leaves the first
        // client in place.
        synchronized (OkHttpUtils.class) {
            instance = new OkHttpUtils(okHttpClient);
        }
        return instance;
    }

    /**
     * The current instance; a plain OkHttpClient is used when initClient was never called.
     */
    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(null);
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Main-thread handler the results are posted to.
     */
    public Handler getDelivery() {
        // The library's getDelivery returns an Executor rather than a Handler.
        return delivery;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }
}
