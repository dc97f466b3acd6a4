/*
 * Read-only reward outcome; the coin field is named getIntegral, so its getter reads
 * getGetIntegral, and the rush-card flag uses a get prefix instead of is.
 */
package com.pritania.entity;

/**
 * Reply of receiving a ranking reward: the place reached, the coins and draws won and whether a
 * rush card came with it.
 */
public class RankingResultBean {
    private int ranking;
    /** 获得金币 */
    private double getIntegral;
    private int drawCount;
    private boolean hasSpringCard;

    public int getRanking() {
        return ranking;
    }

    public double getGetIntegral() {
        return getIntegral;
    }

    public int getDrawCount() {
        return drawCount;
    }

    public boolean getHasSpringCard() {
        return hasSpringCard;
    }
}
