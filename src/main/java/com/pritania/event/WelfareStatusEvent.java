package com.pritania.event;

/**
 * Carries no data; asks the welfare lists to refresh their item states.
 */
public class WelfareStatusEvent {
}
