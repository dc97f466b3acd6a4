/*
 * Fills the dialog's view fields by looking up each id in the inflated source view and casting it
 * to the field's type. findRequiredViewAsType throws if an id is missing or has the wrong type.
 * unbind nulls every field so the fragment no longer holds its views. A second unbind throws
 * because the target is already cleared.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class LoopCriticalDialog_ViewBinding implements Unbinder {
  private LoopCriticalDialog target;

  /**
   * All eight fields are assigned here, so they are non-null from binding until unbind.
   */
  public LoopCriticalDialog_ViewBinding(LoopCriticalDialog target, View source) {
    this.target = target;

    target.svgaTitleStatic = Utils.findRequiredViewAsType(source, R.id.svga_title_static, "field 'svgaTitleStatic'", SVGAImageView.class);
    target.svgaTitle = Utils.findRequiredViewAsType(source, R.id.svga_title, "field 'svgaTitle'", SVGAImageView.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.svgaItem = Utils.findRequiredViewAsType(source, R.id.svga_item, "field 'svgaItem'", SVGAImageView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoopCriticalDialog target = this.target;
    // A null target means unbind already ran, so a repeated call is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaTitleStatic = null;
    target.svgaTitle = null;
    target.rlConfirm = null;
    target.tvCancle = null;
    target.tvConfirm = null;
    target.tvTip = null;
    target.svgaItem = null;
    target.flAd = null;
  }
}
