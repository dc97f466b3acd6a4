/*
 * A message whose constructor fixes both positions and the flag, and no method changes them
 * afterwards; subscribers read them to find which item in which tab to update. Positions are plain
 * ints with no range check.
 */
package com.pritania.event;

/**
 * A product's collect flag changed: the welfare tab (pager position), the item position in it and
 * the new flag.
 */
public class CollectEvent {
    private int pagerPosition;
    private int position;
    private boolean collect;

    public CollectEvent(int pagerPosition, int position, boolean collect) {
        this.pagerPosition = pagerPosition;
        this.position = position;
        this.collect = collect;
    }

    public int getPagerPosition() {
        return pagerPosition;
    }

    public int getPosition() {
        return position;
    }

    public boolean isCollect() {
        return collect;
    }
}
