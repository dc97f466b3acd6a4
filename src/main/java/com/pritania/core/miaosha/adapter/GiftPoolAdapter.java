/*
 * Feeds a RecyclerView with jackpot entries that appear to repeat without end. The item count is
 * reported as Integer.MAX_VALUE whenever the list has data, and each bound position wraps back
 * into the list by modulo. Each row loads the entry's image from its URL and shows its name.
 */
package com.pritania.core.miaosha.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.model.bean.SnapUpDetailsBean;
import com.pritania.util.ImageUtils;

import java.util.List;

public class GiftPoolAdapter extends RecyclerView.Adapter<GiftPoolAdapter.BaseViewHolder> {

    /**
     * Held by reference as passed in, so later changes to the caller's list appear on the next
     * bind.
     */
    private final List<SnapUpDetailsBean.Jackpot> mData;

    public GiftPoolAdapter(List<SnapUpDetailsBean.Jackpot> mData) {
        this.mData = mData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_pool, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // 模拟无限循环的数据源
        SnapUpDetailsBean.Jackpot item = mData.get(position % mData.size());
        // The position has already wrapped at this point: with 3 entries, position 7 reads index
        // 1. A null entry returns before any view is touched.
        if (null==item) return;
        ImageUtils.loadImgByUrl(holder.ivImg, item.getImg_url());
        // A null or empty name stops here after the image is loaded, so the name text is not set.
        if (TextUtils.isEmpty(item.getName())) return;
        if (item.getName().contains("金币")) {
            holder.tvName.setText(item.getName().replace("金币", "金币"));
        } else {
            holder.tvName.setText(item.getName());
        }
    }

    /**
     * Returns zero for a null or empty list, so the modulo in onBindViewHolder never divides by
     * zero. Otherwise it returns Integer.MAX_VALUE, which lets scrolling continue practically
     * forever.
     */
    @Override
    public int getItemCount() {
        // 返回无限数量来模拟循环
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvName;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_gift_pool_item);
            tvName = itemView.findViewById(R.id.tv_gift_pool_item_name);
        }
    }

}
