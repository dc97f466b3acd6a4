/*
 * Wires the RecyclerView, the count and invite texts and the back icon of a FriendHelpListDialog
 * through Butter Knife, and nulls them on unbind. Every lookup is required, so a layout without
 * one of these ids fails at bind time. After unbind the dialog's view fields are null, so they
 * must not be used past that point.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class FriendHelpListDialog_ViewBinding implements Unbinder {
  private FriendHelpListDialog target;

  public FriendHelpListDialog_ViewBinding(FriendHelpListDialog target, View source) {
    this.target = target;

    target.rvHelpList = Utils.findRequiredViewAsType(source, R.id.rv_help_list, "field 'rvHelpList'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    FriendHelpListDialog target = this.target;
    // Makes a repeated unbind an error instead of a silent no-op on a released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHelpList = null;
    target.tvNum = null;
    target.tvInvite = null;
    target.ivBack = null;
  }
}
