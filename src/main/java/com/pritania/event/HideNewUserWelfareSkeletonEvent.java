package com.pritania.event;

/**
 * Carries no data; the first new-user welfare tab has loaded, so its placeholder can go.
 */
public class HideNewUserWelfareSkeletonEvent {
}
