/*
 * Wires the customer-service screen: it stores the toolbar, type labels, text fields, spinner and
 * phone field in the activity. It also attaches one debounced listener to each of the six type
 * labels and to the send view, and all seven call the activity's single onclick(View). The
 * constructor and unbind form a pair: unbind clears every stored view and detaches the seven
 * listeners. The held view fields exist only so that unbind can reach those views.
 */
package com.pritania.core.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

/**
 * Binds the customer-service form's fields and routes the six type buttons and the send button to
 * onclick.
 */
public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View viewType1;
  private View viewType2;
  private View viewType3;
  private View viewType4;
  private View viewType5;
  private View viewType6;
  private View viewSend;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
    // The view is fetched once because it is needed twice: it is cast into the field and kept for
    // its listener. castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_customer_type_1, "field 'tvCustomerType1' and method 'onclick'");
    target.tvCustomerType1 = Utils.castView(view, R.id.tv_customer_type_1, "field 'tvCustomerType1'", TextView.class);
    viewType1 = view;
    // A click that arrives before clicks are re-enabled on the main thread is ignored. The flag is
    // shared across these listeners, so a fast second tap on any of the seven buttons is also
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so onclick can branch on its id; all seven listeners make
        // the same call.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_type_2, "field 'tvCustomerType2' and method 'onclick'");
    target.tvCustomerType2 = Utils.castView(view, R.id.tv_customer_type_2, "field 'tvCustomerType2'", TextView.class);
    viewType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_type_3, "field 'tvCustomerType3' and method 'onclick'");
    target.tvCustomerType3 = Utils.castView(view, R.id.tv_customer_type_3, "field 'tvCustomerType3'", TextView.class);
    viewType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_type_4, "field 'tvCustomerType4' and method 'onclick'");
    target.tvCustomerType4 = Utils.castView(view, R.id.tv_customer_type_4, "field 'tvCustomerType4'", TextView.class);
    viewType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_type_5, "field 'tvCustomerType5' and method 'onclick'");
    target.tvCustomerType5 = Utils.castView(view, R.id.tv_customer_type_5, "field 'tvCustomerType5'", TextView.class);
    viewType5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_type_6, "field 'tvCustomerType6' and method 'onclick'");
    target.tvCustomerType6 = Utils.castView(view, R.id.tv_customer_type_6, "field 'tvCustomerType6'", TextView.class);
    viewType6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The remaining form views carry no listener, so unbind only nulls them.
    target.tvCustomerContent = Utils.findRequiredViewAsType(source, R.id.tv_customer_content, "field 'tvCustomerContent'", TextView.class);
    target.etCustomerContent = Utils.findRequiredViewAsType(source, R.id.et_customer_content, "field 'etCustomerContent'", EditText.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    target.tvCustomerContact = Utils.findRequiredViewAsType(source, R.id.tv_customer_contact, "field 'tvCustomerContact'", TextView.class);
    target.spinnerCustomer = Utils.findRequiredViewAsType(source, R.id.spinner_customer, "field 'spinnerCustomer'", Spinner.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The send view is only a click target; it is kept so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_customer_send, "method 'onclick'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views; afterwards any code in the
    // activity that still reads them sees null.
    target.toolbar = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.tvCustomerType = null;
    target.tvCustomerType1 = null;
    target.tvCustomerType2 = null;
    target.tvCustomerType3 = null;
    target.tvCustomerType4 = null;
    target.tvCustomerType5 = null;
    target.tvCustomerType6 = null;
    target.tvCustomerContent = null;
    target.etCustomerContent = null;
    target.tvCustomerNum = null;
    target.tvCustomerContact = null;
    target.spinnerCustomer = null;
    target.etPhone = null;

    // The seven held views are never null here, because required lookups throw rather than return
    // null and the check above lets only the first unbind get this far. Removing the listeners
    // stops a late tap from calling onclick on an activity whose view fields are already null.
    viewType1.setOnClickListener(null);
    viewType1 = null;
    viewType2.setOnClickListener(null);
    viewType2 = null;
    viewType3.setOnClickListener(null);
    viewType3 = null;
    viewType4.setOnClickListener(null);
    viewType4 = null;
    viewType5.setOnClickListener(null);
    viewType5 = null;
    viewType6.setOnClickListener(null);
    viewType6 = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
