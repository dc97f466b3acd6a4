/*
 * Binds rows of expired fragments, each with a rounded image, a name and a date. When the item's
 * status is 3, the date and expiry icon are swapped for a status label.
 */
package com.pritania.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.OutTimeFragmentBean;
import com.pritania.util.ImageUtils;

public class OutTimeFragmentListAdapter extends BaseQuickAdapter<OutTimeFragmentBean.Item, BaseViewHolder> {
    public OutTimeFragmentListAdapter() {
        super(R.layout.item_out_time_fragment_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OutTimeFragmentBean.Item item) {
        // Items with pid 1 show a bundled drawable instead of their own image; both branches use a
        // corner radius of 6.
        if (item.getPid() != 1) {
            ImageUtils.loadCornersImage((ImageView) baseViewHolder.getView(R.id.iv_fragment_content), item.getImg(), 6);
        } else {
            ImageUtils.loadCornersImage((ImageView) baseViewHolder.getView(R.id.iv_fragment_content), R.mipmap.ic_sign_in_money, 6);
        }
        baseViewHolder.setText(R.id.tv_fragment_name, item.getName());
        baseViewHolder.setText(R.id.tv_fragment_date, item.getOutDate());
        TextView tvDate = baseViewHolder.getView(R.id.tv_fragment_date);
        TextView tvStatus = baseViewHolder.getView(R.id.tv_fragment_status);
        ImageView ivOutTime = baseViewHolder.getView(R.id.iv_out_time);
        // Each branch sets the visibility of all three views, so a recycled row never keeps the
        // visibility state of its previous item.
        if (item.getStatus() != 3) {
            tvStatus.setVisibility(View.GONE);
            tvDate.setVisibility(View.VISIBLE);
            ivOutTime.setVisibility(View.VISIBLE);
        } else {
            tvDate.setVisibility(View.GONE);
            ivOutTime.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            // Status 3 shows a fixed status text in place of the date and expiry icon.
            tvStatus.setText("兑换成功已销毁");
        }
    }
}
