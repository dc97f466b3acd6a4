/*
 * Binds the view fields of a DrawResultDialog to views found by id in a given root view, and
 * clears them again on unbind. The constructor fills all five fields at once, and each binding can
 * then be unbound only once.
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

public class DrawResultDialog_ViewBinding implements Unbinder {
  private DrawResultDialog target;

  public DrawResultDialog_ViewBinding(DrawResultDialog target, View source) {
    this.target = target;

    target.svgaTitle = Utils.findRequiredViewAsType(source, R.id.svga_title, "field 'svgaTitle'", SVGAImageView.class);
    target.svgaTitleStatic = Utils.findRequiredViewAsType(source, R.id.svga_title_static, "field 'svgaTitleStatic'", SVGAImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_draw_result_item, "field 'rvItem'", RecyclerView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DrawResultDialog target = this.target;
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind call fails this check and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaTitle = null;
    target.svgaTitleStatic = null;
    target.tvConfirm = null;
    target.rvItem = null;
    target.flAd = null;
  }
}
