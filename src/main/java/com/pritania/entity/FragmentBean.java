/*
 * Describes one product's collected fragments; the map keys are fragment numbers held as Strings,
 * so a lookup needs a String such as "3", not an int.
 */
package com.pritania.entity;

import java.util.Map;

/**
 * A product's puzzle-fragment state (user_exchange/getExchangeFragment): fragment counts by number
 * and
 * the time they stay valid.
 */
public class FragmentBean {
    private String name;
    private String img;
    private int type;
    private int queueId;
    /** 碎片编号("1".."n") -> 数量 */
    private Map<String, Integer> fragments;
    /** 有效剩余时间(毫秒) */
    private long countDown;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public int getQueueId() {
        return queueId;
    }

    /**
     * Returns the map itself; get on an absent number returns null, which throws
     * NullPointerException if unboxed into an int.
     */
    public Map<String, Integer> getFragments() {
        return fragments;
    }

    public long getCountDown() {
        return countDown;
    }
}
