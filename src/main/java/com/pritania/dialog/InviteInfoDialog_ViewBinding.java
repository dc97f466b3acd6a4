/*
 * Binds each view field of InviteInfoDialog to the view with its id in the inflated layout and
 * nulls them all on unbind. Lookups use the declared field types, so civ_picture only needs to be
 * an ImageView and cl_content a ConstraintLayout.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class InviteInfoDialog_ViewBinding implements Unbinder {
  private InviteInfoDialog target;

  public InviteInfoDialog_ViewBinding(InviteInfoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when a view is missing or of the
    // wrong class. A layout lacking any of these ids therefore fails when the dialog's view is
    // bound.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.cirPicture = Utils.findRequiredViewAsType(source, R.id.civ_picture, "field 'cirPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InviteInfoDialog target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.ivClose = null;
    target.tvTips = null;
    target.clContent = null;
    target.cirPicture = null;
    target.tvName = null;
    target.tvBack = null;
    target.flAd = null;
  }
}
