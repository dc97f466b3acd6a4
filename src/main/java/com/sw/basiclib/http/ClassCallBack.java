/*
 * Callback parses the reply to a type it finds by reflection on the subclass's generic superclass.
 */
package com.sw.basiclib.http;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Request callback that turns the JSON reply into the type given as the subclass's type argument,
 * for example new ClassCallBack&lt;Result&lt;LoginBean&gt;&gt;() { ... } gets a Result&lt;LoginBean&gt;.
 * Parsing runs on the worker thread; a reply that is not valid JSON for the type goes to onError.
 */
public abstract class ClassCallBack<T> extends Callback<T> {

    private static final Gson GSON = new Gson();

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // A missing body is read as "", and Gson returns null for empty input, so the callback
        // gets null rather than an error.
        String body = response.body() == null ? "" : response.body().string();
        return GSON.fromJson(body, resultType());
    }

    /**
     * The type argument given to ClassCallBack by the (usually anonymous) subclass.
     */
    private Type resultType() {
        Class<?> type = getClass();
        // Walks up the class tree, so a subclass of a subclass still finds the type argument given
        // at the ClassCallBack level.
        while (type.getSuperclass() != ClassCallBack.class) {
            type = type.getSuperclass();
        }
        // A subclass that extends ClassCallBack without a type argument fails the cast here with
        // ClassCastException.
        return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
