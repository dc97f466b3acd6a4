/*
 * Abstract class rather than interface, so subclasses must implement onCallBack but may skip
 * onError.
 */
package com.pritania.plugs;

/**
 * Result callback of the models: onCallBack with the parsed body on success, onError otherwise
 * (a no-op unless overridden).
 */
public abstract class CommonCallBack<T> {

    public abstract void onCallBack(T t);

    public void onError() {
    }
}
