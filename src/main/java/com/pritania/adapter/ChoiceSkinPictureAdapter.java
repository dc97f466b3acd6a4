/*
 * Lists products, each with a name and a remote image, for single selection. A click stores the
 * tapped product in one field and refreshes the whole list. Each bind then paints a highlight
 * image behind the row whose pid equals the stored one, and a transparent one behind every other
 * row. getProd returns the picked product, or null before any tap.
 */
package com.pritania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.entity.Product;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.ImageUtils;

import java.util.List;

public class ChoiceSkinPictureAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<Product> dataList;
    /**
     * Set to null in the constructor, so each new adapter starts with nothing selected. It is
     * shared by every row, so a new tap replaces the old choice.
     */
    private Product prod; // 选中的商品

    public ChoiceSkinPictureAdapter(Context context, List<Product> dataList) {
        this.context = context;
        prod = null;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoiceSkinPictureAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choice_skin_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If the list is null or shorter than the position, the holder is left as it was.
        if (dataList != null && dataList.size() > 0 && position < dataList.size()) {
            final Product productBean = dataList.get(position);
            ChoiceSkinPictureAdapter.ViewHolder viewHolder = (ChoiceSkinPictureAdapter.ViewHolder) holder;
            viewHolder.tvName.setText(productBean.getName());
            ImageUtils.loadImgByUrl(viewHolder.ivIcon, productBean.getImg());
            // The icon is made visible on every bind, so a recycled row never keeps a hidden icon.
            viewHolder.ivIcon.setVisibility(View.VISIBLE);
            viewHolder.layout.setOnClickListener(new OnFastClickListener(context) {
                @Override
                public void onViewClick(View view) {
                    // The captured product becomes the selection, and the refresh below clears the
                    // highlight on whichever row held it before.
                    prod = productBean;
                    notifyDataSetChanged();
                }
            });
            // Rows are matched by pid, not by object, so the same product still highlights after
            // the list is rebuilt.
            if (prod != null && prod.getPid() == productBean.getPid()) {
                // Both branches set the shadow image, so a recycled holder always drops the
                // highlight from its earlier row.
                viewHolder.ivShadow.setImageResource(R.mipmap.bg_item_select);
            } else {
                viewHolder.ivShadow.setImageResource(R.color.transparent);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon,ivShadow;
        private TextView tvName;
        private ConstraintLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_item_choice_skin_picture);
            tvName = itemView.findViewById(R.id.tv_item_choice_skin_name);
            layout = itemView.findViewById(R.id.cl_root);
            ivShadow = itemView.findViewById(R.id.iv_shadow);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public Product getProd() {
        return prod;
    }

}
