/*
 * Connects RankingRushDialog's ad container, content text and confirm button to views in its
 * inflated layout, and releases them through Butterknife's Unbinder. Unbind clears the three
 * fields and drops the target.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class RankingRushDialog_ViewBinding implements Unbinder {
  private RankingRushDialog target;

  public RankingRushDialog_ViewBinding(RankingRushDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the source view or the view has another type.
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_ranking_rush_content, "field 'tvContent'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_ranking_rush_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingRushDialog target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These three clears undo the three lookups made in the constructor.
    target.flAd = null;
    target.tvContent = null;
    target.tvConfirm = null;
  }
}
