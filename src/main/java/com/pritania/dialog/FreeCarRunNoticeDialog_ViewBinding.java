/*
 * Fills the dialog's three view fields from the inflated source view by id, and clears them in
 * unbind. The constructor must run after inflation. findRequiredViewAsType fails at once if an id
 * is missing or its view has another type, and names the field in its message.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

/**
 * Binds the free-car notice views; unbind releases them and may run only once.
 */
public class FreeCarRunNoticeDialog_ViewBinding implements Unbinder {
  private FreeCarRunNoticeDialog target;

  public FreeCarRunNoticeDialog_ViewBinding(FreeCarRunNoticeDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeCarRunNoticeDialog target = this.target;
    // A second unbind() fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the dialog's view fields are null, so nothing may use them after unbind.
    target.ivClose = null;
    target.tvContent = null;
    target.tvConfirm = null;
  }
}
