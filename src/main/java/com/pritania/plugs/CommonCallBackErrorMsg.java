/*
 * Both methods are abstract, so every implementer must handle the failure message.
 */
package com.pritania.plugs;

/**
 * Result callback that also receives the server's message when the request fails.
 */
public interface CommonCallBackErrorMsg<T> {
    void onCallBack(T t);

    void onError(String errMsg);
}
