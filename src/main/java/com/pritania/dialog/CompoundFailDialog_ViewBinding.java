/*
 * Binds the ad container, confirm button, failure animation view and content panel of a
 * CompoundFailDialog by id, and clears them again in unbind.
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

public class CompoundFailDialog_ViewBinding implements Unbinder {

  private CompoundFailDialog target;

  public CompoundFailDialog_ViewBinding(CompoundFailDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view has a different type. The
    // quoted field name is used in that error.
    target.adView = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'adView'", FrameLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.svgaComposeFail = Utils.findRequiredViewAsType(source, R.id.svga_compose_faild, "field 'svgaComposeFail'", SVGAImageView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CompoundFailDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.tvConfirm = null;
    target.svgaComposeFail = null;
    target.clMain = null;
  }
}
