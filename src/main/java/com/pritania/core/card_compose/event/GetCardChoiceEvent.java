/*
 * Carries the zero-based tab index that a card page asks the host to show.
 */
package com.pritania.core.card_compose.event;

public class GetCardChoiceEvent {
    private int page;

    public GetCardChoiceEvent(int page) {
        this.page = page;
    }

    public int getCardPage() {
        return page;
    }
}
