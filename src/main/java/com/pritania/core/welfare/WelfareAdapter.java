/*
 * Binds Product entries into welfare rows through BaseQuickAdapter, with load-more paging support.
 * A full bind sets the image, name, prices, collect icon and a hot or new badge, and it chooses
 * icons and exchange-button styling by the vertical style flags. A partial bind with a payload
 * refreshes only the view named by that payload's id, either the collect icon or the exchange
 * button. Both binds label the exchange button by comparing the stored score with the product
 * amount. Rows for a channel containing "pdd" also show the required activity value.
 */
package com.pritania.core.welfare;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.cache.config.SpConfig;
import com.pritania.entity.Product;
import com.pritania.util.ConfigStyleHelper;
import com.pritania.util.DateUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.ViewUtils;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.utils.ChannelHelper;

import java.math.BigDecimal;
import java.util.List;

public class WelfareAdapter extends BaseQuickAdapter<Product, BaseViewHolder> implements LoadMoreModule {

    /**
     * Worked out once in the constructor from the app channel, so every row bound by this adapter
     * uses the same value.
     */
    private boolean isPdd = false;

    public WelfareAdapter(int item) {
        super(item);
        String channel = ChannelHelper.getChannel(MyApplication.getAppContext());
        // Matches "pdd" anywhere in the channel string; an empty or null channel leaves the flag
        // false.
        if (!TextUtils.isEmpty(channel) && channel.contains("pdd")) {
            isPdd = true;
        } else {
            isPdd = false;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Product product) {
        ImageView ivProduct = holder.getView(R.id.iv_product);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvCurrentPrice = holder.getView(R.id.tv_current_price);
        TextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
        TextView tvExchange = holder.getView(R.id.tv_exchange);
        ImageView ivCollect = holder.getView(R.id.iv_collect);
        ImageView ivHotNew = holder.getView(R.id.iv_hot_new);
        TextView tvActive = holder.getView(R.id.tv_active);//兑换需要的活跃度
        ImageUtils.loadImgByUrl(ivProduct, product.getImg());
        tvName.setText(product.getName());

        // A price of zero or less hides the original price as INVISIBLE rather than GONE, so the
        // row keeps its layout space.
        if (product.getPrice() > 0) {
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText("RMB " + product.getPrice());
            // ORs the strike-through flag into the existing paint flags, so other flags on the
            // text view are kept.
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOriginalPrice.setVisibility(View.INVISIBLE);
        }
        // The amount goes through BigDecimal.intValue, which drops any fractional part, so 12.9 is
        // shown as "12".
        tvCurrentPrice.setText(String.valueOf(new BigDecimal(product.getAmount()).intValue()));

        if (ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            // The comparison is strict: with a score of 100 and an amount of 100, the button shows
            // the get-coins label, not the exchange label.
            if (SpScore.getScore() > product.getAmount()) {
                tvExchange.setText("立即兑换");
                tvExchange.setBackgroundResource(R.mipmap.bg_welfare_exchange);
                tvExchange.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tvExchange.setText("获取金币");
                tvExchange.setBackgroundResource(R.mipmap.bg_welfare_get);
                tvExchange.setTextColor(getContext().getResources().getColor(R.color.brown_662D02));
            }

            // Hot takes precedence, and the new badge is checked only when the product is not hot.
            if (product.isHot()) {
                ivHotNew.setVisibility(View.VISIBLE);
                ivHotNew.setImageResource(R.mipmap.ic_float_hot0);
            } else if (DateUtil.intervalDay(product.getCreateTime()) < 7) {
                ivHotNew.setVisibility(View.VISIBLE);
                ivHotNew.setImageResource(R.mipmap.ic_float_new0);
            } else {
                ivHotNew.setVisibility(View.GONE);
            }
        } else {
            if (SpScore.getScore() > product.getAmount()) {
                tvExchange.setText("立即兑换");
            } else {
                tvExchange.setText("获取金币");
            }

            if (product.isHot()) {
                ivHotNew.setVisibility(View.VISIBLE);
                ivHotNew.setImageResource(R.mipmap.ic_float_hot);
            } else if (DateUtil.intervalDay(product.getCreateTime()) < 7) {
                ivHotNew.setVisibility(View.VISIBLE);
                ivHotNew.setImageResource(R.mipmap.ic_float_new);
            } else {
                ivHotNew.setVisibility(View.GONE);
            }
        }

        // Any exception here is only logged, so the collect icon below is still updated.
        try {
            // When the channel is not pdd, this block does not touch tvActive, so its visibility
            // is whatever the layout declares.
            if (isPdd) {//pdd 渠道多显示一个活跃度
                tvActive.setVisibility(View.VISIBLE);
                tvActive.setText(String.valueOf(SpConfig.getNeedActive()));
                ViewUtils.setDrawLeft(getContext(), R.mipmap.ic_active_49px, tvActive);

                // Puts a coin icon to the left of the current price, but only for the pdd channel.
                ViewUtils.setDrawLeft(getContext(), R.mipmap.ic_coin_36px, tvCurrentPrice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        updateCollectStatus(ivCollect, product.isCollect());
    }

    /**
     * Picks one of four icons from two inputs, the style group and the collected state.
     */
    private void updateCollectStatus(ImageView ivCollect, boolean isCollect) {
        if (ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            if (isCollect) {
                ivCollect.setImageResource(R.mipmap.ic_welfare_select);
            } else {
                ivCollect.setImageResource(R.mipmap.ic_welfare_un_select);
            }
        } else {
            if (isCollect) {
                ivCollect.setImageResource(R.mipmap.ic_welfare_select0);
            } else {
                ivCollect.setImageResource(R.mipmap.ic_welfare_un_select0);
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Product item, @NonNull List<?> payloads) {
        // Only the first payload is read. It is turned into text and parsed as an int, so it must
        // be a numeric view id; a non-numeric payload makes parseInt throw.
        super.convert(holder, item, payloads);
        if (null != payloads && !payloads.isEmpty()) {
            switch (Integer.parseInt(String.valueOf(payloads.get(0)))) {
                // Matches the payload the fragment sends after a collect event, and redraws only
                // the icon.
                case R.id.iv_collect:
                    ImageView ivCollect = holder.getView(R.id.iv_collect);
                    updateCollectStatus(ivCollect, item.isCollect());
                    break;
                // Matches the payload the fragment sends after a coin change. The branches below
                // must stay in step with the exchange logic in the full bind.
                case R.id.tv_exchange:
                    TextView tvExchange = holder.getView(R.id.tv_exchange);
                    if (ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
                        if (SpScore.getScore() > item.getAmount()) {
                            tvExchange.setText("立即兑换");
                            tvExchange.setBackgroundResource(R.mipmap.bg_welfare_exchange);
                            tvExchange.setTextColor(getContext().getResources().getColor(R.color.white));
                        } else {
                            tvExchange.setText("获取金币");
                            tvExchange.setBackgroundResource(R.mipmap.bg_welfare_get);
                            tvExchange.setTextColor(getContext().getResources().getColor(R.color.brown_662D02));
                        }
                    } else {
                        if (SpScore.getScore() > item.getAmount()) {
                            tvExchange.setText("立即兑换");
                        } else {
                            tvExchange.setText("获取金币");
                        }
                    }
                    break;
            }
        }
    }
}
