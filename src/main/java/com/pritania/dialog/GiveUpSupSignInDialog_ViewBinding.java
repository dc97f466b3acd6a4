/*
 * Binds each view field of GiveUpSupSignInDialog to the view with its id in the inflated layout
 * and clears them again on unbind. A lookup throws an exception naming the field when the id is
 * absent or its view has another type.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class GiveUpSupSignInDialog_ViewBinding implements Unbinder {
  private GiveUpSupSignInDialog target;

  public GiveUpSupSignInDialog_ViewBinding(GiveUpSupSignInDialog target, View source) {
    this.target = target;

    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  public void unbind() {
    GiveUpSupSignInDialog target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAd = null;
    target.tvConfirm = null;
    target.tvClose = null;
  }
}
