/*
 * Read-only order data for display; with no setters, each String stays null and id stays 0 unless
 * something sets the private fields directly.
 */
package com.pritania.entity;

/**
 * A physical-goods order as shown on the modify-order screen.
 */
public class EntityOrderBean {
    private int id;
    private String name;
    private String img;
    /** 订单号 */
    private String num;
    private String remarks;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getNum() {
        return num;
    }

    public String getRemarks() {
        return remarks;
    }
}
