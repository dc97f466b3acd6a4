/*
 * Binds each won-order row: it loads the image into iv_product through ImageUtils.loadCornersImage
 * and sets the name as text. getStatusText turns the numeric status into a label.
 */
package com.pritania.core.exchange.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.core.exchange.bean.NewExchangeOrderList;
import com.pritania.util.ImageUtils;

/**
 * Rows of the won (bidding and critical-hit) orders on the exchange list: prize image, name and
 * delivery status.
 */
public class ExchangeBiddingListAdapter extends BaseQuickAdapter<NewExchangeOrderList.ExchangeOrderBean, BaseViewHolder> {

    public ExchangeBiddingListAdapter() {
        super(R.layout.item_exchange_bidding);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewExchangeOrderList.ExchangeOrderBean item) {
        ImageUtils.loadCornersImage((ImageView) holder.getView(R.id.iv_product), item.getImg(), 6);
        holder.setText(R.id.tv_name, item.getName());
        // Every row sets its status text, so a recycled row never keeps the label of an earlier
        // order.
        holder.setText(R.id.tv_status, getStatusText(item.getStatus()));
    }

    /**
     * The same status steps as the order screen and the home 催单 banner: 1 entering, 2 checking,
     * 3 and 4 preparing, 5 delivering, 6 delivered.
     */
    private String getStatusText(int status) {
        switch (status) {
            case 1:
                return "信息录入中";
            case 2:
                return "信息核对中";
            // Statuses 3 and 4 share one label; any other value, such as 0 or 7, shows empty text.
            case 3:
            case 4:
                return "备货中";
            case 5:
                return "发货中";
            case 6:
                return "已发货";
            default:
                return "";
        }
    }
}
