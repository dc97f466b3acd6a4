/*
 * The enum lists the events by name only; TtEventReportHelper writes the name into its log line.
 */
package com.sw.basiclib.analysis.tt_event;

/**
 * Ocean Engine (巨量) events: app open, next-day retention, a product clicked and a product
 * collected (two collect events).
 */
public enum TtEventEnum {
    OpenApp,
    RetainedNextDay,
    ClickProduct,
    CollectProduct,
    CollectProduct2
}
