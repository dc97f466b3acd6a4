/*
 * A prize record whose countDown is the only field with a setter; as an int of milliseconds it can
 * hold at most 2,147,483,647 ms, about 24.8 days.
 */
package com.pritania.entity;

/**
 * A critical-hit prize record (app/addHitRecord, app/getHitRecord): the prize and the time left to
 * claim it.
 */
public class GetHitBean {
    private int id;
    private String name;
    private String img;
    private int typeId;
    /** 已邀请好友数 */
    private int count;
    /** 领取剩余时间(毫秒) */
    private int countDown;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getCount() {
        return count;
    }

    public int getCountDown() {
        return countDown;
    }

    /**
     * Overwrites the remaining time in place; nothing here clamps it, so a negative value is kept
     * as given.
     */
    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public int getStatus() {
        return status;
    }
}
