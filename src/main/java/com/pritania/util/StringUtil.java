/*
 * Concatenates a variable number of strings with one StringBuilder.
 */
package com.pritania.util;

/**
 * String helpers.
 */
public class StringUtil {

    /**
     * Joins the parts in order; a null part is written as "null", as in string concatenation.
     */
    public static String append(String... parts) {
        // With no arguments the loop does nothing and the result is an empty string.
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
