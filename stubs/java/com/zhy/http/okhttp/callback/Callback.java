// Stand-in for okhttputils (com.zhy.http.okhttp), which is not served here: the result callback
// of a request.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Result of one request. parseNetworkResponse runs on OkHttp's worker thread; every other method
 * runs on the main thread, onBefore first, then onResponse or onError, then onAfter.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    /**
     * A response that is not 2xx is reported to onError unless this is overridden.
     */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    /**
     * Turns the response into the result, on the worker thread; an exception goes to onError.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * Used when a request is executed without a callback: reads nothing and reports nothing.
     */
    public static final Callback<Object> CALLBACK_DEFAULT = new Callback<Object>() {
        @Override
        public Object parseNetworkResponse(Response response, int id) {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };
}
