/*
 * Parsed reply for the last draw. It holds a list of Item, and each Item carries the prize kind as
 * a number, the prize picture and the session it belongs to. All three fields are read through
 * getters only.
 */
package com.pritania.model.bean;

import java.util.List;

/**
 * Reply of snapUpNew/getLastDrawRecord: the prizes of the user's last flash-sale draw.
 */
public class LastDrawRecordBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /**
     * One prize: kind (1 coins, 2 activity, ...) and picture.
     */
    public static class Item {
        private int type;
        private String productImg;
        /** 场次 (当天的秒数) */
        private int time;

        public int getType() {
            return type;
        }

        public String getProductImg() {
            return productImg;
        }

        public int getTime() {
            return time;
        }
    }
}
