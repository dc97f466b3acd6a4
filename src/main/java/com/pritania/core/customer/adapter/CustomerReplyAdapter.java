/*
 * Fills each row of one request's conversation from a CustomerReply: the time row, the sender name
 * chosen from the type code, and the message text. LoadMoreModule supports paging the messages.
 */
package com.pritania.core.customer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.core.customer.entity.CustomerReplyBean;

/**
 * The conversation of one ticket: who wrote each message, its text, and its time. The screen
 * blanks the time of messages sent shortly after the previous shown one, so an empty time hides
 * the time row.
 */
public class CustomerReplyAdapter extends BaseQuickAdapter<CustomerReplyBean.CustomerReply, BaseViewHolder> implements LoadMoreModule {

    public CustomerReplyAdapter() {
        super(R.layout.item_customer_reply);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CustomerReplyBean.CustomerReply item) {
        TextView tvDate = holder.getView(R.id.tv_customer_reply_date);
        TextView tvName = holder.getView(R.id.tv_customer_reply_name);
        TextView tvContent = holder.getView(R.id.tv_customer_reply_content);
        // Both branches set visibility because rows are recycled: without the VISIBLE branch, a
        // row once hidden would stay hidden for a message that has a time. isEmpty treats null and
        // the empty string alike.
        if (TextUtils.isEmpty(item.getCreateDate())) {
            tvDate.setVisibility(View.GONE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
            // Same rewrite as the request list: x-yTz becomes x/y  z.
            tvDate.setText(item.getCreateDate().replace("T", "  ").replace("-", "/"));
        }
        // Type 1 is the user's own message; anything else came from customer service.
        tvName.setText(item.getType() == 1 ? "我" : "客服");
        tvContent.setText(item.getContent());
    }
}
