/*
 * Fills the close icon, confirm text, both content lines and the ad container of a SimpleTipDialog
 * from its inflated layout by id and type, failing at bind time if any of them is missing. unbind
 * forgets the target before nulling these fields, so a repeated unbind throws instead of clearing
 * twice.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class SimpleTipDialog_ViewBinding implements Unbinder {
  private SimpleTipDialog target;

  public SimpleTipDialog_ViewBinding(SimpleTipDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.content0 = Utils.findRequiredViewAsType(source, R.id.tv_content_0, "field 'content0'", TextView.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'content1'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SimpleTipDialog target = this.target;
    // The target is read into a local and cleared first, so a later unbind finds null and fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvConfirm = null;
    target.content0 = null;
    target.content1 = null;
    target.flAd = null;
  }
}
