/*
 * Binds SplashActivity's mFlContainer field to the splashContainer FrameLayout when constructed,
 * and clears that field again on unbind. The one-argument constructor searches the activity's
 * window decor view, so it only works once the content view is set.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

/**
 * Binds the splash ad container of SplashActivity; unbind may run only once.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a FrameLayout, so a layout
    // without splashContainer fails here at bind time.
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.splashContainer, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind() fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
  }
}
