/*
 * Gson fills both fields from the reply.
 */
package com.sw.basiclib.http;

/**
 * Reply wrapper of the config and search endpoints: {"code":1,"data":...}, where code 1 is
 * success.
 */
public class Result2<T> {
    /**
     * Gson leaves 0 when the reply has no code, and 0 counts as failure.
     */
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
