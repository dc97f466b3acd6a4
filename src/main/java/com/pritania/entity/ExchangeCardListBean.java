/*
 * A list of exchange codes in which each Item carries server flags plus a show flag; show is the
 * only field with a setter, so it is the one value callers change after loading.
 */
package com.pritania.entity;

import java.util.List;

/**
 * Reply of app/getCardList: the free exchange codes offered to the user.
 */
public class ExchangeCardListBean {
    private List<Item> list;

    /**
     * Returns the live list, so adding, removing or editing items changes this bean; it is null
     * when never filled.
     */
    public List<Item> getList() {
        return list;
    }

    /**
     * One exchange code; show is kept on the device (revealed after a video).
     */
    public static class Item {
        private String cardNum;
        /** 已兑换 */
        private boolean hasExchange;
        /** 已显示 */
        private boolean show;

        public String getCardNum() {
            return cardNum;
        }

        public boolean isHasExchange() {
            return hasExchange;
        }

        public boolean getShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
