/*
 * Renders one record row per item. The integer type picks a bundled icon and a fixed count to show
 * beside it. Type 8 instead loads the item's own product image over a prize background.
 * BaseQuickAdapter inflates item_miaosha_record and calls convert for each row.
 */
package com.pritania.core.miaosha.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.core.miaosha.bean.MiaoShaRecordBean;
import com.pritania.util.ImageUtils;

public class MiaoshaRecordItemAdapter extends BaseQuickAdapter<MiaoShaRecordBean.Item, BaseViewHolder> {

    public MiaoshaRecordItemAdapter() {
        super(R.layout.item_miaosha_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, MiaoShaRecordBean.Item item) {
        ImageView ivIm = helper.getView(R.id.iv_img);
        TextView tvCount = helper.getView(R.id.tv_count);
        // Setting resource id 0 removes any background that a recycled view kept from an earlier
        // type 8 row.
        ivIm.setBackgroundResource(0);
        // Types 1, 3 and 6 share the coin icon but show different counts. Types 2, 4 and 5 share a
        // second icon, and type 7 uses a card icon. All seven take their counts from constants
        // rather than from the item. A type outside 1 to 8 matches no case and sets neither image
        // nor count.
        switch (item.getType()) {
            case 1:
                ivIm.setImageResource(R.mipmap.ic_coin_71px);
                tvCount.setText(String.valueOf(66));
                break;
            case 2:
                ivIm.setImageResource(R.mipmap.ic_active_73px);
                tvCount.setText(String.valueOf(2));
                break;
            case 3:
                ivIm.setImageResource(R.mipmap.ic_coin_71px);
                tvCount.setText(String.valueOf(128));
                break;
            case 4:
                ivIm.setImageResource(R.mipmap.ic_active_73px);
                tvCount.setText(String.valueOf(5));
                break;
            case 5:
                ivIm.setImageResource(R.mipmap.ic_active_73px);
                tvCount.setText(String.valueOf(20));
                break;
            case 6:
                ivIm.setImageResource(R.mipmap.ic_coin_71px);
                tvCount.setText(String.valueOf(488));
                break;
            case 7:
                ivIm.setImageResource(R.mipmap.ic_my_rank_rush_card);
                tvCount.setText(String.valueOf(1));
                break;
            case 8:
                // This is the only case that reads item data for the image.
                ImageUtils.loadImg(ivIm, item.getProductImg());
                // Only type 8 sets a background; it is cleared before the switch for every row.
                ivIm.setBackgroundResource(R.mipmap.bg_item_prize);
                tvCount.setText(String.valueOf(1));
                break;
        }

    }
}
