/*
 * Looks up the three views of EnergyDialog by id in the root view and stores them in its fields,
 * failing if any view is missing or has the wrong type. Unbind nulls the fields again and may run
 * only once.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class EnergyDialog_ViewBinding implements Unbinder {
  private EnergyDialog target;

  public EnergyDialog_ViewBinding(EnergyDialog target, View source) {
    this.target = target;

    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.top_btn_video = Utils.findRequiredViewAsType(source, R.id.top_btn_video, "field 'top_btn_video'", TextView.class);
    target.top_btn_full_energy = Utils.findRequiredViewAsType(source, R.id.top_btn_full_energy, "field 'top_btn_full_energy'", TextView.class);
  }

  @Override
  public void unbind() {
    EnergyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the null check above and throws.
    this.target = null;

    target.ivCancel = null;
    target.top_btn_video = null;
    target.top_btn_full_energy = null;
  }
}
