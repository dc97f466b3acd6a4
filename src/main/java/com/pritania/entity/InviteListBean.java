/*
 * Wraps a list of InvitedUserBean; the getter returns the stored list itself, or null.
 */
package com.pritania.entity;

import java.util.List;

/**
 * Reply of the invited-users list.
 */
public class InviteListBean {
    private List<InvitedUserBean> list;

    public List<InvitedUserBean> getList() {
        return list;
    }
}
