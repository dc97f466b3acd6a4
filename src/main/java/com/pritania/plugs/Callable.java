/*
 * One-method result hook; the implementer receives the value through call.
 */
package com.pritania.plugs;

/**
 * Single-method callback that hands one result of type T to the caller (used raw with Object too).
 */
public interface Callable<T> {
    void call(T t);
}
