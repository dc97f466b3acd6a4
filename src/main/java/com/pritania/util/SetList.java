/*
 * ArrayList that rejects duplicates on add(E). The check uses equals through a linear scan, so
 * each add costs time proportional to the list size.
 */
package com.pritania.util;

import java.util.ArrayList;

/**
 * A list that keeps each element once, in the order first added: adding an element it already
 * holds changes nothing and returns false.
 */
public class SetList<E> extends ArrayList<E> {

    @Override
    public boolean add(E e) {
        if (contains(e)) {
            return false;
        }
        return super.add(e);
    }
}
