/*
 * Connects RankingTimeOutDialog's content text, confirm button and ad container to views in its
 * inflated layout, and releases them through Butterknife's Unbinder. The target is held until
 * unbind nulls the fields.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class RankingTimeOutDialog_ViewBinding implements Unbinder {
  private RankingTimeOutDialog target;

  public RankingTimeOutDialog_ViewBinding(RankingTimeOutDialog target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from the source view or the view's type does
    // not match.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_ranking_time_out_content, "field 'tvContent'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_ranking_time_out_confirm, "field 'tvConfirm'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RankingTimeOutDialog target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here.
    target.tvContent = null;
    target.tvConfirm = null;
    target.flAd = null;
  }
}
