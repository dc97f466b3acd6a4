package com.pritania.core.card_compose.event;

/**
 * Carries no data; asks the card-compose page to reload its card list.
 */
public class CardComposeRefreshCardListEvent {
}
