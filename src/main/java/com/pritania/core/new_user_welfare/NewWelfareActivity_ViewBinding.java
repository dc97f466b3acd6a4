/*
 * Connects NewWelfareActivity to its layout. It finds each required view in the source root,
 * stores it in the activity's fields, and wires the back icon, the coin add icon and the reload
 * panel to onViewClicked through debouncing listeners. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set when it runs. unbind
 * reverses all of this exactly once: it nulls every field, detaches the three click listeners, and
 * throws IllegalStateException if called again.
 */
package com.pritania.core.new_user_welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritania.R;

public class NewWelfareActivity_ViewBinding implements Unbinder {
  private NewWelfareActivity target;

  private View ivBackView;

  private View ivBiddingAddView;

  private View rlReloadView;

  public NewWelfareActivity_ViewBinding(NewWelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewWelfareActivity_ViewBinding(final NewWelfareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvTitleCoin'", TextView.class);
    // ivBiddingAdd is both a field and a click target, so this one lookup supplies the cast field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.iv_bidding_add, "field 'ivBiddingAdd' and method 'onViewClicked'");
    target.ivBiddingAdd = Utils.castView(view, R.id.iv_bidding_add, "field 'ivBiddingAdd'", ImageView.class);
    // Each clickable view is also kept in a private field, so unbind can remove its listener after
    // the activity's fields are cleared.
    ivBiddingAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.mLl404 = Utils.findRequiredViewAsType(source, R.id.ll_404, "field 'mLl404'", LinearLayout.class);
    target.mViewSkeleton = Utils.findRequiredView(source, R.id.v_skeleton, "field 'mViewSkeleton'");
    target.mViewSkeleton2 = Utils.findRequiredView(source, R.id.v_skeleton2, "field 'mViewSkeleton2'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reload, "method 'onViewClicked'");
    rlReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewWelfareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvTitleCoin = null;
    target.ivBiddingAdd = null;
    target.tvCountDown = null;
    target.mTabLayout = null;
    target.viewPager = null;
    target.mLl404 = null;
    target.mViewSkeleton = null;
    target.mViewSkeleton2 = null;

    ivBiddingAddView.setOnClickListener(null);
    ivBiddingAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlReloadView.setOnClickListener(null);
    rlReloadView = null;
  }
}
