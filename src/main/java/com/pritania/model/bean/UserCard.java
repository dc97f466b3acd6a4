/*
 * Saved state of the clock-in card. The count and expiry come from parsing and are read only;
 * modifyDate, a long, is the one field with a setter, for the time the card is stored.
 */
package com.pritania.model.bean;

import java.util.Date;

/**
 * The daily clock-in card kept by UserInfo: how many were collected, when it expires and when it
 * was saved.
 */
public class UserCard {
    private int count;
    private Date expireDate;
    private long modifyDate;

    public int getCount() {
        return count;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }
}
