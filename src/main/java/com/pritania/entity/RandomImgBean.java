/*
 * Wraps a list of image strings; getList returns it itself, or null when unfilled.
 */
package com.pritania.entity;

import java.util.List;

/**
 * A list of random avatar images for the winners barrage.
 */
public class RandomImgBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
