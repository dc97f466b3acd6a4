/*
 * Wraps a list of Type; the getter returns it itself, or null.
 */
package com.pritania.entity;

import java.util.List;

/**
 * The welfare category tabs.
 */
public class TypeListBean {
    private List<Type> list;

    public List<Type> getList() {
        return list;
    }
}
