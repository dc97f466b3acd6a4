/*
 * Looks up LuckyWheelActivity's seven views, among them the wheel layout and the ad container, and
 * stores them into the activity's fields; unbind nulls them again. The one-argument constructor
 * searches the window's decor view, so the activity's content must be set before binding.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;
import com.pritania.widget.luckywheel.LuckyWheelLayout;

/**
 * Binds LuckyWheelActivity's views; its clicks are wired in the activity itself, so no listener
 * is set here. unbind may run only once.
 */
public class LuckyWheelActivity_ViewBinding implements Unbinder {
  private LuckyWheelActivity target;

  /**
   * Convenience path for an activity: it binds against the activity's whole window.
   */
  public LuckyWheelActivity_ViewBinding(LuckyWheelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuckyWheelActivity_ViewBinding(LuckyWheelActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of another type fails here, so the activity
    // never sees a null field after binding.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mLuckyWheel = Utils.findRequiredViewAsType(source, R.id.lucky_wheel, "field 'mLuckyWheel'", LuckyWheelLayout.class);
    target.mTvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'mTvTimes'", TextView.class);
    target.rlAddTime = Utils.findRequiredViewAsType(source, R.id.rl_add_time, "field 'rlAddTime'", RelativeLayout.class);
    target.mTvGoRotate = Utils.findRequiredViewAsType(source, R.id.tv_rotate, "field 'mTvGoRotate'", TextView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LuckyWheelActivity target = this.target;
    // A second unbind() fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released after unbind while the activity
    // object lives on.
    target.mToolbar = null;
    target.mTvTitleRight = null;
    target.mLuckyWheel = null;
    target.mTvTimes = null;
    target.rlAddTime = null;
    target.mTvGoRotate = null;
    target.mFlAd = null;
  }
}
