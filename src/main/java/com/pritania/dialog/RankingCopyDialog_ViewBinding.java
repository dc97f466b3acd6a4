/*
 * Connects RankingCopyDialog's text view, both app buttons and the ad container to its layout by
 * id, throwing if any required view is missing or of another type. unbind nulls the same fields.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class RankingCopyDialog_ViewBinding implements Unbinder {
  private RankingCopyDialog target;

  public RankingCopyDialog_ViewBinding(RankingCopyDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_ranking_copy_content, "field 'tvContent'", TextView.class);
    target.rlRankingCopyQQ = Utils.findRequiredViewAsType(source, R.id.rl_ranking_copy_qq, "field 'rlRankingCopyQQ'", RelativeLayout.class);
    target.rlRankingCopyWX = Utils.findRequiredViewAsType(source, R.id.rl_ranking_copy_wx, "field 'rlRankingCopyWX'", RelativeLayout.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RankingCopyDialog target = this.target;
    // The target is nulled just after this check, which makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.rlRankingCopyQQ = null;
    target.rlRankingCopyWX = null;
    target.flAd = null;
  }
}
