/*
 * Shows a list of account items in a RecyclerView and lets the user select one row at a time. Each
 * bind fills a row from its item and compares that item's WxId with the chosen item, prod, to set
 * the checkbox and background. A tap on a row stores that item in prod and redraws the whole list,
 * so the previously checked row is cleared. The caller reads the selection back through getProd,
 * which returns null until a row has been tapped.
 */
package com.pritania.core.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.core.user.entity.FindBackAccountBean;
import com.pritania.util.ImageUtils;

import java.util.List;

public class FindBackListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FindBackAccountBean.Item> dataList;

    /**
     * The currently selected item, or null before any tap; rows are matched to it by WxId rather
     * than by object identity.
     */
    private FindBackAccountBean.Item prod;

    /**
     * The list is stored by reference, not copied, so the caller's later changes show only after a
     * notify call on this adapter.
     */
    public FindBackListAdapter(Context context, List<FindBackAccountBean.Item> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_find_back, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // On a null or empty list, or a position past the end, nothing is bound and the recycled
        // row keeps whatever it showed before.
        if (null != dataList && dataList.size() > 0 && position < dataList.size()) {
            FindBackAccountBean.Item item = dataList.get(position);
            ImageUtils.loadImg(((ViewHolder)holder).ivIcon, item.getImgUrl());
            ((ViewHolder)holder).tvCoin.setText(String.valueOf(item.getIntegral()));
            ((ViewHolder)holder).tvName.setText(String.valueOf(item.getName()));
            ((ViewHolder)holder).tvActive.setText(String.valueOf(item.getActivity()));
            ((ViewHolder)holder).tvRecord.setText(item.getExchangeCount() + "条");
            ((ViewHolder)holder).cbAccount.setClickable(false);
            ((ViewHolder)holder).clAccount.setOnClickListener(v -> {
                // Stores the tapped item as the single selection.
                prod = item;
                // A full redraw is needed because the adapter does not track the old selection's
                // position, and that row must be unchecked too.
                notifyDataSetChanged();
            });

            // TextUtils.equals also counts two null WxIds as equal.
            if (null != prod && TextUtils.equals(prod.getWxId(), item.getWxId())) {
                ((ViewHolder)holder).cbAccount.setChecked(true);
                ((ViewHolder)holder).clAccount.setBackgroundResource(R.mipmap.bg_binding_select);
            }else{
                ((ViewHolder)holder).cbAccount.setChecked(false);
                ((ViewHolder)holder).clAccount.setBackgroundResource(R.mipmap.bg_binding_un_select);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called for it.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Returns the item last tapped, or null if the user has not chosen one yet.
     */
    public FindBackAccountBean.Item getProd() {
        return prod;
    }

    /**
     * Looks up each child view once per inflated row, so rebinding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clAccount;
        private CheckBox cbAccount;
        private ImageView ivIcon;
        private TextView tvName, tvCoin, tvActive, tvRecord;

        public ViewHolder(View view) {
            super(view);
            clAccount = view.findViewById(R.id.cl_account);
            cbAccount = view.findViewById(R.id.cb_account);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvCoin = view.findViewById(R.id.tv_coin);
            tvActive = view.findViewById(R.id.tv_active);
            tvRecord = view.findViewById(R.id.tv_record);
        }
    }

}
