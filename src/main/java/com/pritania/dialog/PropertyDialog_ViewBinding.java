/*
 * Binds PropertyDialog's confirm button, description text and ad container from its layout. On
 * unbind it nulls all three fields and drops the target.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class PropertyDialog_ViewBinding implements Unbinder {
  private PropertyDialog target;

  @UiThread
  public PropertyDialog_ViewBinding(PropertyDialog target, View source) {
    this.target = target;

    // Each call throws if the id is missing or the view is not of the stated class.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_property_desc, "field 'tvDesc'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyDialog target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvDesc = null;
    target.flAd = null;
  }
}
