/*
 * Draws uniform random integers from one shared Random.
 */
package com.pritania.util;

import java.util.Random;

/**
 * Random numbers.
 */
public class RandomUntil {

    private static final Random RANDOM = new Random();

    /**
     * A random int from min to max, both included.
     */
    public static int getNum(int min, int max) {
        // Example: min 3 and max 5 give nextInt(3), which is 0..2, plus 3.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
