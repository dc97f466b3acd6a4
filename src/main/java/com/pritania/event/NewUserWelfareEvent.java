package com.pritania.event;

/**
 * Carries no data; the new-user welfare status changed.
 */
public class NewUserWelfareEvent {
}
