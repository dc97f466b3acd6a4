package com.pritania.event;

/**
 * Carries no data; signals that an exchange order was placed.
 */
public class ExchangeEvent {
}
