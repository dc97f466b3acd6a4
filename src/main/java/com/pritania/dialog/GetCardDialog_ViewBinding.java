/*
 * Butter Knife binding for GetCardDialog that looks up both SVGA title views, the card image,
 * subtitle, confirm button and ad container. All six are required, so binding fails if the
 * dialog_free_get_card layout lacks any id. unbind nulls them once; after that the dialog must not
 * touch these fields.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class GetCardDialog_ViewBinding implements Unbinder {
  private GetCardDialog target;

  public GetCardDialog_ViewBinding(GetCardDialog target, View source) {
    this.target = target;

    // svgaTitleStatic and svgaTitle are separate views that the dialog toggles when the animation
    // ends.
    target.svgaTitleStatic = Utils.findRequiredViewAsType(source, R.id.svga_title_static, "field 'svgaTitleStatic'", SVGAImageView.class);
    target.svgaTitle = Utils.findRequiredViewAsType(source, R.id.svga_title, "field 'svgaTitle'", SVGAImageView.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GetCardDialog target = this.target;
    // Guards against a second unbind, which would otherwise null fields of a released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaTitleStatic = null;
    target.svgaTitle = null;
    target.iv_card = null;
    target.tv_title2 = null;
    target.tv_confirm = null;
    target.flAd = null;
  }
}
