/*
 * Binds the ad container, close icon, both action buttons and the content text of a
 * GetActiveDialog through Butter Knife, and nulls them on unbind. Each lookup is required, so the
 * layout must hold all five ids. The content text comes from tv_content_0, the same id FreeDialog
 * binds.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class GetActiveDialog_ViewBinding implements Unbinder {
  private GetActiveDialog target;

  public GetActiveDialog_ViewBinding(GetActiveDialog target, View source) {
    this.target = target;

    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvGetActive = Utils.findRequiredViewAsType(source, R.id.tv_get_active, "field 'tvGetActive'", TextView.class);
    target.tvGetCoin = Utils.findRequiredViewAsType(source, R.id.tv_get_coin, "field 'tvGetCoin'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_0, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GetActiveDialog target = this.target;
    // unbind is one-shot; a second call throws instead of touching a released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAd = null;
    target.ivClose = null;
    target.tvGetActive = null;
    target.tvGetCoin = null;
    target.tvContent = null;
  }
}
