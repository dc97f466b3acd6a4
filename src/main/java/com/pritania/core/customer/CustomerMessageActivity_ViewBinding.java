/*
 * Binds CustomerMessageActivity's four view fields to views found by id, and clears them again.
 * The one-argument constructor searches the window's decor view; the two-argument one searches any
 * given root. findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.pritania.core.customer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class CustomerMessageActivity_ViewBinding implements Unbinder {
  private CustomerMessageActivity target;

  public CustomerMessageActivity_ViewBinding(CustomerMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerMessageActivity_ViewBinding(CustomerMessageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rvCustomerMessage = Utils.findRequiredViewAsType(source, R.id.rv_customer_message, "field 'rvCustomerMessage'", RecyclerView.class);
    target.srlCustomerMessage = Utils.findRequiredViewAsType(source, R.id.srl_customer_message, "field 'srlCustomerMessage'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CustomerMessageActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitleName = null;
    target.rvCustomerMessage = null;
    target.srlCustomerMessage = null;
  }
}
