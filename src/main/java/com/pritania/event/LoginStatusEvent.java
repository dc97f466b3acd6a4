/*
 * Carries no fields or methods, so an instance holds nothing beyond its type.
 */
package com.pritania.event;

public class LoginStatusEvent {
}
