package com.pritania.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

/**
 * Binds the single SVGA view by id into the dialog's field, failing if it is missing, and nulls it
 * again on a single allowed unbind.
 */
public class FloorUpDialog_ViewBinding implements Unbinder {
  private FloorUpDialog target;

  public FloorUpDialog_ViewBinding(FloorUpDialog target, View source) {
    this.target = target;

    target.svgaRankingUp = Utils.findRequiredViewAsType(source, R.id.svga_view_ranking_rush, "field 'svgaRankingUp'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    FloorUpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaRankingUp = null;
  }
}
