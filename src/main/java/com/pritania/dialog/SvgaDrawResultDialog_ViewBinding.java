/*
 * Fills the two SVGA animation views of a SvgaDrawResultDialog from its inflated layout, each by
 * id and type, failing at bind time if either is missing. unbind forgets the target before nulling
 * both views, so a repeated unbind throws IllegalStateException. The nulled fields are what the
 * dialog's late decode callbacks check before they draw.
 */
package com.pritania.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class SvgaDrawResultDialog_ViewBinding implements Unbinder {
  private SvgaDrawResultDialog target;

  public SvgaDrawResultDialog_ViewBinding(SvgaDrawResultDialog target, View source) {
    this.target = target;

    target.svgaDrawResult = Utils.findRequiredViewAsType(source, R.id.svga_draw_result, "field 'svgaDrawResult'", SVGAImageView.class);
    target.svgaDrawResult1 = Utils.findRequiredViewAsType(source, R.id.svga_draw_result1, "field 'svgaDrawResult1'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    SvgaDrawResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaDrawResult = null;
    target.svgaDrawResult1 = null;
  }
}
