/*
 * Binds the seven views of ExchangeTipDialog by id from the root view and throws if any view is
 * absent or has another type. Unbind nulls the fields so the dialog no longer holds the view tree,
 * and a binding can be unbound only once.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class ExchangeTipDialog_ViewBinding implements Unbinder {
  private ExchangeTipDialog target;

  public ExchangeTipDialog_ViewBinding(ExchangeTipDialog target, View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.ivQuit = Utils.findRequiredViewAsType(source, R.id.iv_quit, "field 'ivQuit'", ImageView.class);
    // flAd is the container that the dialog later passes to InfoFlowAdHelper.initAd.
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeTipDialog target = this.target;
    // Fails when unbind runs a second time, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.ivContent = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvConfirm = null;
    target.ivQuit = null;
    target.flAd = null;
  }
}
