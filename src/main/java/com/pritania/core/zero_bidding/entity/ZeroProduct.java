/*
 * Reply body posted to ZeroBiddingViewModel.zeroProductListResult, which takes only list, or null.
 * Each product's pid is a string, the same type the bid dialog's getBiddingInfo and getBidding
 * take. Getters only.
 */
package com.pritania.core.zero_bidding.entity;

import java.util.List;

/**
 * Reply of app/getBiddingProductList: the zero-price auction products.
 */
public class ZeroProduct {
    private List<ZeroProductBean> list;

    public List<ZeroProductBean> getList() {
        return list;
    }

    /**
     * One product: pid, name, picture, type and auction status.
     */
    public static class ZeroProductBean {
        private String pid;
        private String name;
        private String img;
        private int type;
        private int status;

        public String getPid() {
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
    }
}
