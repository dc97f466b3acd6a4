/*
 * Connects RankingResultDialog's animation view, confirm button, reward grid and ad container to
 * views in its inflated layout. Unbind releases them through Butterknife's Unbinder. The binding
 * holds the dialog as its target until unbind nulls every field.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class RankingResultDialog_ViewBinding implements Unbinder {
  private RankingResultDialog target;

  public RankingResultDialog_ViewBinding(RankingResultDialog target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from the source view or the view cannot be
    // cast to the given class.
    target.svgaTitle = Utils.findRequiredViewAsType(source, R.id.svga_title, "field 'svgaTitle'", SVGAImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_ranking_result_confirm, "field 'tvConfirm'", TextView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_result_item, "field 'rvItem'", RecyclerView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RankingResultDialog target = this.target;
    // Unbinding a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The clears match the four lookups made in the constructor.
    target.svgaTitle = null;
    target.tvConfirm = null;
    target.rvItem = null;
    target.flAd = null;
  }
}
