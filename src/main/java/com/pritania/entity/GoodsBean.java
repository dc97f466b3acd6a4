/*
 * Wraps a list of bag entries of the nested class item; each entry is read-only, and its int type
 * decides how the other fields are read, with fragmentType kept as a String rather than a number.
 */
package com.pritania.entity;

import java.util.List;

/**
 * Reply of user_exchange/getKnapsackInfo: the items in the user's bag.
 */
public class GoodsBean {
    private List<item> list;

    public List<item> getList() {
        return list;
    }

    /**
     * One bag item: type 1 = puzzle fragments of a product (fragmentType is its product code), 2 =
     * a prop.
     */
    public static class item {
        private int pid;
        private int type;
        private String fragmentType;
        private String name;
        private String img;
        private int count;

        public int getPid() {
            return pid;
        }

        public int getType() {
            return type;
        }

        public String getFragmentType() {
            return fragmentType;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        /**
         * count is an int defaulting to 0, so an entry whose count was never filled reads as none
         * held.
         */
        public int getCount() {
            return count;
        }
    }
}
