/*
 * KsEventReportHelper writes the constant's name into its log line, so renaming a constant changes
 * the log text.
 */
package com.sw.basiclib.analysis.ks_event;

/**
 * Kuaishou ad-delivery events: app open, activation, a watched reward video, and the retention
 * days after registration.
 */
public enum KsEventEnum {
    OPEN_APP,
    ACTIVE,
    WATCH_AD,
    /**
     * Retained24H and RetainedNextDay are separate events.
     */
    Retained24H,
    RetainedNextDay,
    Retained2Day,
    Retained3Day,
    Retained4Day,
    Retained5Day,
    Retained6Day,
    Retained7Day,
    Retained14Day,
    Retained30Day
}
