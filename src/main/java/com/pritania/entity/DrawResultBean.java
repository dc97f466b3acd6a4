/*
 * Holds the outcome of one fragment draw as read-only values; nothing here writes a field, so an
 * unfilled instance reports a null fragment array and false for every flag.
 */
package com.pritania.entity;

/**
 * Reply of user_exchange/drawFragment: the puzzle fragments drawn and what the draw unlocked.
 */
public class DrawResultBean {
    /** 抽到的碎片编号 */
    private int[] fragments;
    /** 碎片已集齐可兑换 */
    private boolean exchange;
    /** 碎片已过期 */
    private boolean fragmentTimeOut;
    /** 获得冲刺卡 */
    private boolean hasSpringCard;

    /**
     * Returns the stored array itself, not a copy, so changing an element changes what every later
     * reader sees.
     */
    public int[] getFragments() {
        return fragments;
    }

    public boolean isExchange() {
        return exchange;
    }

    public boolean isFragmentTimeOut() {
        return fragmentTimeOut;
    }

    public boolean isHasSpringCard() {
        return hasSpringCard;
    }
}
