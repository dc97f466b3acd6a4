/*
 * Two read-only values: id as an int defaulting to 0, and num as a String, null until filled.
 */
package com.pritania.entity;

/**
 * Reply of user_exchange/getLastQueueInfo: the running queue's id and its number.
 */
public class QueueInfoBean {
    private int id;
    private String num;

    public int getId() {
        return id;
    }

    public String getNum() {
        return num;
    }
}
