/*
 * Looks up the close icon, ad container, confirm row and content text by id from the inflated view
 * and assigns them to the dialog's bound fields. A missing or mistyped view fails at bind time.
 * unbind nulls all four fields, so the dialog must not touch them afterwards.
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

public class ExitRankingDialog_ViewBinding implements Unbinder {
  private ExitRankingDialog target;

  public ExitRankingDialog_ViewBinding(ExitRankingDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ExitRankingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw through the check above.
    this.target = null;

    target.ivClose = null;
    target.flAd = null;
    target.rlConfirm = null;
    target.tvContent = null;
  }
}
