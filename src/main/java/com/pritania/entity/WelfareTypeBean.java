/*
 * Same shape as TypeListBean: a list of Type returned as stored, or null.
 */
package com.pritania.entity;

import java.util.List;

/**
 * The welfare category tabs of the choose-welfare dialog.
 */
public class WelfareTypeBean {
    private List<Type> list;

    public List<Type> getList() {
        return list;
    }
}
