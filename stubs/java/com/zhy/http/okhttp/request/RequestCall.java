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
 * thread.
 */
public class RequestCall {

    private final OkHttpRequestBuilder<?> builder;
    private Request request;
    private Call call;

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        this.builder = builder;
    }

    public Request getRequest() {
        return request;
    }

    public Call getCall() {
        return call;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(Callback callback) {
        final Callback cb = callback != null ? callback : Callback.CALLBACK_DEFAULT;
        final int id = builder.getId();
        final OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        final Handler delivery = okHttpUtils.getDelivery();
        try {
            request = builder.generateRequest();
        } catch (RuntimeException e) {
            // A URL OkHttp cannot use is reported like a failed request.
            delivery.post(() -> {
                cb.onError(null, e, id);
                cb.onAfter(id);
            });
            return;
        }
        cb.onBefore(request, id);
        call = okHttpUtils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResult(delivery, call, e, cb, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailResult(delivery, call, new IOException("Canceled!"), cb, id);
                        return;
                    }
                    if (!cb.validateReponse(response, id)) {
                        sendFailResult(delivery, call,
                                new IOException("request failed , reponse's code is : " + response.code()), cb, id);
                        return;
                    }
                    Object result = cb.parseNetworkResponse(response, id);
                    delivery.post(() -> {
                        cb.onResponse(result, id);
                        cb.onAfter(id);
                    });
                } catch (Exception e) {
                    sendFailResult(delivery, call, e, cb, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    @SuppressWarnings("rawtypes")
    private static void sendFailResult(Handler delivery, Call call, Exception e, Callback cb, int id) {
        delivery.post(() -> {
            cb.onError(call, e, id);
            cb.onAfter(id);
        });
    }
}
