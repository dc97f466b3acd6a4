/*
 * Read-only order fields for display; type is a plain int whose codes are not defined here, and
 * every String stays null until filled.
 */
package com.pritania.entity;

/**
 * A cash (money) order paid with fragments: its account and order number.
 */
public class FragmentOrderBean {
    private int id;
    private int type;
    private String account;
    /** 订单号 */
    private String num;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public String getNum() {
        return num;
    }
}
