/*
 * Wraps one Product; getProduct returns null when none was filled.
 */
package com.pritania.entity;

/**
 * Reply of the ranking prize lookups: the prize product offered.
 */
public class HighPriceBean {
    private Product product;

    public Product getProduct() {
        return product;
    }
}
