/*
 * Read-only tab data; id defaults to 0 and title to null when unfilled.
 */
package com.pritania.entity;

/**
 * A welfare category tab: id and title.
 */
public class Type {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
