/*
 * Assigns the four SVGA animation views by id from the inflated layout, failing if any id is
 * missing or has another type. unbind clears the fields and the target, and throws if called
 * twice.
 */
package com.pritania.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class NewUserWelfareDialog_ViewBinding implements Unbinder {
  private NewUserWelfareDialog target;

  public NewUserWelfareDialog_ViewBinding(NewUserWelfareDialog target, View source) {
    this.target = target;

    target.svgaEnter = Utils.findRequiredViewAsType(source, R.id.svga_enter, "field 'svgaEnter'", SVGAImageView.class);
    target.svgaOpen1 = Utils.findRequiredViewAsType(source, R.id.svga_first_in_open1, "field 'svgaOpen1'", SVGAImageView.class);
    target.svgaOpen2 = Utils.findRequiredViewAsType(source, R.id.svga_first_in_open2, "field 'svgaOpen2'", SVGAImageView.class);
    target.svgaDiscount = Utils.findRequiredViewAsType(source, R.id.svga_first_in_discount, "field 'svgaDiscount'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    NewUserWelfareDialog target = this.target;
    // A cleared target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaEnter = null;
    target.svgaOpen1 = null;
    target.svgaOpen2 = null;
    target.svgaDiscount = null;
  }
}
