/*
 * Models a ranking session as header data, a list of Item places and a JumpInfo for the current
 * user; every field is read-only except Item.online, which callers may set after loading, so the
 * list's online marks can differ from the reply that filled it.
 */
package com.pritania.entity;

import java.util.List;

/**
 * A ranking session (tower building): the prize, the ranking list and the user's own place
 * (jumpInfo).
 */
public class NewRankingBean {
    private int id;
    private int type;
    private String name;
    private String img;
    /** 场次 */
    private String num;
    private int status;
    private long countDown;
    /**
     * takeCount and limit are independent ints defaulting to 0; this class never compares them.
     */
    private int takeCount;
    private int limit;
    /**
     * Held apart from list, so the user's own place is read without searching the list; it is null
     * when the reply had none.
     */
    private JumpInfo jumpInfo;
    private List<Item> list;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public long getCountDown() {
        return countDown;
    }

    public int getTakeCount() {
        return takeCount;
    }

    public int getLimit() {
        return limit;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public List<Item> getList() {
        return list;
    }

    /**
     * One place of the ranking list.
     */
    public static class Item {
        private int id;
        private String name;
        private String img;
        /**
         * count and position are ints, so an unfilled place reads as position 0 with a count of 0.
         */
        private int count;
        private int position;
        private boolean online;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getCount() {
            return count;
        }

        public int getPosition() {
            return position;
        }

        public boolean isOnline() {
            return online;
        }

        /**
         * The only setter in the session model, so callers can mark a place online or offline
         * without replacing the Item; the change stays in this object.
         */
        public void setOnline(boolean online) {
            this.online = online;
        }
    }

    /**
     * The user's own place: position, floors and avatar.
     */
    public static class JumpInfo {
        private int position;
        private int count;
        private String img;

        public int getPosition() {
            return position;
        }

        public int getCount() {
            return count;
        }

        public String getImg() {
            return img;
        }
    }
}
