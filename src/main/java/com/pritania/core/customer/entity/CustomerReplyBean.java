/*
 * Holds one request's messages as a list of CustomerReply records. All fields are read-only except
 * the time, which can be rewritten.
 */
package com.pritania.core.customer.entity;

import java.util.List;

/**
 * A page of the messages of one customer-service request.
 */
public class CustomerReplyBean {
    private List<CustomerReply> list;

    public List<CustomerReply> getList() {
        return list;
    }

    /**
     * One message: sender type (1 = the user, else customer service), text and time.
     */
    public static class CustomerReply {
        private int type;
        private String content;
        private String createDate;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        /**
         * CustomerReplyAdapter hides the time row when this is set to null or empty.
         */
        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
