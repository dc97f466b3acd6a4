/*
 * Hands out Retrofit service proxies from one cached Retrofit instance. getRetrofit checks that
 * instance against the current base URL and OkHttp client on every call, so a changed server or a
 * replaced client is used from the next getService on.
 */
package com.pritania.http;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services (UserService, ZeroBiddingService, ...) on HttpConfig.BASE_URL,
 * read at call time, and on the app's OkHttp client (the one HttpConfig.initHttp gives
 * OkHttpUtils), with Gson for the JSON bodies. The services pass the token header themselves.
 */
public class RetrofitUtils {

    private static Retrofit retrofit;

    /**
     * Each call creates a new proxy, and that proxy keeps the base URL and client of the Retrofit
     * it came from.
     */
    public static <T> T getService(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * The Retrofit instance is rebuilt when BASE_URL or the app's client has changed since the
     * last call.
     */
    private static synchronized Retrofit getRetrofit() {
        // The client is fetched on each call so that the identity check below notices a replaced
        // client.
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // The URL is compared as text and the client by identity; if either differs, a new
        // instance replaces the old one.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(HttpConfig.BASE_URL)
                || retrofit.callFactory() != client) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(HttpConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
