/*
 * Binds new-user welfare product rows, showing each product's name and image, its amount as a
 * struck-through old price, and a discounted price at 60 percent of that amount.
 */
package com.pritania.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.Product;
import com.pritania.util.ImageUtils;

public class NewUserWelfareAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
    public NewUserWelfareAdapter() {
        super(R.layout.item_new_user_welfare);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Product product) {
        ImageView ivProduct = baseViewHolder.getView(R.id.iv_product);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvOlderPrice = baseViewHolder.getView(R.id.tv_older_price);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_price);

        // Multiplies by 0.6, rounds down, then casts; an amount of 99 gives 59.4 and shows 59.
        int price = (int) Math.floor(product.getAmount() * 0.6);
        tvPrice.setText(String.valueOf(price));
        // The cast drops any fraction, so an amount of 99.9 shows 99.
        tvOlderPrice.setText(String.valueOf((int) product.getAmount()));
        tvOlderPrice.setVisibility(View.VISIBLE);
        // The strike-through flag is OR-ed onto the existing flags, so other paint flags stay
        // intact, and repeating it on a recycled view changes nothing.
        tvOlderPrice.setPaintFlags(tvOlderPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageUtils.loadImgByUrl(ivProduct, product.getImg());
        tvName.setText(product.getName());
    }
}
