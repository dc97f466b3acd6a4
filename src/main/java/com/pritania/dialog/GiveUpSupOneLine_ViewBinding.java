/*
 * Binds the ad container, confirm and close texts and the content text of a GiveUpSupOneLine
 * through Butter Knife, and clears them on unbind. This layout uses fl_ad and tv_content, not the
 * view_ad and tv_content_0 ids of the other dialogs. Every lookup is required.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class GiveUpSupOneLine_ViewBinding implements Unbinder {
  private GiveUpSupOneLine target;

  public GiveUpSupOneLine_ViewBinding(GiveUpSupOneLine target, View source) {
    this.target = target;

    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GiveUpSupOneLine target = this.target;
    // The first unbind clears target, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAd = null;
    target.tvConfirm = null;
    target.tvClose = null;
    target.tvContent = null;
  }
}
