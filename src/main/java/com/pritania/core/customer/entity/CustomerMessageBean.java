/*
 * Holds a page of the user's service requests as a list of CustomerMessage records, read through
 * getters only. CustomerMessageAdapter shows each record's type, content and time.
 */
package com.pritania.core.customer.entity;

import java.util.List;

/**
 * A page of the user's customer-service requests.
 */
public class CustomerMessageBean {
    /**
     * getList returns this field as it stands, with no empty-list fallback.
     */
    private List<CustomerMessage> list;

    public List<CustomerMessage> getList() {
        return list;
    }

    /**
     * One request: id, kind, text and creation time.
     */
    public static class CustomerMessage {
        private int id;
        private int type;
        private String content;
        private String createDate;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
