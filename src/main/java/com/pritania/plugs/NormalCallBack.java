/*
 * Success carries no value. onCallBack is a default that forwards to onCall, so implementers write
 * onCall only and both names behave alike.
 */
package com.pritania.plugs;

/**
 * Callback without data: onCall on success, onError with the message on failure.
 */
public interface NormalCallBack {
    void onCall();

    void onError(String msg);

    /**
     * Same as {@link #onCall()}; RankingHelpDialog reports the finished reward through this name.
     */
    default void onCallBack() {
        onCall();
    }
}
