/*
 * Passes the value 4 to ltemDecoration four times; this one call sets all of the grid's spacing.
 */
package com.pritania.core.card_compose.util;

import com.pritania.widget.recycleview.decoration.ltemDecoration;

/**
 * Even gaps around the cards of the 4-column compose grid.
 */
public class CardComposeDecoration extends ltemDecoration {

    public CardComposeDecoration() {
        super(4, 4, 4, 4);
    }
}
