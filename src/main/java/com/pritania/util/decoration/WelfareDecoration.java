/*
 * Fixes one set of spacing values for ltemDecoration, so every product grid that uses it gets
 * identical card spacing.
 */
package com.pritania.util.decoration;

import com.pritania.widget.recycleview.decoration.ltemDecoration;

/**
 * Spacing of the two-column product grids: 5 dp on each side of a card and 10 dp below it, so two
 * neighbouring cards are 10 dp apart (the lists add 5 dp side padding of their own).
 */
public class WelfareDecoration extends ltemDecoration {

    public WelfareDecoration() {
        super(5, 0, 5, 10);
    }
}
