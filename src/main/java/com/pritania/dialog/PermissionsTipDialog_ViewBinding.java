/*
 * Fills PermissionsTipDialog's two button fields from its inflated layout and clears them on
 * unbind. Both views are required.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class PermissionsTipDialog_ViewBinding implements Unbinder {
  private PermissionsTipDialog target;

  @UiThread
  public PermissionsTipDialog_ViewBinding(PermissionsTipDialog target, View source) {
    this.target = target;

    // Throws if tv_cancel or tv_confirm is missing from the layout or is not a TextView.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionsTipDialog target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
  }
}
