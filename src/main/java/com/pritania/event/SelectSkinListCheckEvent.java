/*
 * A message built with all three values, none changed afterwards; outSideTabPos picks the outer
 * tab, cancelCheck tells unchecking from checking, and fromSearch tells a search result from a
 * normal list entry.
 */
package com.pritania.event;

/**
 * A skin was checked or unchecked in a select-skin list: the outer tab it came from, whether it
 * was a cancel, and whether it came from the search list.
 */
public class SelectSkinListCheckEvent {
    private int outSideTabPos;
    private boolean cancelCheck;
    private boolean fromSearch;

    public SelectSkinListCheckEvent(int outSideTabPos, boolean cancelCheck, boolean fromSearch) {
        this.outSideTabPos = outSideTabPos;
        this.cancelCheck = cancelCheck;
        this.fromSearch = fromSearch;
    }

    public int getOutSideTabPos() {
        return outSideTabPos;
    }

    public boolean isCancelCheck() {
        return cancelCheck;
    }

    public boolean isFromSearch() {
        return fromSearch;
    }
}
