/*
 * Shows the products of one select-skin tab and keeps at most one of them checked. A tap toggles
 * the tapped item, clears every other item, redraws the whole list and posts a
 * SelectSkinListCheckEvent. The event carries the tab position, whether the list is now left
 * unchecked, and the search flag. The payload overload lets callers redraw only the collect icon
 * by notifying with R.id.iv_collect as the payload.
 */
package com.pritania.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.Product;
import com.pritania.event.EventBusHelper;
import com.pritania.event.SelectSkinListCheckEvent;
import com.pritania.util.ImageUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Product grid of one select-skin tab, paged through LoadMoreModule. Tapping a product checks it
 * (single choice within the tab) or unchecks it, and posts SelectSkinListCheckEvent so the other
 * tabs clear their own choice.
 */
public class SelectSkinListAdapter extends BaseQuickAdapter<Product, BaseViewHolder> implements LoadMoreModule {

    /**
     * The outer tab this list belongs to; other tabs compare it with their own.
     */
    private final int outSideTabPos;
    /**
     * Passed unchanged in every posted event, marking a list that was opened from search.
     */
    private final boolean fromSearch;

    public SelectSkinListAdapter(int outSideTabPos, boolean fromSearch) {
        super(R.layout.item_select_skin_list);
        this.outSideTabPos = outSideTabPos;
        this.fromSearch = fromSearch;
        setOnItemClickListener((adapter, view, position) -> {
            Product product = getData().get(position);
            // The new state is worked out before the loop clears every flag, so a second tap on
            // the checked item leaves nothing checked.
            boolean check = !product.isChecked();
            for (Product item : getData()) {
                item.setChecked(false);
            }
            product.setChecked(check);
            notifyDataSetChanged();
            // The second value is !check. It is true when the tap unchecked the item and false
            // when it checked one. For example, tapping an unchecked product posts false.
            EventBusHelper.post(new SelectSkinListCheckEvent(this.outSideTabPos, !check, this.fromSearch));
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Product product) {
        ImageUtils.loadImgByUrl((ImageView) holder.getView(R.id.iv_product), product.getImg());
        holder.setText(R.id.tv_name, product.getName());
        // The amount is truncated toward zero for display, as in the welfare lists.
        holder.setText(R.id.tv_current_price, String.valueOf(new BigDecimal(product.getAmount()).intValue()));
        holder.getView(R.id.iv_check).setVisibility(product.isChecked() ? View.VISIBLE : View.GONE);
        updateCollectStatus(holder.getView(R.id.iv_collect), product.isCollect());
    }

    /**
     * A payload of R.id.iv_collect refreshes only the collect icon.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, Product item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Only the first payload is read: it is turned into text and parsed as an int, so a
        // payload that is not numeric throws NumberFormatException.
        if (!payloads.isEmpty() && Integer.parseInt(String.valueOf(payloads.get(0))) == R.id.iv_collect) {
            updateCollectStatus(holder.getView(R.id.iv_collect), item.isCollect());
        }
    }

    private void updateCollectStatus(ImageView ivCollect, boolean isCollect) {
        ivCollect.setImageResource(isCollect ? R.mipmap.ic_welfare_select0 : R.mipmap.ic_welfare_un_select0);
    }
}
