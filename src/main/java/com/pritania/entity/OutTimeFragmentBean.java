/*
 * Lists expired fragment batches; each Item names its batch by an int batchId, its product both by
 * int pid and by String code type, and keeps outDate as text rather than a date type, so any date
 * math needs parsing first.
 */
package com.pritania.entity;

import java.util.List;

/**
 * Reply of user_exchange/getOutTimeFragmentRecord: the user's expired fragment batches.
 */
public class OutTimeFragmentBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /**
     * One expired batch: its id, the product and the day it expired.
     */
    public static class Item {
        private int batchId;
        private int pid;
        /** 产品标识 (cType) */
        private String type;
        private String name;
        private String img;
        private String outDate;
        /**
         * status is an int whose values are not defined in this class; the default 0 applies when
         * unfilled.
         */
        private int status;

        public int getBatchId() {
            return batchId;
        }

        public int getPid() {
            return pid;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getOutDate() {
            return outDate;
        }

        public int getStatus() {
            return status;
        }
    }
}
