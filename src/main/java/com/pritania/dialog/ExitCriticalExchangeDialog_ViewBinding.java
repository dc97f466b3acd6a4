/*
 * Binds the dialog's ad container and its confirm and cancel texts from an inflated view into the
 * dialog's fields, and clears them on unbind. Utils.findRequiredViewAsType fails at bind time if
 * an id is missing, so the layout must hold all three views.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class ExitCriticalExchangeDialog_ViewBinding implements Unbinder {
  private ExitCriticalExchangeDialog target;

  public ExitCriticalExchangeDialog_ViewBinding(ExitCriticalExchangeDialog target, View source) {
    this.target = target;

    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ExitCriticalExchangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means a second unbind call hits the check above
    // and throws.
    this.target = null;

    target.flAd = null;
    target.tvConfirm = null;
    target.tvCancel = null;
  }
}
