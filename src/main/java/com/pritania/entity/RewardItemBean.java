/*
 * No method changes a field after the constructor sets all four; it carries both imgUrl and an int
 * img, and nothing here checks that only one is set, so both may hold values.
 */
package com.pritania.entity;

/**
 * One reward row of the result dialogs: an image (URL or resource), a name and a count.
 */
public class RewardItemBean {
    private String imgUrl;
    private int img;
    private String name;
    private int count;

    public RewardItemBean(String imgUrl, int img, String name, int count) {
        this.imgUrl = imgUrl;
        this.img = img;
        this.name = name;
        this.count = count;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
