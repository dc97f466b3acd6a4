package com.pritania.event;

/**
 * Carries no data; asks the mine screen to start its rotate animation.
 */
public class RotateEvent {
}
