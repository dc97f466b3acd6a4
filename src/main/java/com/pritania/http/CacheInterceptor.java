/*
 * Falls back to the cache only after a real failure: the first proceed goes to the network as
 * usual, and only its IOException leads to a second, cache-only proceed on the same chain.
 */
package com.pritania.http;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offline fallback of the app's OkHttp client: when a GET request cannot reach the network, the
 * copy kept in the client's cache (HttpConfig.providesCache) is answered instead, so the welfare
 * lists still show without a connection. Switched by HttpConfig.OPEN_WELFARE_CACHE; with nothing
 * cached the network error is passed on.
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            // Other methods such as POST are never answered from the cache, and with the switch
            // off the caller gets the original exception unchanged.
            if (!HttpConfig.OPEN_WELFARE_CACHE || !"GET".equals(request.method())) {
                throw e;
            }
            Response cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build());
            // FORCE_CACHE answers 504 when the cache holds no copy of the request.
            if (cached.code() == 504) {
                // The 504 reply is closed to release its body, then the network error is rethrown,
                // so the caller sees the real failure and not the cache miss.
                cached.close();
                throw e;
            }
            return cached;
        }
    }
}
