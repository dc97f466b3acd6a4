/*
 * Connects RankingHelpResultDialog's four view fields to views in its inflated layout and releases
 * them through Butterknife's Unbinder. The binding keeps the dialog as its target until unbind
 * clears every field and drops the target.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class RankingHelpResultDialog_ViewBinding implements Unbinder {
  private RankingHelpResultDialog target;

  public RankingHelpResultDialog_ViewBinding(RankingHelpResultDialog target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent from the source view or the view has the
    // wrong type.
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    target.civIcon = Utils.findRequiredViewAsType(source, R.id.civ_ranking_help_icon, "field 'civIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_ranking_help_content, "field 'tvContent'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_ranking_help_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingHelpResultDialog target = this.target;
    // Calling unbind twice throws, because the target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These four clears mirror the four lookups in the constructor.
    target.flAd = null;
    target.civIcon = null;
    target.tvContent = null;
    target.tvConfirm = null;
  }
}
