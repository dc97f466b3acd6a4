/*
 * Mutable form data that the receive screen fills through setters and hands to getBiddingReceive
 * or getCriticalReceive of ZeroBiddingReceiveViewModel. Numeric fields start at 0, and name, image
 * and num start at null. The four fields the user types start as empty strings.
 */
package com.pritania.core.zero_bidding.entity;

/**
 * What the receive screen sends to claim a won product (app/receiveBiddingProduct,
 * app/receiveHitProduct): the record, a generated order number and the game account entered.
 */
public class ReceiveBiddingBean {
    /**
     * A long here, while the won-auction and outbid beans use int ids.
     */
    private long id;
    private String name;
    private String image;
    private int typeId;
    /** 订单号 */
    private String num;
    /** 1微信，2手q */
    private int loginType;
    /** 1安卓，2ios */
    private int platform;
    /**
     * Unset int codes stay 0, which matches none of the loginType or platform values noted above.
     */
    private int contactType;
    /**
     * Empty rather than null by default, so a getter returns "" when the field was never set.
     */
    private String gameId = "";
    private String contact = "";
    private String remarks = "";
    private String serviceArea = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }
}
