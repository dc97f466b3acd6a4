/*
 * Pads each item by fixed pixel offsets converted once from dp. Neighbouring items each add their
 * own, so two items in a row end up right + left apart.
 */
package com.pritania.widget.recycleview.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same space on each side, in dp (left, top, right, bottom).
 */
public class ltemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public ltemDecoration(int left, int top, int right, int bottom) {
        // The system resources' density is used, not a context's; 8 dp at density 2.75 rounds to
        // 22 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.left = Math.round(left * density);
        this.top = Math.round(top * density);
        this.right = Math.round(right * density);
        this.bottom = Math.round(bottom * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
