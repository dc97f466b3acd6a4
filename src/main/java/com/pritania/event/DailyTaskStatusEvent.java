package com.pritania.event;

/**
 * Carries no data; tells the mine screen to redraw its daily tasks.
 */
public class DailyTaskStatusEvent {
}
