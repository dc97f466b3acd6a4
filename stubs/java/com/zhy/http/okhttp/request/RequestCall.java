// Stand-in for okhttputils (com.zhy.http.okhttp), which is not served here: runs a built request.
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request. execute(callback) enqueues it on the current OkHttpUtils client: the callback
 * parses the response on OkHttp's worker thread and gets the result (or the error) on the main
 * thread. Every request has the id 0.
 */
public class RequestCall {

    private final OkHttpRequestBuilder<?> builder;

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        this.builder = builder;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(Callback cb) {
        final OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        final Handler delivery = okHttpUtils.getDelivery();
        final Request request;
        try {
            // The library does not catch this, so a bad URL throws to the caller of execute.
            request = builder.generateRequest();
        } catch (RuntimeException e) {
            // A URL OkHttp cannot use is reported like a failed request.
            delivery.post(() -> cb.onError(null, e, 0));
            return;
        }
        okHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResult(delivery, call, e, cb);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendFailResult(delivery, call,
                                new IOException("request failed , reponse's code is : " + response.code()), cb);
                        return;
                    }
                    Object result = cb.parseNetworkResponse(response, 0);
                    delivery.post(() -> cb.onResponse(result, 0));
                } catch (Exception e) {
                    sendFailResult(delivery, call, e, cb);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    @SuppressWarnings("rawtypes")
    private static void sendFailResult(Handler delivery, Call call, Exception e, Callback cb) {
        delivery.post(() -> cb.onError(call, e, 0));
    }
}
