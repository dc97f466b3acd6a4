package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

/**
 * Binds the dialog's nine views by id from the inflated layout: close icon, confirm row and text,
 * forecast count, product image, progress text, progress bar, content and ad container.
 * Utils.findRequiredViewAsType fails at once if any id is missing or has another type, so the
 * layout must provide all of them. unbind nulls each field after clearing target, and a second
 * unbind throws IllegalStateException. The dialog's click handlers and initLayout rely on these
 * fields being set before they run and must not use them after unbind.
 */
public class ForecastDialog_ViewBinding implements Unbinder {
  private ForecastDialog target;

  public ForecastDialog_ViewBinding(ForecastDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_forecast_count, "field 'tvCount'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ForecastDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so later calls reach the exception above.
    this.target = null;

    target.ivClose = null;
    target.rlConfirm = null;
    target.tvConfirm = null;
    target.tvCount = null;
    target.ivProduct = null;
    target.tvProgress = null;
    target.progressBar = null;
    target.tvContent = null;
    target.flAd = null;
  }
}
