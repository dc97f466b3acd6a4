/*
 * Connects MiaoshaRecordFragment to its view. The single constructor takes the root view and fills
 * three fields: the empty-record layout, the main layout and the scroll view. unbind nulls them
 * again.
 */
package com.pritania.core.miaosha.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

/**
 * There is no one-argument constructor, so the caller must pass the root view to search.
 */
public class MiaoshaRecordFragment_ViewBinding implements Unbinder {
  private MiaoshaRecordFragment target;

  /**
   * Every view is required; a missing id throws while binding.
   */
  public MiaoshaRecordFragment_ViewBinding(MiaoshaRecordFragment target, View source) {
    this.target = target;

    target.rlEmptyRecord = Utils.findRequiredViewAsType(source, R.id.rl_empty_record, "field 'rlEmptyRecord'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.nsMain = Utils.findRequiredViewAsType(source, R.id.ns_main, "field 'nsMain'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MiaoshaRecordFragment target = this.target;
    // A second unbind throws. The target is cleared first so the binding keeps no reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards rlEmptyRecord, llMain and nsMain read as null in the fragment.
    target.rlEmptyRecord = null;
    target.llMain = null;
    target.nsMain = null;
  }
}
