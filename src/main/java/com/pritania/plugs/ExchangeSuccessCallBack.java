/*
 * Both actions are abstract, so every caller must handle confirm and close alike.
 */
package com.pritania.plugs;

/**
 * Buttons of the exchange-success dialog: call() for confirm, onClose() for close.
 */
public abstract class ExchangeSuccessCallBack {
    public abstract void call();

    public abstract void onClose();
}
