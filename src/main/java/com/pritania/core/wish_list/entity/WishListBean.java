/*
 * Reply body of the wish-list request. WishListViewModel posts its list, or null, to
 * getWishesListResult. Fields have getters only, so app code reads a wish but never changes it.
 */
package com.pritania.core.wish_list.entity;

import java.util.List;

/**
 * Reply of app/getWishesList: the user's wishes.
 */
public class WishListBean {
    /**
     * Null when the reply carries no list; the view model passes that null on unchanged.
     */
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /**
     * One wish: text, status (1 = sent, not yet on sale; otherwise done) and date.
     */
    public static class Item {
        private String content;
        private int status;
        private String createDate;

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
