/*
 * Connects FragmentCompoundActivity's annotated fields to views looked up by id in a source view
 * and routes clicks on three views to its onViewClicked; unbind reverses both steps. Every lookup
 * is required, so a missing id or a view of the wrong type fails construction with a message
 * naming the field. The three clickable views are also held here so unbind can detach their
 * listeners after the activity's fields have been nulled.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class FragmentCompoundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings cleared.
   */
  private FragmentCompoundActivity target;

  /**
   * Kept separately from target.rlLastQueueInfo because unbind nulls the field before detaching
   * this view's listener.
   */
  private View rlLastQueueInfoView;

  private View tvGetFragmentView;

  private View tvMyFragmentView;

  /**
   * Uses the activity window's decor view as the root for every lookup, so setContentView must
   * already have run.
   */
  public FragmentCompoundActivity_ViewBinding(FragmentCompoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FragmentCompoundActivity_ViewBinding(final FragmentCompoundActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.iv_logo_1 = Utils.findRequiredViewAsType(source, R.id.iv_logo_1, "field 'iv_logo_1'", ImageView.class);
    target.iv_logo_2 = Utils.findRequiredViewAsType(source, R.id.iv_logo_2, "field 'iv_logo_2'", ImageView.class);
    target.iv_logo_3 = Utils.findRequiredViewAsType(source, R.id.iv_logo_3, "field 'iv_logo_3'", ImageView.class);
    target.iv_logo_4 = Utils.findRequiredViewAsType(source, R.id.iv_logo_4, "field 'iv_logo_4'", ImageView.class);
    target.iv_logo_5 = Utils.findRequiredViewAsType(source, R.id.iv_logo_5, "field 'iv_logo_5'", ImageView.class);
    target.iv_logo_6 = Utils.findRequiredViewAsType(source, R.id.iv_logo_6, "field 'iv_logo_6'", ImageView.class);
    target.iv_logo_7 = Utils.findRequiredViewAsType(source, R.id.iv_logo_7, "field 'iv_logo_7'", ImageView.class);
    target.iv_logo_8 = Utils.findRequiredViewAsType(source, R.id.iv_logo_8, "field 'iv_logo_8'", ImageView.class);
    target.iv_logo_9 = Utils.findRequiredViewAsType(source, R.id.iv_logo_9, "field 'iv_logo_9'", ImageView.class);
    target.tv_logo_1 = Utils.findRequiredViewAsType(source, R.id.tv_logo_1, "field 'tv_logo_1'", TextView.class);
    target.tv_logo_2 = Utils.findRequiredViewAsType(source, R.id.tv_logo_2, "field 'tv_logo_2'", TextView.class);
    target.tv_logo_3 = Utils.findRequiredViewAsType(source, R.id.tv_logo_3, "field 'tv_logo_3'", TextView.class);
    target.tv_logo_4 = Utils.findRequiredViewAsType(source, R.id.tv_logo_4, "field 'tv_logo_4'", TextView.class);
    target.tv_logo_5 = Utils.findRequiredViewAsType(source, R.id.tv_logo_5, "field 'tv_logo_5'", TextView.class);
    target.tv_logo_6 = Utils.findRequiredViewAsType(source, R.id.tv_logo_6, "field 'tv_logo_6'", TextView.class);
    target.tv_logo_7 = Utils.findRequiredViewAsType(source, R.id.tv_logo_7, "field 'tv_logo_7'", TextView.class);
    target.tv_logo_8 = Utils.findRequiredViewAsType(source, R.id.tv_logo_8, "field 'tv_logo_8'", TextView.class);
    target.tv_logo_9 = Utils.findRequiredViewAsType(source, R.id.tv_logo_9, "field 'tv_logo_9'", TextView.class);
    target.ivWelfareImg = Utils.findRequiredViewAsType(source, R.id.iv_welfare_img, "field 'ivWelfareImg'", ImageView.class);
    // Looked up once, then cast into the field and given a click listener; the message covers both
    // uses so a failure names the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_last_queue_info, "field 'rlLastQueueInfo' and method 'onViewClicked'");
    target.rlLastQueueInfo = Utils.castView(view, R.id.rl_last_queue_info, "field 'rlLastQueueInfo'", RelativeLayout.class);
    rlLastQueueInfoView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession; the activity's
    // own FastClickUtil check applies after this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLastQueueInfo = Utils.findRequiredViewAsType(source, R.id.tv_last_queue_info, "field 'tvLastQueueInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_fragment, "field 'tvGetFragment' and method 'onViewClicked'");
    target.tvGetFragment = Utils.castView(view, R.id.tv_get_fragment, "field 'tvGetFragment'", TextView.class);
    tvGetFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    // tv_my_fragment has no field on the activity; the view is kept only for its click listener.
    view = Utils.findRequiredView(source, R.id.tv_my_fragment, "method 'onViewClicked'");
    tvMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCompoundActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views; the countdown Handler's tvTime null
    // check depends on this to stop ticking.
    target.mToolbar = null;
    target.mTvTitleName = null;
    target.iv_logo_1 = null;
    target.iv_logo_2 = null;
    target.iv_logo_3 = null;
    target.iv_logo_4 = null;
    target.iv_logo_5 = null;
    target.iv_logo_6 = null;
    target.iv_logo_7 = null;
    target.iv_logo_8 = null;
    target.iv_logo_9 = null;
    target.tv_logo_1 = null;
    target.tv_logo_2 = null;
    target.tv_logo_3 = null;
    target.tv_logo_4 = null;
    target.tv_logo_5 = null;
    target.tv_logo_6 = null;
    target.tv_logo_7 = null;
    target.tv_logo_8 = null;
    target.tv_logo_9 = null;
    target.ivWelfareImg = null;
    target.rlLastQueueInfo = null;
    target.tvLastQueueInfo = null;
    target.tvTime = null;
    target.tvGetFragment = null;
    target.tvOutTime = null;
    target.tvTip = null;
    target.mFlAd = null;

    // Removing the listeners drops each anonymous listener and the target it captured, so the
    // views no longer call back into the activity.
    rlLastQueueInfoView.setOnClickListener(null);
    rlLastQueueInfoView = null;
    tvGetFragmentView.setOnClickListener(null);
    tvGetFragmentView = null;
    tvMyFragmentView.setOnClickListener(null);
    tvMyFragmentView = null;
  }
}
