// Stand-in for okhttputils (com.zhy.http.okhttp), which is not served here: the result callback
// of a request.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of one request. parseNetworkResponse runs on OkHttp's worker thread; onResponse or
 * onError (also for a response that is not 2xx) runs on the main thread.
 */
public abstract class Callback<T> {

    /**
     * Turns the response into the result, on the worker thread; an exception goes to onError.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * Unlike the library's Callback, no onBefore, onAfter or inProgress hooks.
     */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
