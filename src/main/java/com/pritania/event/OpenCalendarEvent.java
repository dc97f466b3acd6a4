package com.pritania.event;

/**
 * Carries no data; the user agreed to calendar reminders.
 */
public class OpenCalendarEvent {
}
