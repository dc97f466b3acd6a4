/*
 * Binds reward rows with an image, a name and a count.
 */
package com.pritania.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.RewardItemBean;
import com.pritania.util.ImageUtils;

public class RewardAdapter extends BaseQuickAdapter<RewardItemBean, BaseViewHolder> {
    public RewardAdapter() {
        super(R.layout.item_reward);
    }

    @Override
    protected void convert(BaseViewHolder holder, RewardItemBean item) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvCount = holder.getView(R.id.tv_count);

        // A non-empty image URL takes priority; otherwise the item's other image field is loaded.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ImageUtils.loadImg(ivImg, item.getImgUrl());
        } else {
            ImageUtils.loadImg(ivImg, item.getImg());
        }

        tvName.setText(item.getName());
        // Appending "" produces a String, so setText never receives a bare int, which it would
        // treat as a resource id.
        tvCount.setText(item.getCount() + "");
    }
}
