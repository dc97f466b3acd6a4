/*
 * Connects WallpaperFragment's fields to views in the given root: the tab RecyclerView, the
 * ViewPager2 and the search box, whose debounced clicks call onclick. unbind clears these fields
 * and the click listener, and it may run only once.
 */
package com.pritania.core.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class WallpaperFragment_ViewBinding implements Unbinder {
  private WallpaperFragment target;

  private View flSearch;

  public WallpaperFragment_ViewBinding(final WallpaperFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // error message names the field.
    target.mRvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'mRvTab'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onclick'");
    flSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WallpaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTab = null;
    target.mViewPager = null;

    flSearch.setOnClickListener(null);
    flSearch = null;
  }
}
