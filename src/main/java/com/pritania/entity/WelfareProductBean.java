/*
 * Wraps a page as a list of Product; getList returns it itself, or null.
 */
package com.pritania.entity;

import java.util.List;

/**
 * A page of welfare products.
 */
public class WelfareProductBean {
    private List<Product> list;

    public List<Product> getList() {
        return list;
    }
}
