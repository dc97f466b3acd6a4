package com.pritania.event;

/**
 * Carries no data; asks the main screen to show the activity reward.
 */
public class GetActiveEvent {
}
