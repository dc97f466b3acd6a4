/*
 * Connects CustomerReplyActivity's annotated fields to the views in its layout and routes taps on
 * the "more" and send views to its onclick method. The constructor looks up each view by id under
 * the given root and stores it in the activity. It also keeps the two clickable views so that
 * unbind can detach their listeners. unbind clears every field and may run only once.
 */
package com.pritania.core.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class CustomerReplyActivity_ViewBinding implements Unbinder {
    private CustomerReplyActivity target;
    private View viewMore;
    private View viewSend;

    public CustomerReplyActivity_ViewBinding(CustomerReplyActivity target) {
        // Without an explicit root, views are searched under the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerReplyActivity_ViewBinding(final CustomerReplyActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw when the id is absent or the view has a different
        // type, naming the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvReplyContext = Utils.findRequiredViewAsType(source, R.id.tv_reply_context, "field 'tvReplyContext'", TextView.class);
        target.srlCustomerReply = Utils.findRequiredViewAsType(source, R.id.srl_customer_reply, "field 'srlCustomerReply'", SmartRefreshLayout.class);
        target.tvCustomerReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_customer_reply_time, "field 'tvCustomerReplyTime'", TextView.class);
        // The "more" view is both a field and a click target. It is looked up untyped, kept in
        // viewMore for unbind, and then cast for the field.
        viewMore = Utils.findRequiredView(source, R.id.tv_customer_reply_more, "field 'tvCustomerReplyMore' and method 'onclick'");
        target.tvCustomerReplyMore = Utils.castView(viewMore, R.id.tv_customer_reply_more, "field 'tvCustomerReplyMore'", TextView.class);
        // Uses ButterKnife's debouncing listener; onclick adds its own FastClickUtil check on top
        // of it.
        viewMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.rvCustomerReply = Utils.findRequiredViewAsType(source, R.id.rv_customer_reply, "field 'rvCustomerReply'", RecyclerView.class);
        target.tvReplyType = Utils.findRequiredViewAsType(source, R.id.tv_reply_type, "field 'tvReplyType'", TextView.class);
        target.etCustomerReplySend = Utils.findRequiredViewAsType(source, R.id.et_customer_reply_send, "field 'etCustomerReplySend'", EditText.class);
        // The send view has no field in the activity. It is kept here only to attach its click
        // listener and later remove it.
        viewSend = Utils.findRequiredView(source, R.id.tv_customer_reply_send, "method 'onclick'");
        viewSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerReplyActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitleName = null;
        target.tvReplyContext = null;
        target.srlCustomerReply = null;
        target.tvCustomerReplyTime = null;
        target.tvCustomerReplyMore = null;
        target.rvCustomerReply = null;
        target.tvReplyType = null;
        target.etCustomerReplySend = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners.
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
    }
}
