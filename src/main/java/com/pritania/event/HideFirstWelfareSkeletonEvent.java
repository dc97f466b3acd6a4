package com.pritania.event;

/**
 * Carries no data; the first welfare tab has loaded, so its placeholder can go.
 */
public class HideFirstWelfareSkeletonEvent {
}
