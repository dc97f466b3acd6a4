/*
 * Assigns the ad container and confirm button by id, throwing if either is missing or has another
 * type. unbind nulls both fields and refuses a second call.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class NoExchangeRecordDialog_ViewBinding implements Unbinder {
  private NoExchangeRecordDialog target;

  public NoExchangeRecordDialog_ViewBinding(NoExchangeRecordDialog target, View source) {
    this.target = target;

    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    NoExchangeRecordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAd = null;
    target.tvConfirm = null;
  }
}
