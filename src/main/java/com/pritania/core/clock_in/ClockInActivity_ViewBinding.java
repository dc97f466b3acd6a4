/*
 * Looks up the clock-in screen's toolbar, title, product image and name, progress text and
 * clock-in button by id and stores them in the activity's fields. unbind clears those fields
 * again. Every lookup is required, so the constructor must run after the activity's content view
 * is set.
 */
package com.pritania.core.clock_in;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

/**
 * Binds ClockInActivity's title bar, prize and progress views; unbind may run only once.
 */
public class ClockInActivity_ViewBinding implements Unbinder {
  private ClockInActivity target;

  public ClockInActivity_ViewBinding(ClockInActivity target) {
    // With no source given, the window's decor view is searched, so the ids may sit anywhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ClockInActivity_ViewBinding(ClockInActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another class, and the
    // error message names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvClockInProgress = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_progress, "field 'tvClockInProgress'", TextView.class);
    target.tvClockIn = Utils.findRequiredViewAsType(source, R.id.tv_clock_in, "field 'tvClockIn'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockInActivity target = this.target;
    // A second unbind() fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitleName = null;
    target.ivProduct = null;
    target.tvProductName = null;
    target.tvClockInProgress = null;
    target.tvClockIn = null;
  }
}
