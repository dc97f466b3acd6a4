/*
 * Holds one day's record reply, read only through getters. getList maps each session key to the
 * prizes drawn in it. Each Item carries its ids, product name and image, and claim status.
 */
package com.pritania.core.miaosha.bean;

import java.util.List;
import java.util.Map;

/**
 * Reply of the flash-sale draw record of one day: the drawn items grouped by session.
 */
public class MiaoShaRecordBean {
    /** 场次(当天的秒数) -> 抽中的奖品 */
    private Map<String, List<Item>> list;

    public Map<String, List<Item>> getList() {
        return list;
    }

    /**
     * One drawn prize: kind (1 coins, 2 activity, ... 8), the product and whether it was already
     * claimed.
     */
    public static class Item {
        /**
         * With no setters, each field keeps its default (0, null or false) unless filled from the
         * reply.
         */
        private int id;
        private int type;
        private int productId;
        private String productName;
        private String productImg;
        private int typeId;
        private boolean status;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public int getTypeId() {
            return typeId;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
