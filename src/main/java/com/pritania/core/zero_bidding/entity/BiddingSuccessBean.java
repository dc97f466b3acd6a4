/*
 * One entry of BiddingSuccessListBean.list. It has getters only, so app code never changes a won
 * auction.
 */
package com.pritania.core.zero_bidding.entity;

/**
 * One won auction: the product and the time left to claim it.
 */
public class BiddingSuccessBean {
    private int id;
    private String name;
    private String img;
    private int typeId;
    /**
     * Held as a long, unlike the int fields beside it.
     */
    private long countDown;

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

    public long getCountDown() {
        return countDown;
    }
}
