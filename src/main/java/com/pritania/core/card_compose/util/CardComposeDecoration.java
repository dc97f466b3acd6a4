package com.pritania.core.card_compose.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps around the cards of the 4-column compose grid.
 */
public class CardComposeDecoration extends RecyclerView.ItemDecoration {

    private static final float SPACE_DP = 4f;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int space = (int) (SPACE_DP * parent.getResources().getDisplayMetrics().density + 0.5f);
        outRect.set(space, space, space, space);
    }
}
