/*
 * Reply body holding one int, the user's activity total. It has a getter only.
 */
package com.pritania.entity;

/**
 * Reply of app/getUserActivity and app/addActivity: the user's activity total.
 */
public class ActiveBean {
    private int activity;

    public int getActivity() {
        return activity;
    }
}
