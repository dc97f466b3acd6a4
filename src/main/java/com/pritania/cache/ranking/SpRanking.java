/*
 * Keeps three families of SPUtils keys, each a prefix followed by a pid or a session number. They
 * hold a video count per product, a taken flag per session and a Gson-serialized Product per
 * session.
 */
package com.pritania.cache.ranking;

import com.google.gson.Gson;
import com.pritania.entity.Product;
import com.sw.basiclib.utils.SPUtils;

/**
 * Ranking caches: the rewarded videos watched toward a product's next session (per pid), and per
 * session the 20-floor prize offered and whether it was taken.
 */
public class SpRanking {
    private static final String TIME = "ranking_time";
    private static final String PRIZE = "ranking_prize";
    private static final String PRIZE_PRODUCT = "ranking_prize_product";

    public static int getTime(int pid) {
        // Reads 0 for a pid that was never counted. addTime reads the count and stores the next
        // value, so 2 becomes 3, and resetTime puts 0 back.
        return (int) SPUtils.get(TIME + pid, 0);
    }

    public static void addTime(int pid) {
        SPUtils.put(TIME + pid, getTime(pid) + 1);
    }

    public static void resetTime(int pid) {
        SPUtils.put(TIME + pid, 0);
    }

    /**
     * Whether the 20-floor prize of this session was already exchanged.
     */
    public static boolean getPrize(String sessionNum) {
        return (boolean) SPUtils.get(PRIZE + sessionNum, false);
    }

    public static void savePrize(String sessionNum) {
        SPUtils.put(PRIZE + sessionNum, true);
    }

    public static void saveRankingPrizeProduct(String sessionNum, Product product) {
        SPUtils.put(PRIZE_PRODUCT + sessionNum, new Gson().toJson(product));
    }

    /**
     * The prize saved for this session, or null if none was saved.
     */
    public static Product getRankingPrizeProduct(String sessionNum) {
        String json = (String) SPUtils.get(PRIZE_PRODUCT + sessionNum, "");
        try {
            // With nothing saved, the stored string is empty and Gson returns null. A null result
            // therefore comes from that case as well as from unreadable JSON.
            return new Gson().fromJson(json, Product.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
