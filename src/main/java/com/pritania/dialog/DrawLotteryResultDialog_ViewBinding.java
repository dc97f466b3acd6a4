/*
 * Connects DrawLotteryResultDialog to its layout: the constructor finds eight views by id, casts
 * each one to its field's type and stores it in the dialog, and unbind sets all eight fields back
 * to null. The dialog's timer checks for that null nsMain on each tick and stops itself when it
 * finds it.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class DrawLotteryResultDialog_ViewBinding implements Unbinder {
  private DrawLotteryResultDialog target;

  public DrawLotteryResultDialog_ViewBinding(DrawLotteryResultDialog target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the layout or the
    // view has a different type.
    target.svgaTitle = Utils.findRequiredViewAsType(source, R.id.svga_title, "field 'svgaTitle'", SVGAImageView.class);
    target.svgaTitleStatic = Utils.findRequiredViewAsType(source, R.id.svga_title_static, "field 'svgaTitleStatic'", SVGAImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_draw_result_item, "field 'rvItem'", RecyclerView.class);
    target.tvSession = Utils.findRequiredViewAsType(source, R.id.tv_session, "field 'tvSession'", TextView.class);
    target.nsMain = Utils.findRequiredViewAsType(source, R.id.ns_main, "field 'nsMain'", NestedScrollView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DrawLotteryResultDialog target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than touching the
    // dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaTitle = null;
    target.svgaTitleStatic = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.rvItem = null;
    target.tvSession = null;
    target.nsMain = null;
    target.clMain = null;
  }
}
