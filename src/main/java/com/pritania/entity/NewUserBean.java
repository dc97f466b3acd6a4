/*
 * status uses -1 for none, so an unfilled bean, whose int defaults to 0, reads as open rather than
 * none.
 */
package com.pritania.entity;

/**
 * New-user welfare status (-1 none, 0 open, 1/2 later states) and its remaining time.
 */
public class NewUserBean {
    private int status;
    /** 剩余时间(毫秒) */
    private int countDown;

    public int getStatus() {
        return status;
    }

    public int getCountDown() {
        return countDown;
    }
}
