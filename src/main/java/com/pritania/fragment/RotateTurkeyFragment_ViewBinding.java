/*
 * Binds the spin game's layout into a RotateTurkeyFragment. It stores the bird image, start button
 * and count label in the fragment's fields and routes clicks from the start button and the
 * cy_game_bird view to onViewClick. Those two clickable views are kept here so unbind can remove
 * their listeners and null the fields. Construction needs all four ids in the source view, and
 * unbind may run only once.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class RotateTurkeyFragment_ViewBinding implements Unbinder {
  private RotateTurkeyFragment target;

  private View startButtonView;

  private View cyGameBirdView;

  /**
   * A lookup throws an IllegalStateException naming the field or method if its id is missing or
   * the view has the wrong class.
   */
  public RotateTurkeyFragment_ViewBinding(RotateTurkeyFragment target, View source) {
    this.target = target;

    View view;
    target.mIvGameBird2 = Utils.findRequiredViewAsType(source, R.id.iv_game_bird_2, "field 'mIvGameBird2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_game_bird_start, "field 'mBtnGameBirdStart' and method 'onViewClick'");
    target.mBtnGameBirdStart = Utils.castView(view, R.id.btn_game_bird_start, "field 'mBtnGameBirdStart'", Button.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvGameBirdNum = Utils.findRequiredViewAsType(source, R.id.tv_game_bird_num, "field 'mTvGameBirdNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cy_game_bird, "method 'onViewClick'");
    cyGameBirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RotateTurkeyFragment target = this.target;
    // this.target is cleared before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGameBird2 = null;
    target.mBtnGameBirdStart = null;
    target.mTvGameBirdNum = null;

    // Clearing each listener drops the fragment reference it captured.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    cyGameBirdView.setOnClickListener(null);
    cyGameBirdView = null;
  }
}
