/*
 * Reply body of the order request in orderInfoRequest, which posts getOrder() to the view model,
 * so order may be null there. OrderBean carries the same account fields a claim sends in
 * ReceiveBiddingBean: game id, area, contact and contact type, platform, login type and remarks.
 * It adds the product, a screenshot and the status.
 */
package com.pritania.core.zero_bidding.entity;

/**
 * Reply of app/getNewOrderById: one won order.
 */
public class OrderInfo {
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    /**
     * The order: product, order number, the game account data and its status.
     */
    public static class OrderBean {
        private String name;
        private String img;
        private String typeName;
        /** 订单号 */
        private String num;
        private String gameId;
        private String serviceArea;
        private String contact;
        /**
         * contactType, platform and loginType are int codes; ReceiveBiddingBean notes the codes
         * for loginType and platform.
         */
        private int contactType;
        private int platform;
        private int loginType;
        private String remarks;
        private String screenshot;
        private int status;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getNum() {
            return num;
        }

        public String getGameId() {
            return gameId;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public String getContact() {
            return contact;
        }

        public int getContactType() {
            return contactType;
        }

        public int getPlatform() {
            return platform;
        }

        public int getLoginType() {
            return loginType;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getScreenshot() {
            return screenshot;
        }

        public int getStatus() {
            return status;
        }

        /**
         * This is the only setter, so status is the one field app code can change on a loaded
         * order without another request.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
