/*
 * Returning true from onInterceptTouchEvent claims every gesture for this listener, and its
 * onTouchEvent ignores them. The RecyclerView therefore neither scrolls nor passes taps to its
 * items.
 */
package com.pritania.widget;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item touch listener that takes every touch of the list and does nothing with it, so an
 * auto-scrolling strip can be neither dragged nor stopped by the user.
 */
public class RecyclerViewTouch implements RecyclerView.OnItemTouchListener {

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return true;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
