/*
 * Binds four views of a dialog's layout into the fields of a ClockInChangeSkinDialog and releases
 * them again. The constructor looks up each view by id, and unbind clears them, so unbind may be
 * called only once per binding.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class ClockInChangeSkinDialog_ViewBinding implements Unbinder {

  /**
   * Dialog whose fields get filled. unbind sets this to null, which marks the binding as cleared.
   */
  private ClockInChangeSkinDialog target;

  public ClockInChangeSkinDialog_ViewBinding(ClockInChangeSkinDialog target, View source) {
    this.target = target;

    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockInChangeSkinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.flAd = null;
    target.tvContinue = null;
    target.tvLeave = null;
  }
}
