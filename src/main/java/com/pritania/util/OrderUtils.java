/*
 * Builds random numeric strings from one shared Random.
 */
package com.pritania.util;

import java.util.Random;

/**
 * Order numbers made on the device for the exchange forms.
 */
public class OrderUtils {

    private static final Random RANDOM = new Random();

    /**
     * A random order number of the given number of digits; the first digit is never 0.
     */
    public static String getCode(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // The first digit comes from 1..9 and the rest from 0..9, so length 3 yields 100 to
            // 999. A length of 0 or less yields an empty string.
            sb.append(i == 0 ? 1 + RANDOM.nextInt(9) : RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
