/*
 * Binds each bag item row: it loads the row's icon and sets a caption of name and count, choosing
 * both by the item's type. Type 1 items show as fragments, using a fixed local icon when the name
 * contains "点券" and the item's own image otherwise. Every other type gets a fixed card icon.
 */
package com.pritania.core.bag.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.GoodsBean;
import com.pritania.util.ImageUtils;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean.item, BaseViewHolder> {

    /**
     * Reassigned on every convert call, so these fields only ever hold the views of the row bound
     * last.
     */
    private ImageView ivIcon;
    private TextView tvMoneyFragmentName;

    public GoodsAdapter() {
        super(R.layout.item_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean.item item) {
        ivIcon = holder.getView(R.id.iv_property_icon);
        tvMoneyFragmentName = holder.getView(R.id.tv_property_name);
        ImageUtils.loadImgByUrl(ivIcon, item.getImg());
        if (item.getType() == 1) {
            // The isEmpty check keeps a null name away from contains.
            if (!TextUtils.isEmpty(item.getName()) && item.getName().contains("点券")) {
                ImageUtils.loadImg(ivIcon, R.mipmap.ic_sign_in_money);
            } else {
                ImageUtils.loadImgByUrl(ivIcon, item.getImg());
            }
            // For name "A" and count 3 this gives "A碎片X3", while the other branch would give
            // "AX3".
            tvMoneyFragmentName.setText(String.format("%s碎片X%d", item.getName(), item.getCount()));
        } else {
            tvMoneyFragmentName.setText(String.format("%sX%d", item.getName(), item.getCount()));
            // 卡牌
            ImageUtils.loadImg(ivIcon, R.mipmap.ic_my_rank_rush_card);
        }
    }
}
