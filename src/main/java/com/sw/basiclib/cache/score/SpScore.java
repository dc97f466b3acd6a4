/*
 * One double in SPUtils, with a reader that formats it for display.
 */
package com.sw.basiclib.cache.score;

import com.sw.basiclib.utils.SPUtils;

import java.math.BigDecimal;

/**
 * The user's coin total as last reported by the server. It is a double (coins can have a
 * fractional part) and starts at 0 before the first login.
 */
public class SpScore {

    private static final String SCORE = "SCORE";

    public static void saveScore(double score) {
        SPUtils.put(SCORE, score);
    }

    public static Double getScore() {
        // The cast to Double relies on the stored value and the 0d default both being doubles.
        return (Double) SPUtils.get(SCORE, 0d);
    }

    /**
     * The total without trailing zeros, for display: 1200.0 shows as "1200", 12.50 as "12.5".
     */
    public static String getNoZeroScoreStr() {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 0.1 shows as "0.1".
        // toPlainString keeps the stripped 1200 from showing as "1.2E+3".
        return BigDecimal.valueOf(getScore()).stripTrailingZeros().toPlainString();
    }
}
