/*
 * getShowName keeps the first character, turns the middle into stars, and keeps the last character
 * only when the name is longer than two.
 */
package com.pritania.util;

import android.text.TextUtils;

/**
 * Masks user names shown to other users.
 */
public class DesensitizationUtils {

    /**
     * Keeps the first and the last character and stars the rest, e.g. "ab3kx9" gives "a****9"; a
     * two-character name keeps its first character ("a*"), shorter names are returned as they are.
     */
    public static String getShowName(String name) {
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            return name;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(name.charAt(0));
        // A two-character name gets one star and no last character. Longer names get length - 2
        // stars, so a five-character name gets 3.
        int stars = name.length() == 2 ? 1 : name.length() - 2;
        for (int i = 0; i < stars; i++) {
            sb.append('*');
        }
        if (name.length() > 2) {
            sb.append(name.charAt(name.length() - 1));
        }
        return sb.toString();
    }
}
