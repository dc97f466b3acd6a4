/*
 * Binds activity-point entries to rows. Each row shows the entry's name, a "+count" label, and a
 * status icon that is visible for status 1 and hidden for status 0.
 */
package com.pritania.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.BallBean;

public class FreeBallAdapter extends BaseQuickAdapter<BallBean, BaseViewHolder> {
    public FreeBallAdapter() {
        super(R.layout.item_free_ball);
    }

    @Override
    protected void convert(BaseViewHolder helper, BallBean item) {
        final ConstraintLayout cl = helper.getView(R.id.cl_root);
        final TextView tvEnergy = helper.getView(R.id.tv_active_count);
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivStatus = helper.getView(R.id.iv_status);
        tvEnergy.setText("+" + item.getActiveCount());

        tvName.setText(item.getActiveName());
        // Only statuses 0 and 1 change the icon; any other value leaves the icon's visibility as
        // the recycled view had it.
        switch (item.getStatus()) {
            case 0:
                ivStatus.setVisibility(View.GONE);
                break;
            case 1:
                ivStatus.setVisibility(View.VISIBLE);
                break;
        }
        // The root is made visible on every bind, so a row hidden elsewhere shows again when it is
        // rebound.
        cl.setVisibility(View.VISIBLE);
    }
}
