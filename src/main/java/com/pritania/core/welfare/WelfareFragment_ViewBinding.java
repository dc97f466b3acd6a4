/*
 * Connects WelfareFragment's annotated fields to views found in the given root, and routes
 * rl_reload clicks to its onclick method through Butter Knife's DebouncingOnClickListener. unbind
 * clears those fields and the listener, and a second call to unbind throws.
 */
package com.pritania.core.welfare;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class WelfareFragment_ViewBinding implements Unbinder {
  private WelfareFragment target;

  private View rlReloadView;

  public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the root or the view has the wrong
    // type.
    target.mRvWelfare = Utils.findRequiredViewAsType(source, R.id.rv_welfare, "field 'mRvWelfare'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLl404 = Utils.findRequiredViewAsType(source, R.id.ll_404, "field 'mLl404'", LinearLayout.class);
    target.mViewSkeleton = Utils.findRequiredView(source, R.id.v_skeleton, "field 'mViewSkeleton'");
    // The reload view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.rl_reload, "method 'onclick'");
    rlReloadView = view;
    // The debouncing listener filters quick repeated clicks before onclick runs, and onclick then
    // applies its own FastClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFragment target = this.target;
    // Clearing target first means any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWelfare = null;
    target.mRefreshLayout = null;
    target.mLl404 = null;
    target.mViewSkeleton = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    rlReloadView.setOnClickListener(null);
    rlReloadView = null;
  }
}
