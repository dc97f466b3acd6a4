/*
 * Looks up the three views that OpenNoticeDialog needs in an inflated layout and writes them into
 * its fields, then sets those fields back to null on unbind. The views must be bound on the UI
 * thread.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class OpenNoticeDialog_ViewBinding implements Unbinder {
  private OpenNoticeDialog target;

  @UiThread
  public OpenNoticeDialog_ViewBinding(OpenNoticeDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type, and the quoted
    // field name appears in the error message.
    target.tvGetScore = Utils.findRequiredViewAsType(source, R.id.tv_getScore, "field 'tvGetScore'", TextView.class);
    target.icClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'icClose'", ImageView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenNoticeDialog target = this.target;
    // A second unbind throws, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetScore = null;
    target.icClose = null;
    target.flAd = null;
  }
}
