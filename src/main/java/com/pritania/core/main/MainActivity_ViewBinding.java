/*
 * Looks up MainActivity's views by id and stores them in its fields. The pager is the only view
 * with a listener, and it is held in viewViewPager so that unbind can detach it. unbind clears the
 * fields, then removes that listener.
 */
package com.pritania.core.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritania.R;

/**
 * Binds MainActivity's pager, tab bar, guide overlay, tab cover and red point, and routes the
 * pager's click to onViewClicked; unbind may run only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewViewPager;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view makes the whole window the search root, so the activity's content must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The pager is fetched once and used both for the field and for the listener, after castView
    // checks that it is a ViewPager2.
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'mViewPager' and method 'onViewClicked'");
    target.mViewPager = Utils.castView(view, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    viewViewPager = view;
    // A click arriving before clicks are re-enabled on the main thread is dropped, so rapid taps
    // call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.flGuide = Utils.findRequiredViewAsType(source, R.id.fl_guide, "field 'flGuide'", FrameLayout.class);
    target.ivMainTabCover = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_cover, "field 'ivMainTabCover'", ImageView.class);
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tvRedPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.flGuide = null;
    target.ivMainTabCover = null;
    target.tvRedPoint = null;

    // viewViewPager cannot be null here: the required lookup throws rather than return null, and
    // only the first unbind gets past the check.
    viewViewPager.setOnClickListener(null);
    viewViewPager = null;
  }
}
