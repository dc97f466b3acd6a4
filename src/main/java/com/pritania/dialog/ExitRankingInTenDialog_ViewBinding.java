/*
 * Assigns five views from the inflated layout (close icon, ad container, confirm row, content text
 * and confirm text) to the dialog's bound fields. Each lookup fails if the id is missing or the
 * view has another type. unbind may run once: it clears target and then nulls every field.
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

public class ExitRankingInTenDialog_ViewBinding implements Unbinder {
  private ExitRankingInTenDialog target;

  public ExitRankingInTenDialog_ViewBinding(ExitRankingInTenDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ExitRankingInTenDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared here, a second unbind fails at the check above instead of nulling
    // fields twice.
    this.target = null;

    target.ivClose = null;
    target.flAd = null;
    target.rlConfirm = null;
    target.tvContent = null;
    target.tvConfirm = null;
  }
}
