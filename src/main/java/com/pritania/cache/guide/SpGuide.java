/*
 * Records which onboarding guides have finished, one boolean per guide under a fixed key with no
 * uid or date, so each guide counts once per install. Each guide has a getter and a setter that
 * share one key constant. Getters start from false and return it when nothing is stored or when
 * SPUtils.get throws a NumberFormatException, which is printed. Setters overwrite the flag and
 * print a NumberFormatException instead of throwing it.
 */
package com.pritania.cache.guide;

import com.sw.basiclib.utils.SPUtils;

public class SpGuide {

    private static final String GUIDE_FREE = "GUIDE_FREE";
    private static final String GUIDE_INDEX = "guide_index";
    private static final String GUIDE_RANKING = "guide_ranking";
    private static final String GUIDE_EXCHANGE = "guide_exchange";
    private static final String GUIDE_EXCHANGE_BIDDING = "guide_exchange_bidding";
    private static final String GUIDE_DRAW_FRAGMENT = "guide_draw_fragment";
    private static final String GUIDE_START_SESSION = "guide_start_session";

    /**
     * 免费弹窗
     */
    public static boolean isGuideFree() {
        // True only after setGuideFree(true) has written GUIDE_FREE; a later setGuideFree(false)
        // makes it return false again.
        boolean isCompleted = false;
        try {
            isCompleted = (boolean) SPUtils.get(GUIDE_FREE, false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isCompleted;
    }

    public static void setGuideFree(boolean isCompleted) {
        try {
            SPUtils.put(GUIDE_FREE, isCompleted);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 完成答题引导
    ///////////////////////////////////////////////////////////////////////////

    public static boolean isGuide() {
        // Uses the lowercase guide_index key, distinct from the uppercase GUIDE_FREE key, so the
        // two flags never overwrite each other.
        boolean isCompleted = false;
        try {
            isCompleted = (boolean) SPUtils.get(GUIDE_INDEX, false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isCompleted;
    }

    /**
     * Passing false clears the flag, so isGuide returns false on the next call.
     */
    public static void setGuide(boolean isCompleted) {
        try {
            SPUtils.put(GUIDE_INDEX, isCompleted);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 完成排行榜引导
    ///////////////////////////////////////////////////////////////////////////

    public static boolean isGuideRanking() {
        // Returns whatever setGuideRanking last stored, or false if it was never called.
        boolean isShow = false;
        try {
            isShow = (boolean) SPUtils.get(GUIDE_RANKING, false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isShow;
    }

    public static void setGuideRanking(boolean isShow) {
        try {
            SPUtils.put(GUIDE_RANKING, isShow);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 完成兑换引导
    ///////////////////////////////////////////////////////////////////////////

    public static boolean isGuideExchange() {
        // Independent of the bidding guide: GUIDE_EXCHANGE and GUIDE_EXCHANGE_BIDDING are separate
        // keys, so finishing one leaves the other false.
        boolean isShow = false;
        try {
            isShow = (boolean) SPUtils.get(GUIDE_EXCHANGE, false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isShow;
    }

    /**
     * Writes only GUIDE_EXCHANGE; setGuideExchangeBidding tracks the bidding step separately.
     */
    public static void setGuideExchange(boolean isShow) {
        try {
            SPUtils.put(GUIDE_EXCHANGE, isShow);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 完成竞价引导
    ///////////////////////////////////////////////////////////////////////////

    public static boolean isGuideExchangeBidding() {
        boolean isShow = false;
        try {
            isShow = (boolean) SPUtils.get(GUIDE_EXCHANGE_BIDDING, false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isShow;
    }

    /**
     * Writes only the bidding flag, and isGuideExchange still reads its own key.
     */
    public static void setGuideExchangeBidding(boolean isShow) {
        try {
            SPUtils.put(GUIDE_EXCHANGE_BIDDING, isShow);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 完成物品弹窗引导
    ///////////////////////////////////////////////////////////////////////////

    public static boolean isGuideDrawFragment() {
        // Returns false on a fresh install because no entry exists yet for GUIDE_DRAW_FRAGMENT.
        boolean isShow = false;
        try {
            isShow = (boolean) SPUtils.get(GUIDE_DRAW_FRAGMENT, false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isShow;
    }

    public static void setGuideDrawFragment(boolean isShow) {
        try {
            SPUtils.put(GUIDE_DRAW_FRAGMENT, isShow);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 完成SessionFragment引导
    ///////////////////////////////////////////////////////////////////////////

    public static boolean isGuideStartSession() {
        // Follows the same pattern as the other getters: the local starts false, so a caught
        // NumberFormatException also yields false.
        boolean isShow = false;
        try {
            isShow = (boolean) SPUtils.get(GUIDE_START_SESSION, false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isShow;
    }

    /**
     * Overwrites any earlier value, and because the key has no uid, a second account on the same
     * device sees the same flag.
     */
    public static void setGuideStartSession(boolean isShow) {
        try {
            SPUtils.put(GUIDE_START_SESSION, isShow);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
