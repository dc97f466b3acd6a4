package com.pritania.event;

/**
 * Carries no data; the user signed in for today.
 */
public class SignInEvent {
}
