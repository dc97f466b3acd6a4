/*
 * Assigns the fragment's grid RecyclerView from the inflated root view and clears that field again
 * on unbind.
 */
package com.pritania.core.bag.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    target.mRvMyProperty = Utils.findRequiredViewAsType(source, R.id.rv_my_property, "field 'mRvMyProperty'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMyProperty = null;
  }
}
