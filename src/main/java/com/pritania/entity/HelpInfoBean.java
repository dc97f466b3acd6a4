/*
 * Two read-only Strings, both null until filled, so callers showing them must handle a missing
 * name or image URL.
 */
package com.pritania.entity;

/**
 * The user who shared a ranking help request: name and avatar.
 */
public class HelpInfoBean {
    private String name;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
