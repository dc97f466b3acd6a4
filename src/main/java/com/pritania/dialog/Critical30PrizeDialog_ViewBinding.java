/*
 * Binds the eleven views used by Critical30PrizeDialog by id from source: two title animations,
 * the product and product-info animations, the main and give-up panels, four buttons and the ad
 * container. unbind clears them all.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class Critical30PrizeDialog_ViewBinding implements Unbinder {

  /**
   * Dialog being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private Critical30PrizeDialog target;

  public Critical30PrizeDialog_ViewBinding(Critical30PrizeDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not of the requested
    // class, so the layout must contain all eleven ids.
    target.svgaTitle = Utils.findRequiredViewAsType(source, R.id.svga_title, "field 'svgaTitle'", SVGAImageView.class);
    target.svgaTitleStatic = Utils.findRequiredViewAsType(source, R.id.svga_title_static, "field 'svgaTitleStatic'", SVGAImageView.class);
    target.svgaProductInfo = Utils.findRequiredViewAsType(source, R.id.svga_product_info, "field 'svgaProductInfo'", SVGAImageView.class);
    target.svgaProduct = Utils.findRequiredViewAsType(source, R.id.svga_product, "field 'svgaProduct'", SVGAImageView.class);
    target.clGiveUp = Utils.findRequiredViewAsType(source, R.id.cl_give_up, "field 'clGiveUp'", ConstraintLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvGiveUpConfirm = Utils.findRequiredViewAsType(source, R.id.tv_give_up_confirm, "field 'tvGiveUpConfirm'", TextView.class);
    target.tvGiveUpCancel = Utils.findRequiredViewAsType(source, R.id.tv_give_up_cancel, "field 'tvGiveUpCancel'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Critical30PrizeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, svgaProductInfo reads null, which is the condition the dialog's asynchronous
    // callbacks test before touching views.
    target.svgaTitle = null;
    target.svgaTitleStatic = null;
    target.svgaProductInfo = null;
    target.svgaProduct = null;
    target.clGiveUp = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.tvGiveUpConfirm = null;
    target.tvGiveUpCancel = null;
    target.clMain = null;
    target.flAd = null;
  }
}
