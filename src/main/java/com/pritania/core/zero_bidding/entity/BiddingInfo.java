/*
 * Reply body of the product auction request made by ZeroBiddingDialogViewModel.getBiddingInfo. The
 * top-level fields describe the current auction as a whole, and history lists the individual bids.
 * All fields are read-only to app code.
 */
package com.pritania.core.zero_bidding.entity;

import java.util.List;

/**
 * Reply of app/getBiddingInfo: a product's auction state (top bid and bidder, batch yyyyMMdd[HH])
 * and its bid history.
 */
public class BiddingInfo {
    private String productName;
    private String productImg;
    private String userName;
    private String userImg;
    /** 当前最高出价 */
    private int integral;
    private String batch;
    /** 1 = 当前最高出价者是自己 */
    private int type;
    /**
     * Each entry becomes one row of ZeroBiddingDialogRecordAdapter. It may be null when the reply
     * has no history.
     */
    private List<HistoryBean> history;

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public int getIntegral() {
        return integral;
    }

    public String getBatch() {
        return batch;
    }

    public int getType() {
        return type;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    /**
     * One bid: bidder and price.
     */
    public static class HistoryBean {
        private String userName;
        /**
         * May be null or empty; the record adapter then shows the default head instead of loading
         * it.
         */
        private String userImg;
        private int integral;

        public String getUserName() {
            return userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
