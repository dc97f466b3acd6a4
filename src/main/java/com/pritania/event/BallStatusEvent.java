package com.pritania.event;

/**
 * Carries no data; tells the home screen that a floating ball (e.g. sign-in) changed status.
 */
public class BallStatusEvent {
}
