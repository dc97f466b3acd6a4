package com.pritania.event;

/**
 * Carries no data; an account was recovered, so the user-info screen shows the binding alert.
 */
public class BindingAlertEvent {
}
