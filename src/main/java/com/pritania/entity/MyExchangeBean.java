/*
 * Lists exchange records whose Item fields mix identity (id, pid, num), progress (status, ranking,
 * canTakeCount) and timing (countDown); every field is read-only, so nothing here updates a record
 * after it is built.
 */
package com.pritania.entity;

import java.util.List;

/**
 * Reply of user_exchange/getNewExchangeAllList: the user's exchange records.
 */
public class MyExchangeBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /**
     * One exchange record; status 1 = ranking running, 2..6 = later order states.
     */
    public static class Item {
        private int id;
        private int pid;
        private String name;
        private String img;
        private int type;
        /**
         * status is an int; the class comment gives 1 for a running ranking and 2 to 6 for later
         * states, and the default 0 matches none of them.
         */
        private int status;
        /** 场次 */
        private String num;
        private int ranking;
        /**
         * canTakeCount, canTake and hasDrawCount are stored independently, so canTake cannot be
         * derived from canTakeCount here; each must be read on its own.
         */
        private int canTakeCount;
        private boolean canTake;
        private boolean hasDrawCount;
        private long countDown;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getNum() {
            return num;
        }

        public int getRanking() {
            return ranking;
        }

        public int getCanTakeCount() {
            return canTakeCount;
        }

        public boolean isCanTake() {
            return canTake;
        }

        public boolean isHasDrawCount() {
            return hasDrawCount;
        }

        public long getCountDown() {
            return countDown;
        }
    }
}
