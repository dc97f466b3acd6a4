/*
 * An order view built from an outer status, type and screenshot plus a nested OrderInfo; the
 * getters return stored values as they are.
 */
package com.pritania.entity;

/**
 * An order as shown on the order-info screen: its state, kind, screenshot and order data.
 */
public class OrderConfirmBean {
    private int status;
    private int type;
    private String screenshot;
    private OrderInfo orderInfo;

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getScreenshot() {
        return screenshot;
    }

    /**
     * Returns the nested object itself, or null when no order data was filled; chaining getNum
     * onto a null result throws NullPointerException.
     */
    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * The order data: id, order number and the account it pays to.
     */
    public static class OrderInfo {
        private int id;
        /** 订单号 */
        private String num;
        private String account;

        public int getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public String getAccount() {
            return account;
        }
    }
}
