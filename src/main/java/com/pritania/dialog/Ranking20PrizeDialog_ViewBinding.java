/*
 * Connects Ranking20PrizeDialog's view fields to views in its inflated layout by id, in the
 * ButterKnife binding style. The constructor looks up each required view with its expected type
 * and throws if one is missing or has another type. unbind clears the fields so the dialog stops
 * referencing the views.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class Ranking20PrizeDialog_ViewBinding implements Unbinder {
  private Ranking20PrizeDialog target;

  public Ranking20PrizeDialog_ViewBinding(Ranking20PrizeDialog target, View source) {
    this.target = target;

    target.svgaTitleStatic = Utils.findRequiredViewAsType(source, R.id.svga_title_static, "field 'svgaTitleStatic'", SVGAImageView.class);
    target.svgaTitle = Utils.findRequiredViewAsType(source, R.id.svga_title, "field 'svgaTitle'", SVGAImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.svgaProduct = Utils.findRequiredViewAsType(source, R.id.svga_product, "field 'svgaProduct'", SVGAImageView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Ranking20PrizeDialog target = this.target;
    // Guards against a double unbind: target is cleared right after this check, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaTitleStatic = null;
    target.svgaTitle = null;
    target.tvConfirm = null;
    target.tvName = null;
    target.tvChange = null;
    target.svgaProduct = null;
    target.flAd = null;
  }
}
