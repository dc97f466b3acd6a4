/*
 * Wires four views of an inflated layout into a FreeDialog's fields through Butter Knife, and
 * clears them again on unbind. The constructor must run after the layout exists, because each
 * lookup is a required one and fails if the id is not present in the source view. unbind may run
 * only once; afterwards the dialog's view fields are null.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class FreeDialog_ViewBinding implements Unbinder {
  private FreeDialog target;

  public FreeDialog_ViewBinding(FreeDialog target, View source) {
    this.target = target;

    // The string names the target field, so a failed lookup can say which field it was filling.
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_0, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeDialog target = this.target;
    // A second unbind fails here instead of silently nulling the fields of a dialog that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAd = null;
    target.ivClose = null;
    target.tvConfirm = null;
    target.tvContent = null;
  }
}
