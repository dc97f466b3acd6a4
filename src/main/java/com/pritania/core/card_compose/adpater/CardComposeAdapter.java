/*
 * Draws one card per cell in any layout that contains iv_card, tv_name, tv_count and iv_collect.
 * The caller supplies the layout id, so the same adapter serves both the compose grid and the draw
 * result.
 */
package com.pritania.core.card_compose.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.core.card_compose.model.CardComposeViewModel;
import com.pritania.util.ImageUtils;

/**
 * Card grid of a compose page (and of the draw result): picture, name and held/needed count.
 * iv_collect marks a card the user holds enough of to compose. Paging goes through LoadMoreModule.
 */
public class CardComposeAdapter extends BaseQuickAdapter<CardComposeViewModel.Card, BaseViewHolder> implements LoadMoreModule {

    /**
     * The layout passed here must contain all four view ids that convert reads.
     */
    public CardComposeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CardComposeViewModel.Card card) {
        ImageView ivCard = holder.getView(R.id.iv_card);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvCount = holder.getView(R.id.tv_count);
        ImageView ivCollect = holder.getView(R.id.iv_collect);
        ImageUtils.loadImgByUrl(ivCard, card.getImg());
        tvName.setText(card.getName());
        // A card without a compose target (needCount 0) only shows how many are held.
        if (card.getNeedCount() > 0) {
            // Example: count 3 with needCount 5 reads 3/5, while needCount 0 with count 2 takes
            // the other branch and reads x2.
            tvCount.setText(card.getCount() + "/" + card.getNeedCount());
        } else {
            tvCount.setText("x" + card.getCount());
        }
        // Uses the same needCount check as above, so a card with no target never shows the mark,
        // however many are held.
        ivCollect.setVisibility(card.getNeedCount() > 0 && card.getCount() >= card.getNeedCount() ? View.VISIBLE : View.GONE);
    }
}
