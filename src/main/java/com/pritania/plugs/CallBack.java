/*
 * Subtype of Callable that only redeclares call(T), so any CallBack can be passed where a Callable
 * is taken.
 */
package com.pritania.plugs;

/**
 * Callback for dialogs and animations; the same call(T) as {@link Callable}, so it is accepted
 * wherever a Callable is expected (for example the score models).
 */
public interface CallBack<T> extends Callable<T> {
    @Override
    void call(T t);
}
