package com.pritania.event;

/**
 * Carries no data; signals that the puzzle fragments of a product timed out.
 */
public class FragmentOutTimeEvent {
}
