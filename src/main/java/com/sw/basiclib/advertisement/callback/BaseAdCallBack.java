/*
 * The failure event every ad callback interface extends.
 */
package com.sw.basiclib.advertisement.callback;

/**
 * What every ad callback reports: a failure to load or show, with the SDK's message.
 */
public interface BaseAdCallBack {
    void onError(String msg);
}
