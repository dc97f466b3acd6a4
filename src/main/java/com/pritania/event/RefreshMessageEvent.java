package com.pritania.event;

/**
 * Carries no data; asks the customer-service message list to reload.
 */
public class RefreshMessageEvent {
}
