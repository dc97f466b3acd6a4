/*
 * Finds the four views that CardComposeRecordActivity reads by field and stores them in those
 * fields, then sets the fields back to null on unbind. Those fields are null until the constructor
 * below runs, so binding has to happen before initLayout uses toolbar, tvTitleName, mRefreshLayout
 * or rvRecord.
 */
package com.pritania.core.card_compose.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class CardComposeRecordActivity_ViewBinding implements Unbinder {
  private CardComposeRecordActivity target;

  public CardComposeRecordActivity_ViewBinding(CardComposeRecordActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required; a missing id throws while binding.
   */
  public CardComposeRecordActivity_ViewBinding(CardComposeRecordActivity target, View source) {
    // Kept so that unbind can reach the same activity; unbind clears it to record that the
    // bindings are gone.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_card_compose_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardComposeRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields are null again, so code that runs later must not
    // use them.
    target.toolbar = null;
    target.tvTitleName = null;
    target.mRefreshLayout = null;
    target.rvRecord = null;
  }
}
