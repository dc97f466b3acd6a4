/*
 * Renders each exchange-code item from two flags, hasExchange and show, which decide the code text
 * and one of three status labels.
 */
package com.pritania.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.ExchangeCardListBean;

/**
 * Grid of free exchange codes in the exchange-code dialog. A code stays hidden until it is
 * revealed (after a reward video); a used code is marked as exchanged.
 */
public class ExchangeCodeGetAdapter extends BaseQuickAdapter<ExchangeCardListBean.Item, BaseViewHolder> {

    public ExchangeCodeGetAdapter() {
        super(R.layout.item_exchange_code_get);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeCardListBean.Item item) {
        // An exchanged code takes precedence and keeps the exchanged label whether or not it is
        // shown; its number appears only if show is set, so hasExchange true with show false gives
        // the masked text.
        if (item.isHasExchange()) {
            helper.setText(R.id.tv_code, item.getShow() ? item.getCardNum() : "********");
            helper.setText(R.id.tv_status, "已兑换");
        } else if (item.getShow()) {
            helper.setText(R.id.tv_code, item.getCardNum());
            helper.setText(R.id.tv_status, "点击使用");
        } else {
            helper.setText(R.id.tv_code, "********");
            helper.setText(R.id.tv_status, "看视频获取");
        }
    }
}
