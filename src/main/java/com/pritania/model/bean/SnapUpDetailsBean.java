/*
 * Parsed flash-sale details. Each Goods is one session with its countdown, its start time, the
 * items on offer and the prize pool. Each Item carries two draw counts, and only those two counts
 * can change after parsing; every other field is read through getters only.
 */
package com.pritania.model.bean;

import java.util.List;

/**
 * Types of the flash-sale details (snapUpNew/getNewDetails answers a list of Goods, one per
 * session).
 */
public class SnapUpDetailsBean {
    /**
     * One flash-sale session: seconds left (countdown), its start as seconds of the day (time), its
     * items
     * and its prize pool.
     */
    public static class Goods {
        /**
         * Seconds left, given by the reply; this type holds the number and does not count it down.
         */
        private int countdown;
        /** 场次 (当天的秒数) */
        private int time;
        private List<Item> item;
        private List<Jackpot> jackpot;

        public int getCountdown() {
            return countdown;
        }

        public int getTime() {
            return time;
        }

        public List<Item> getItem() {
            return item;
        }

        public List<Jackpot> getJackpot() {
            return jackpot;
        }
    }

    /**
     * One item of a session and its draw counts (the user's and everyone's).
     */
    public static class Item {
        private int id;
        private String name;
        private String img_url;
        private int drawCount;
        private int allDrawCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getDrawCount() {
            return drawCount;
        }

        /**
         * Replaces the user's draw count in place, for example with TakeDrawBean.Data.getDrawCount
         * after a draw, while the other fields stay as parsed.
         */
        public void setDrawCount(int drawCount) {
            this.drawCount = drawCount;
        }

        public int getAllDrawCount() {
            return allDrawCount;
        }

        /**
         * Replaces everyone's draw count in the same way; the two counts are set separately, so a
         * caller updating after a draw sets both.
         */
        public void setAllDrawCount(int allDrawCount) {
            this.allDrawCount = allDrawCount;
        }
    }

    /**
     * One prize of the prize pool.
     */
    public static class Jackpot {
        private String name;
        private String img_url;

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
