/*
 * Reply body of the outbid request. ZeroBiddingViewModel posts it only when list holds at least
 * one item, so a posted value is never empty. Getters only.
 */
package com.pritania.core.zero_bidding.entity;

import java.util.List;

/**
 * Reply of app/getOutBiddingInfo: the auctions where the user was outbid.
 */
public class BiddingFailureListBean {
    /**
     * May be null in a reply; the view model turns that into a null post.
     */
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /**
     * One lost auction: record id, product picture and the bid that was beaten.
     */
    public static class Item {
        private int id;
        private String productImg;
        private int integral;

        public int getId() {
            return id;
        }

        public String getProductImg() {
            return productImg;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
