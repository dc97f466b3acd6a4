package com.pritania.event;

/**
 * Carries no data; asks the home screen to reset its floating views.
 */
public class ResetFloatEvent {
}
