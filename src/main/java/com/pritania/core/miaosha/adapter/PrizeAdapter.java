/*
 * Shows prize items and lets the user pick one unclaimed prize. Each row shows the product image
 * and a status icon for claimed or claimable. Tapping an unclaimed row stores it in prod and
 * rebinds every row. The row whose id matches prod then shows the selection mark in place of the
 * status icon. Tapping a claimed row only shows a toast. getProd exposes the current choice, which
 * stays null until the first such tap.
 */
package com.pritania.core.miaosha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.R;
import com.pritania.core.miaosha.bean.MiaoShaRecordBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.ImageUtils;

import java.util.List;

public class PrizeAdapter extends RecyclerView.Adapter {

    private List<MiaoShaRecordBean.Item> dataList;
    private Context context;
    /**
     * The single current selection, shared by all binds and matched by id rather than by
     * reference.
     */
    private MiaoShaRecordBean.Item prod;

    public PrizeAdapter(Context context, List<MiaoShaRecordBean.Item> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_draw_prize, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped when the list is null or empty, or when the position falls past its
        // end.
        if (dataList != null && dataList.size() > 0 && position < dataList.size()) {
            MiaoShaRecordBean.Item bean = dataList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            ImageUtils.loadImgByUrl(viewHolder.ivContent, bean.getProductImg());
            if (bean.isStatus()) {
                viewHolder.ivStatus.setImageResource(R.mipmap.ic_draw_prize_got);
            } else {
                viewHolder.ivStatus.setImageResource(R.mipmap.ic_draw_prize_can_get);
            }

            // A new listener is attached on every bind and captures this row's bean, so a recycled
            // holder always acts on the item it currently shows.
            viewHolder.layout.setOnClickListener(new OnFastClickListener(context) {
                @Override
                public void onViewClick(View view) {
                    if (bean.isStatus()) {
                        ToastUtil.show("已兑换过该皮肤");
                    } else {
                        // Selecting replaces any earlier choice. A full rebind is needed so the
                        // previously selected row also clears its mark.
                        prod = bean;
                        notifyDataSetChanged();
                    }
                }
            });


            // Both visibilities are set in each branch because holders are recycled. A holder that
            // last showed the selected row would otherwise keep its mark.
            if (prod != null && prod.getId() == bean.getId()) {
                viewHolder.ivSelect.setVisibility(View.VISIBLE);
                viewHolder.ivStatus.setVisibility(View.GONE);
            } else {
                viewHolder.ivSelect.setVisibility(View.GONE);
                viewHolder.ivStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivContent;
        private ImageView ivSelect;
        private ImageView ivStatus;
        private ConstraintLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ivContent = itemView.findViewById(R.id.iv_content);
            ivSelect = itemView.findViewById(R.id.iv_select);
            ivStatus = itemView.findViewById(R.id.iv_status);
            layout = itemView.findViewById(R.id.cl_main);
        }
    }

    /**
     * Returns the last unclaimed item tapped, or null if none has been tapped.
     */
    public MiaoShaRecordBean.Item getProd() {
        return prod;
    }
}
