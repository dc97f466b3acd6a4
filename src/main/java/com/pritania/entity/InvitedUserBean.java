/*
 * Read-only invite data; status is a boolean despite its name, where the default false reads as
 * not yet bound.
 */
package com.pritania.entity;

/**
 * The user behind an invite code: name, avatar and whether the invite is already bound.
 */
public class InvitedUserBean {
    private String name;
    private String img;
    /** 已绑定 */
    private boolean status;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public boolean isStatus() {
        return status;
    }
}
