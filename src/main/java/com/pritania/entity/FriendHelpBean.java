/*
 * A list wrapper whose nested Item holds a friend's name and image URL; getList returns the stored
 * list itself, shared with the caller and null until filled.
 */
package com.pritania.entity;

import java.util.List;

/**
 * Reply of the friend-help list: the friends who helped in a ranking session.
 */
public class FriendHelpBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /**
     * One helping friend.
     */
    public static class Item {
        private String name;
        private String imgUrl;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
