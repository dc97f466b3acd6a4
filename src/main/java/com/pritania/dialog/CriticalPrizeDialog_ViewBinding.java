/*
 * Connects CriticalPrizeDialog's twelve view fields to the inflated layout. The constructor looks
 * up each view by id and checks its type, then assigns it to the matching field. unbind sets every
 * field back to null; the dialog's animation callbacks check for this null before touching views.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class CriticalPrizeDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here means the bindings have already been
   * released.
   */
  private CriticalPrizeDialog target;

  @UiThread
  public CriticalPrizeDialog_ViewBinding(CriticalPrizeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another type, and the
    // quoted field name identifies which binding failed.
    target.svgaTitleStatic = Utils.findRequiredViewAsType(source, R.id.svga_title_static, "field 'svgaTitleStatic'", SVGAImageView.class);
    target.svgaTitle = Utils.findRequiredViewAsType(source, R.id.svga_title, "field 'svgaTitle'", SVGAImageView.class);
    target.svgaProduct = Utils.findRequiredViewAsType(source, R.id.svga_product, "field 'svgaProduct'", SVGAImageView.class);
    target.llPrize = Utils.findRequiredViewAsType(source, R.id.ll_prize, "field 'llPrize'", LinearLayout.class);
    target.svgaItemProduct = Utils.findRequiredViewAsType(source, R.id.svga_item_product, "field 'svgaItemProduct'", SVGAImageView.class);
    target.svgaItemCoin = Utils.findRequiredViewAsType(source, R.id.svga_item_coin, "field 'svgaItemCoin'", SVGAImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.flWatchVideo = Utils.findRequiredViewAsType(source, R.id.fl_watch_video, "field 'flWatchVideo'", FrameLayout.class);
    target.tvWatchVideo = Utils.findRequiredViewAsType(source, R.id.tv_watch_video, "field 'tvWatchVideo'", TextView.class);
    target.clSelect = Utils.findRequiredViewAsType(source, R.id.cl_select, "field 'clSelect'", ConstraintLayout.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CriticalPrizeDialog target = this.target;
    // A second unbind call is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the dialog's checks such as svgaProduct != null skip work that
    // arrives after the views are released.
    target.svgaTitleStatic = null;
    target.svgaTitle = null;
    target.svgaProduct = null;
    target.llPrize = null;
    target.svgaItemProduct = null;
    target.svgaItemCoin = null;
    target.tvConfirm = null;
    target.tvInvite = null;
    target.flWatchVideo = null;
    target.tvWatchVideo = null;
    target.clSelect = null;
    target.flAd = null;
  }
}
