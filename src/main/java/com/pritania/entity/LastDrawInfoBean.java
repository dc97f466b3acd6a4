/*
 * Identifies a running session by pid, queueId and type, all ints defaulting to 0, so an unfilled
 * reply names product 0 in queue 0.
 */
package com.pritania.entity;

/**
 * Reply of user_exchange/getLastDrawInfo: the product of the user's running ranking session.
 */
public class LastDrawInfoBean {
    private int pid;
    private int queueId;
    private int type;
    private String img;

    public int getPid() {
        return pid;
    }

    public int getQueueId() {
        return queueId;
    }

    public int getType() {
        return type;
    }

    public String getImg() {
        return img;
    }
}
