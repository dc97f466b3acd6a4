package com.pritania.event;

/**
 * Carries no data; asks the sign-in dialog to reload its days.
 */
public class RefreshSignInEvent {
}
