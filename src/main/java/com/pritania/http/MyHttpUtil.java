/*
 * Builds OkHttpUtils request calls and returns a RequestCall that the caller must still execute.
 * The two promisus variants send to the URL exactly as given, while the rest first resolve
 * relative HttpAPI paths against HttpConfig.BASE_URL. POSTs encode the map as a JSON body, and
 * getWithToken sends it as query parameters.
 */
package com.pritania.http;

import com.google.gson.Gson;
import com.pritania.cache.token.SpToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.MediaType;

public class MyHttpUtil {

    /**
     * Sends a form-encoded body with no base prefix, so the url must already be absolute.
     */
    public static RequestCall postPromisuss(String url, Map<String, String> requestMap) {
        return ((PostFormBuilder) OkHttpUtils.post().url(url)).params(requestMap).build();
    }

    public static RequestCall postPromisus(String url, Map<String, String> requestMap) {
        return OkHttpUtils.postString().url(url)
                .content(new Gson().toJson(requestMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build();
    }

    public static RequestCall post(String url, Map<String, String> requestMap) {
        String finalUrl;
        // Any string that starts with "http" is kept, so both http and https addresses pass
        // through, and so does URL_SEARCH; "app/appLogin" becomes BASE_URL + "app/appLogin".
        if (url.startsWith("http")) {
            finalUrl = url;
        } else {
            finalUrl = HttpConfig.BASE_URL + url;
        }
        return OkHttpUtils.postString().url(finalUrl)
                .content(new Gson().toJson(requestMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build();
    }

    /**
     * Works like post, but with Object values, so Gson writes numbers, booleans and nested maps as
     * JSON types instead of strings.
     */
    public static RequestCall postObject(String url, Map<String, Object> requestMap) {
        String finalUrl;
        if (url.startsWith("http")) {
            finalUrl = url;
        } else {
            finalUrl = HttpConfig.BASE_URL + url;
        }
        return OkHttpUtils.postString().url(finalUrl)
                .content(new Gson().toJson(requestMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build();
    }

    /**
     * The stored token is read when the call is built, not when it is executed.
     */
    public static RequestCall postWithToken(String url, Map<String, String> requestMap) {
        String finalUrl;
        if (url.startsWith("http")) {
            finalUrl = url;
        } else {
            finalUrl = HttpConfig.BASE_URL + url;
        }
        return OkHttpUtils.postString().url(finalUrl)
                .content(new Gson().toJson(requestMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("token", SpToken.getToken())
                .build();
    }

    /**
     * Takes no parameter map, so any query, such as the value after "?type=", must already be
     * appended to url.
     */
    public static RequestCall get(String url) {
        String finalUrl;
        if (url.startsWith("http")) {
            finalUrl = url;
        } else {
            finalUrl = HttpConfig.BASE_URL + url;
        }
        return OkHttpUtils.get().url(finalUrl).build();
    }

    public static RequestCall getWithToken(String url, Map<String, String> requestMap) {
        String finalUrl;
        if (url.startsWith("http")) {
            finalUrl = url;
        } else {
            finalUrl = HttpConfig.BASE_URL + url;
        }
        return ((GetBuilder) OkHttpUtils.get().url(finalUrl)
                .addHeader("token", SpToken.getToken()))
                .params(requestMap)
                .build();
    }
}
