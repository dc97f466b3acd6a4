package com.pritania.core.card_compose.event;

/**
 * Carries no data; asks the home screen to show the card-compose guide.
 */
public class GuideCardComposeEvent {
}
