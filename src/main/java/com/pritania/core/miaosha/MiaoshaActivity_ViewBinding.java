/*
 * Connects MiaoshaActivity to its layout. Four views are looked up by id under the given root and
 * written into the activity's fields. unbind nulls them again and forgets the activity, so each
 * binding is released once.
 */
package com.pritania.core.miaosha;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritania.R;

/**
 * The activity's pager field is the older androidx.viewpager ViewPager, so its lookup below checks
 * for that class.
 */
public class MiaoshaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is what the second-unbind check tests.
   */
  private MiaoshaActivity target;

  public MiaoshaActivity_ViewBinding(MiaoshaActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required; a missing id throws while binding.
   */
  public MiaoshaActivity_ViewBinding(MiaoshaActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MiaoshaActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, all four view fields of the activity read as null.
    target.mToolbar = null;
    target.mTvTitleName = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
