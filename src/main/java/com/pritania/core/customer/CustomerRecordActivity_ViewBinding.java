/*
 * Binds CustomerRecordActivity's toolbar and title fields and routes clicks on two views to its
 * onclick method. Each click view is held in a field so unbind can detach its listener, and every
 * route is wrapped in a DebouncingOnClickListener. unbind throws if called twice and clears every
 * field it set.
 */
package com.pritania.core.customer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class CustomerRecordActivity_ViewBinding implements Unbinder {
  private CustomerRecordActivity target;

  /**
   * Kept only so unbind can remove the listener that was set on this view.
   */
  private View showRecordView;
  private View repeatView;

  public CustomerRecordActivity_ViewBinding(CustomerRecordActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public CustomerRecordActivity_ViewBinding(CustomerRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    View view;
    // The description string names the bound method in the failure message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_customer_show_record, "method 'onclick'");
    showRecordView = view;
    // Both views share one onclick method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_repeat, "method 'onclick'");
    repeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitleName = null;

    // Listeners are removed so these views can no longer call onclick once the bindings are gone.
    showRecordView.setOnClickListener(null);
    showRecordView = null;
    repeatView.setOnClickListener(null);
    repeatView = null;
  }
}
