/*
 * Parsed reply of one draw: a code and, in data, the user's and everyone's draw counts after the
 * draw. These are the same two counts that SnapUpDetailsBean.Item can be set to.
 */
package com.pritania.model.bean;

/**
 * Reply of a flash-sale draw ({"code":1,"data":{...}}): the updated draw counts of the item.
 */
public class TakeDrawBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /**
     * The item's draw counts after the draw.
     */
    public static class Data {
        private int drawCount;
        private int allDrawCount;

        public int getDrawCount() {
            return drawCount;
        }

        public int getAllDrawCount() {
            return allDrawCount;
        }
    }
}
