/*
 * Fills the view fields of a SimpleAlertDialog from its inflated layout, and later clears them.
 * The constructor looks up each view by id and casts it to the field's widget type through Butter
 * Knife's Utils, which fails at bind time when a required view is absent or has another type.
 * unbind drops the target before nulling the fields, so a second unbind call throws
 * IllegalStateException rather than running twice.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class SimpleAlertDialog_ViewBinding implements Unbinder {
  private SimpleAlertDialog target;

  public SimpleAlertDialog_ViewBinding(SimpleAlertDialog target, View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // The tvStr field is filled from the view with id tv_name, so renaming either the field or the
    // id must keep this pairing.
    target.tvStr = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvStr'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SimpleAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.ivClose = null;
    target.tvConfirm = null;
    target.tvContent = null;
    target.ivImg = null;
    target.tvStr = null;
    target.tvCount = null;
    target.rlConfirm = null;
    target.flAd = null;
  }
}
