/*
 * Fills SettingActivity's five bound fields from a view tree and clears them again. The
 * one-argument constructor uses the window's decor view as the root, so the activity's content
 * must already be set. Each lookup through findRequiredViewAsType fails when the id is missing or
 * has the wrong type, and the failure names the field. unbind drops its target reference before
 * nulling the fields.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

/**
 * Binds SettingActivity's title bar, music switch and agreement rows; unbind may run only once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view holds the whole content tree, so it works as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.cbMusic = Utils.findRequiredViewAsType(source, R.id.cb_music, "field 'cbMusic'", CheckBox.class);
    target.rlUserAgreement = Utils.findRequiredViewAsType(source, R.id.rl_user_agreement, "field 'rlUserAgreement'", RelativeLayout.class);
    target.rlPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind() fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.mToolbar = null;
    target.mTvTitleName = null;
    target.cbMusic = null;
    target.rlUserAgreement = null;
    target.rlPrivacyPolicy = null;
  }
}
