/*
 * A catalogue product that, unlike the reply beans, has setters for pid, name, img, typeId,
 * collect and checked, so screens can build or edit one directly; the remaining fields stay as
 * filled. Being Serializable, all its fields travel with it between screens.
 */
package com.pritania.entity;

import java.io.Serializable;

/**
 * A prize product of the catalogue (welfare lists, search, ranking prizes); Serializable so it can
 * be passed to the exchange and detail screens.
 */
public class Product implements Serializable {
    private int pid;
    private String name;
    private String img;
    /** 详情图, 非空时打开商品详情 */
    private String imgs;
    /** 兑换所需金币 */
    private float amount;
    /** 原价(元) */
    private double price;
    private int typeId;
    /** yyyy-MM-dd HH:mm:ss */
    private String createTime;
    private boolean hot;
    /**
     * collect and checked each have their own setter and are independent; changing one never
     * touches the other.
     */
    private boolean collect;
    private boolean checked;
    /** 商品链接 */
    private String item_url;
    private String supply_params;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgs() {
        return imgs;
    }

    public float getAmount() {
        return amount;
    }

    public double getPrice() {
        return price;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getSupply_params() {
        return supply_params;
    }
}
