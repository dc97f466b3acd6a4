/*
 * Binds the seven views of ExchangeSuccessDialog, found by id in the root view, to its fields and
 * clears them on unbind. A lookup throws if a view is missing or has the wrong type, so the layout
 * must contain every id listed.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class ExchangeSuccessDialog_ViewBinding implements Unbinder {
  private ExchangeSuccessDialog target;

  public ExchangeSuccessDialog_ViewBinding(ExchangeSuccessDialog target, View source) {
    this.target = target;

    target.svgaTitleStatic = Utils.findRequiredViewAsType(source, R.id.svga_title_static, "field 'svgaTitleStatic'", SVGAImageView.class);
    target.svgaTitle = Utils.findRequiredViewAsType(source, R.id.svga_title, "field 'svgaTitle'", SVGAImageView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content_1, "field 'ivContent'", ImageView.class);
    // tvRemind is bound to the tv_name id, so the reminder text appears in that view.
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvRemind'", TextView.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a second unbind finds null
    // and throws.
    this.target = null;

    target.svgaTitleStatic = null;
    target.svgaTitle = null;
    target.ivContent = null;
    target.tvRemind = null;
    target.rlConfirm = null;
    target.tvConfirm = null;
    target.flAd = null;
  }
}
