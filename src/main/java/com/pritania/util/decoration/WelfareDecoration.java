package com.pritania.util.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the two-column product grids: 5 dp on each side of a card and 10 dp below it, so two
 * neighbouring cards are 10 dp apart (the lists add 5 dp side padding of their own).
 */
public class WelfareDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int side = Math.round(5 * density);
        outRect.set(side, 0, side, Math.round(10 * density));
    }
}
