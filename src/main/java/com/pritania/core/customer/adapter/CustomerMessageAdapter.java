/*
 * Adapter for the list of a user's submitted service requests. For each CustomerMessage it fills
 * the item layout's type, content and time views, turning the numeric type into a label with
 * getTypeName and rewriting the raw time string. LoadMoreModule lets the list page in more
 * requests.
 */
package com.pritania.core.customer.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.core.customer.entity.CustomerMessageBean;

/**
 * One row per submitted customer-service ticket: its type label, text and submit time. Paging
 * goes through LoadMoreModule.
 */
public class CustomerMessageAdapter extends BaseQuickAdapter<CustomerMessageBean.CustomerMessage, BaseViewHolder> implements LoadMoreModule {

    public CustomerMessageAdapter() {
        super(R.layout.item_customer_message);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CustomerMessageBean.CustomerMessage item) {
        TextView tvType = holder.getView(R.id.tv_customer_message_type);
        TextView tvContent = holder.getView(R.id.tv_customer_message_content);
        TextView tvTime = holder.getView(R.id.tv_customer_message_time);
        // Codes outside 1 to 6, such as 0 or 7, show an empty label rather than a stale one from a
        // recycled row.
        tvType.setText(getTypeName(item.getType()));
        tvContent.setText(item.getContent());
        // Same display form as the reply screen's header: "T" becomes two spaces, "-" becomes "/".
        String createDate = item.getCreateDate();
        // Every T and every hyphen is replaced, so a value like x-yTz shows as x/y  z. A null time
        // shows as empty text.
        tvTime.setText(createDate == null ? "" : createDate.replace("T", "  ").replace("-", "/"));
    }

    /**
     * The type codes of the service form's six buttons.
     */
    private String getTypeName(int type) {
        switch (type) {
            case 1:
                return "活跃度";
            case 2:
                return "金币";
            case 3:
                return "关于兑换";
            case 4:
                return "好友分享";
            case 5:
                return "关于订单";
            case 6:
                return "发货问题";
            default:
                return "";
        }
    }
}
