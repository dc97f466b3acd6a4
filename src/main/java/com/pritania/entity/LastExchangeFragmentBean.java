/*
 * Pairs a numeric product id with a String product code; countDown is a long, so it covers
 * millisecond spans far beyond an int's roughly 24.8 days.
 */
package com.pritania.entity;

/**
 * Reply of user_exchange/getLastExchangeFragment: the product whose fragments the user is
 * collecting and the time they stay valid.
 */
public class LastExchangeFragmentBean {
    private int pid;
    /** 产品标识 (cType) */
    private String type;
    /** 有效剩余时间(毫秒) */
    private long countDown;

    public int getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }

    public long getCountDown() {
        return countDown;
    }
}
