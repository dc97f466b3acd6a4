/*
 * Connects MiaoShaRecordActivity to its layout. The constructors look up four views by id and
 * assign them to the activity's fields. unbind later sets those fields back to null and drops the
 * target, so a binding can be released once.
 */
package com.pritania.core.miaosha;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritania.R;

/**
 * Holds the bound activity only between binding and unbind; afterwards null marks the binding as
 * spent.
 */
public class MiaoShaRecordActivity_ViewBinding implements Unbinder {
  private MiaoShaRecordActivity target;

  public MiaoShaRecordActivity_ViewBinding(MiaoShaRecordActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required; a missing id throws while binding.
   */
  public MiaoShaRecordActivity_ViewBinding(MiaoShaRecordActivity target, View source) {
    // Kept so that unbind knows which activity's fields to clear.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    MiaoShaRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, the activity no longer references its views, and any later read of
    // these fields sees null.
    target.toolbar = null;
    target.tvTitleName = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
