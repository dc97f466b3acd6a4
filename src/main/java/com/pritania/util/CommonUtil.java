/*
 * genUid builds 8-character names from a 36-character alphabet.
 */
package com.pritania.util;

import java.util.Random;

/**
 * Common helpers.
 */
public class CommonUtil {

    private static final String UID_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * One Random is shared by all calls. Each of the 8 positions picks from 36 characters, giving
     * 36^8 possible names, so two calls can repeat a name.
     */
    private static final Random RANDOM = new Random();

    /**
     * A random user name of 8 lower-case letters and digits, such as a tourist's name or the
     * winners named in the marquees.
     */
    public static String genUid() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            sb.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        }
        return sb.toString();
    }
}
