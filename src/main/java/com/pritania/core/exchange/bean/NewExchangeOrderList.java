/*
 * Holds a list of exchange orders, each with an id, type id, name, image, numeric status and a
 * canSprint flag, exposed through getters only. ExchangeBiddingListAdapter turns the image, name
 * and status into a row.
 */
package com.pritania.core.exchange.bean;

import java.util.List;

/**
 * Reply of app/getNewExchangeOrderList: the user's won zero-price orders.
 */
public class NewExchangeOrderList {
    /**
     * getList returns the field unchanged, with no empty-list fallback.
     */
    private List<ExchangeOrderBean> list;

    public List<ExchangeOrderBean> getList() {
        return list;
    }

    /**
     * One order: status 1 entering, 2 checking, 3/4 preparing, 5 delivering, 6 delivered; canSprint
     * marks an order the user may hurry.
     */
    public static class ExchangeOrderBean {
        private int id;
        private int typeId;
        private String name;
        private String img;
        private int status;
        private boolean canSprint;

        public int getId() {
            return id;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getStatus() {
            return status;
        }

        public boolean getCanSprint() {
            return canSprint;
        }
    }
}
