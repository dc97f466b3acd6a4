/*
 * Shows a list of cards, each with a name and a remote image, and lets the user pick one. A tap on
 * a row stores that row's card in one shared field and rebinds every row. Each bind then shows the
 * check mark only on the row whose id equals the stored card's id. Callers read the choice back
 * through getProd, which returns null until the first tap.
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
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.bean.CardBean;
import com.pritania.util.ImageUtils;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CardBean.Data> dataList;
    /**
     * Current selection, null until a row is tapped. All rows share it, so a new pick replaces the
     * earlier one.
     */
    private CardBean.Data prod; // 选中的卡（卡）

    public CardAdapter(Context context, List<CardBean.Data> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_free_card_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a null or too-short list, the holder is left unbound.
        if (dataList != null && dataList.size() > 0 && position < dataList.size()) {
            final CardBean.Data card = dataList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvTitle.setText(card.getName());
            ImageUtils.loadImgByUrl(viewHolder.ivContent, card.getGood_image());
            // The listener captures this row's card, so a recycled holder gets a new listener on
            // each bind and never selects the card it showed before.
            viewHolder.layout.setOnClickListener(new OnFastClickListener(context) {
                @Override
                public void onViewClick(View view) {
                    prod = card;
                    // The whole list is refreshed because the mark for the previous pick may sit
                    // on any other row.
                    notifyDataSetChanged();
                }
            });
            // Ids are compared with equals, so a card from a reloaded list still matches when its
            // id is the same.
            if (prod != null && prod.getId().equals(card.getId())) {
                viewHolder.ivSelect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivSelect.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivContent, ivSelect;
        private TextView tvTitle;
        private ConstraintLayout layout;


        public ViewHolder(View itemView) {
            super(itemView);
            ivContent = itemView.findViewById(R.id.iv_content);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivSelect = itemView.findViewById(R.id.iv_select);
            layout = itemView.findViewById(R.id.cl_main);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public CardBean.Data getProd() {
        return prod;
    }

}
