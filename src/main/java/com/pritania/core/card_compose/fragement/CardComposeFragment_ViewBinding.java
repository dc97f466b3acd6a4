/*
 * Looks up five views of CardComposeFragment under the given root and stores them in its fields,
 * then nulls those fields on unbind. The fields are usable only between the constructor and
 * unbind, and unbind may run only once.
 */
package com.pritania.core.card_compose.fragement;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritania.R;

public class CardComposeFragment_ViewBinding implements Unbinder {
  private CardComposeFragment target;

  /**
   * Every view is required; a missing id throws while binding.
   */
  public CardComposeFragment_ViewBinding(CardComposeFragment target, View source) {
    // Remembered so that unbind clears the fields of this same fragment.
    this.target = target;

    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // view_pager must be a ViewPager2 and tab_layout a TabLayout; a view of any other class fails
    // the typed lookup.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    target.tvDrawCardRecord = Utils.findRequiredViewAsType(source, R.id.tv_draw_card_record, "field 'tvDrawCardRecord'", TextView.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", TextView.class);
  }

  @Override
  public void unbind() {
    CardComposeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference, so the fragment keeps none of the old views.
    target.tvRule = null;
    target.tabLayout = null;
    target.viewPager2 = null;
    target.tvDrawCardRecord = null;
    target.tvMarquee = null;
  }
}
