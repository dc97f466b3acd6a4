/*
 * Binds UseRushCardDialog's SVGA animation view from the inflated layout and clears that reference
 * again on unbind.
 */
package com.pritania.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class UseRushCardDialog_ViewBinding implements Unbinder {

    private UseRushCardDialog target;

    public UseRushCardDialog_ViewBinding(UseRushCardDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if svga_view_ranking_rush is missing or is not an
        // SVGAImageView, so a layout mismatch fails here when binding.
        target.svgaUseRushCard = Utils.findRequiredViewAsType(source, R.id.svga_view_ranking_rush, "field 'svgaUseRushCard'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        UseRushCardDialog target = this.target;
        // A second unbind fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.svgaUseRushCard = null;
    }
}
