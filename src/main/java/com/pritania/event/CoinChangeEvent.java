package com.pritania.event;

/**
 * Carries no data; tells the welfare lists that the user's coin total changed.
 */
public class CoinChangeEvent {
}
