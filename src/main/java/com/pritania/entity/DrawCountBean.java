/*
 * A single read-only int with the number of draws left.
 */
package com.pritania.entity;

/**
 * Reply of user_exchange/getUserDrawCount: draws left for a product.
 */
public class DrawCountBean {
    private int count;

    public int getCount() {
        return count;
    }
}
