package com.pritania.event;

/**
 * Carries no data; a zero-price bid was placed, so the product list reloads.
 */
public class ZeroBiddingSuccessEvent {
}
