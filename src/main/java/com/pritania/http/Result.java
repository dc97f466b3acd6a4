/*
 * Gson fills the private fields by name from the reply JSON; there are no setters. Callers treat
 * any resultCode but 1 as a refusal.
 */
package com.pritania.http;

/**
 * Reply wrapper of the app backend: {"resultCode":1,"resultMsg":"","resultBody":...};
 * resultCode 1 means success.
 */
public class Result<T> {
    private int resultCode;
    private String resultMsg;
    private T resultBody;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public T getResultBody() {
        return resultBody;
    }
}
