/*
 * Coin totals are doubles; rewardScore alone has a setter, so callers may replace the granted
 * amount after loading, while allScore and type stay as filled.
 */
package com.pritania.entity;

/**
 * Coin reply of app/takeIntegral, app/reduceIntegral, app/getIntegralInfo and app/exchangeCardNum:
 * the user's new coin total, the coins just granted, and (for exchange codes) the kind of reward.
 */
public class ScoreBean {
    /** 新的金币总数 */
    private double allScore;
    /** 本次获得的金币 */
    private double rewardScore;
    /** 兑换码奖励类型: 1 金币, 其他为活跃度 */
    private int type;

    public double getAllScore() {
        return allScore;
    }

    public double getRewardScore() {
        return rewardScore;
    }

    public void setRewardScore(double rewardScore) {
        this.rewardScore = rewardScore;
    }

    /**
     * type defaults to 0, which is not 1, so by the field's rule an unfilled reply reads as an
     * activity reward.
     */
    public int getType() {
        return type;
    }
}
