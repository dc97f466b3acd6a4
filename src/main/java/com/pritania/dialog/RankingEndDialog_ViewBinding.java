/*
 * Binds RankingEndDialog's single animation view by id, throwing if it is missing or not an
 * SVGAImageView; unbind clears it and throws if called a second time.
 */
package com.pritania.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class RankingEndDialog_ViewBinding implements Unbinder {
  private RankingEndDialog target;

  public RankingEndDialog_ViewBinding(RankingEndDialog target, View source) {
    this.target = target;

    target.svgaRankingEnd = Utils.findRequiredViewAsType(source, R.id.svga_view_ranking_end, "field 'svgaRankingEnd'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    RankingEndDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaRankingEnd = null;
  }
}
