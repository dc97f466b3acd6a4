package com.pritania.event;

/**
 * Carries no data; asks the home screen to reload its critical-hit prize card.
 */
public class RefreshFlowEvent {
}
