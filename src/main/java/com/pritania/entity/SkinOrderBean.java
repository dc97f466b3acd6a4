/*
 * Combines product fields with the game account details entered for the order, all read-only;
 * numeric codes default to 0, which matches none of the documented loginType or platform codes.
 */
package com.pritania.entity;

/**
 * A skin order: the product, the game account data entered for it and its order number.
 */
public class SkinOrderBean {
    private int id;
    private int pid;
    private String name;
    private String img;
    /**
     * amount is an int here, unlike the float amount in Product, so it holds only whole values.
     */
    private int amount;
    private int type;
    private int typeId;
    /** 订单号 */
    private String num;
    private String gameType;
    /** 1微信，2手q，3其他 */
    private int loginType;
    /** 1安卓，2ios */
    private int platform;
    private String serviceArea;
    private String gameId;
    private String contact;
    /**
     * contactType is an int whose codes are not defined in this class; contact holds the value
     * itself as a String.
     */
    private int contactType;
    private String remark;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getNum() {
        return num;
    }

    public String getGameType() {
        return gameType;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getPlatform() {
        return platform;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public String getGameId() {
        return gameId;
    }

    public String getContact() {
        return contact;
    }

    public int getContactType() {
        return contactType;
    }

    public String getRemark() {
        return remark;
    }
}
