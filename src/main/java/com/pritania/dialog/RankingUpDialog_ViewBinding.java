/*
 * Finds the required SVGA view by id in the source view and stores it in the dialog's field;
 * unbind nulls it again and throws if bindings were already cleared.
 */
package com.pritania.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class RankingUpDialog_ViewBinding implements Unbinder {
    private RankingUpDialog target;

    public RankingUpDialog_ViewBinding(RankingUpDialog target, View source) {
        this.target = target;

        target.svgaRankingUp = Utils.findRequiredViewAsType(source, R.id.svga_view_ranking_rush, "field 'svgaRankingUp'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        RankingUpDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.svgaRankingUp = null;
    }
}
