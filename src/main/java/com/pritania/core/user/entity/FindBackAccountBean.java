/*
 * Reply holder for recoverable accounts. getList returns the items, and each item exposes an id, a
 * name, an image address and the same three totals as AccountBean.
 */
package com.pritania.core.user.entity;

import java.util.List;

/**
 * Reply of app/getLostInfo: the accounts of this device that can be recovered.
 */
public class FindBackAccountBean {
    /**
     * UserViewModel.getLostInfo passes this list on as is, so null here becomes a null result
     * there, and an empty list stays empty.
     */
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /**
     * One account: its third-party id, name, avatar and totals.
     */
    public static class Item {
        private String wxId;
        private String name;
        private String imgUrl;
        private double integral;
        private int activity;
        private int exchangeCount;

        public String getWxId() {
            return wxId;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public double getIntegral() {
            return integral;
        }

        public int getActivity() {
            return activity;
        }

        public int getExchangeCount() {
            return exchangeCount;
        }
    }
}
