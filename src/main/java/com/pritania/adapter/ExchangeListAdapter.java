/*
 * Binds exchange records, each carrying a numeric status. Status 1 uses a ranking panel, and
 * statuses 2 to 6 use an end panel, each with its own icons. Status-1 rows show a live HH:MM:SS
 * countdown driven by a CountDownTimerSupport. That timer is kept in timerSupports at the row's
 * position, so it outlives rebinding and view recycling. A tag on the countdown TextView records
 * which timer currently owns that view, and a tick writes text only while the tag still matches.
 * clearTimers stops every stored timer.
 */
package com.pritania.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.MyExchangeBean;
import com.pritania.util.ImageUtils;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * @description 兑换列表
 */


public class ExchangeListAdapter extends BaseQuickAdapter<MyExchangeBean.Item, BaseViewHolder> {

    /**
     * Timers indexed by adapter position. A slot is null for positions that never created a timer.
     * A stored timer is reused on later binds of its position instead of being recreated.
     */
    private ArrayList<CountDownTimerSupport> timerSupports = new ArrayList<>();

    public ExchangeListAdapter() {
        super(R.layout.item_exchange_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExchangeBean.Item item) {
        ImageView ivGoodsStatus = helper.getView(R.id.iv_goods_status);
        ImageView ivGoodsStatusArrow = helper.getView(R.id.iv_goods_status_arrow);
        TextView tvExchangeListRedPoint = helper.getView(R.id.tv_exchange_list_red_point);

        ConstraintLayout clGoodsDescRanking = helper.getView(R.id.cl_goods_desc_ranking);
        TextView tvGoodsNameRanking = helper.getView(R.id.tv_goods_name_ranking);
        TextView tvGoodSessionRanking = helper.getView(R.id.tv_good_session_ranking);
        TextView tvRankingRanking = helper.getView(R.id.tv_ranking_ranking);
        TextView tvCountRanking = helper.getView(R.id.tv_count_ranking);
        TextView tvCountDownRanking = helper.getView(R.id.tv_count_down_ranking);

        ConstraintLayout clGoodsDescEnd = helper.getView(R.id.cl_goods_desc_end);
        TextView tvGoodsNameEnd = helper.getView(R.id.tv_goods_name_end);
        TextView tvGoodSessionEnd = helper.getView(R.id.tv_good_session_end);
        TextView tvRankingEnd = helper.getView(R.id.tv_ranking_end);
        TextView tvCountStr = helper.getView(R.id.tv_count_str);
        ImageView ivGoodsStatusEnd = helper.getView(R.id.iv_goods_status_end);
        ImageView ivGoodsStatusArrowEnd = helper.getView(R.id.iv_goods_status_arrow_end);

        tvGoodsNameRanking.setText(item.getName());
        tvGoodSessionRanking.setText(String.valueOf(item.getNum()));
        tvRankingRanking.setText(String.valueOf(item.getRanking()));
        // When the item can still take floors, that count is shown in bold 12sp. Otherwise the
        // same TextView shows the next refresh time in normal 10sp.
        if (item.getCanTakeCount() > 0) {
            tvCountStr.setText("可垒楼层:");
            tvCountRanking.setText(String.valueOf(item.getCanTakeCount()));
            tvCountRanking.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvCountRanking.setTypeface(null, Typeface.BOLD);
        } else {
            tvCountStr.setText("下场刷新:");
            tvCountRanking.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tvCountRanking.setTypeface(null, Typeface.NORMAL);
            Calendar calendar = Calendar.getInstance();
            // HOUR is the 12-hour field (0 to 11), so adding 12 in the afternoon gives a 0 to 23
            // hour. For example, 3:30 PM gives 15.
            int ampmIndex = calendar.get(Calendar.AM_PM);//上午0或1下午
            int nowTimePm;
            if (ampmIndex == Calendar.AM) {
                nowTimePm = calendar.get(Calendar.HOUR);
            } else {
                nowTimePm = calendar.get(Calendar.HOUR) + 12;
            }
            // The hour picks the next refresh slot: up to 7 shows today 08:00, up to 15 shows
            // today 16:00, and 16 or later shows next day 00:00. At 15:30 the hour is 15, so the
            // label reads today 16:00.
            if (nowTimePm <= 7) {
                tvCountRanking.setText("今日08:00");
            } else if (nowTimePm <= 15) {
                tvCountRanking.setText("今日16:00");
            } else {
                tvCountRanking.setText("次日00:00");
            }
        }
        tvGoodsNameEnd.setText(item.getName());
        tvGoodSessionEnd.setText(String.valueOf(item.getNum()));
        tvRankingEnd.setText(String.valueOf(item.getRanking()));
        ImageView ivGoodsContent = helper.getView(R.id.iv_goods_content);
        // Type 2 shows a bundled drawable; every other type loads the item's image URL.
        if (item.getType() != 2) {
            ImageUtils.loadImgByUrl(ivGoodsContent, item.getImg());
        } else {
            ImageUtils.loadImg(ivGoodsContent, R.mipmap.ic_sign_in_money);
        }
        if (item.getStatus() == 1) {
            clGoodsDescRanking.setVisibility(View.VISIBLE);
            clGoodsDescEnd.setVisibility(View.GONE);
            // This item's position in the adapter data is the key into timerSupports.
            int index = getItemPosition(item);
            if (timerSupports.size() > index && timerSupports.get(index) != null) {
                CountDownTimerSupport countDownTimerSupport = timerSupports.get(index);
                // Tagging the view with this timer claims the view. A timer from the row's earlier
                // binding then sees a different tag on its tick and skips the write.
                tvCountDownRanking.setTag(R.id.tv_count_down_ranking, countDownTimerSupport);
                // The listener is replaced on every bind, so the reused timer writes to the view
                // this position is now bound to.
                countDownTimerSupport.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                    @Override
                    public void onTick(long l) {
                        if (tvCountDownRanking.getTag(R.id.tv_count_down_ranking) == countDownTimerSupport) {
                            // Milliseconds left become hours, minutes and seconds. For example,
                            // 3725000 ms is 3725 s, which gives 01:02:05. Hours are not wrapped at
                            // 24.
                            tvCountDownRanking.setText(String.format("%02d:%02d:%02d", l / 1000 / 3600, (l / 1000 % 3600) / 60, (l / 1000 % 3600) % 60));
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // A reused timer keeps counting from where it was; it is started only if it has
                // not begun yet.
                if (!countDownTimerSupport.isStart()) {
                    countDownTimerSupport.start();
                }
            } else {
                // A new timer counts down item.getCountDown() milliseconds with a tick every 1000
                // ms. The tick formatting above divides by 1000 to get seconds.
                CountDownTimerSupport timerSupport = new CountDownTimerSupport(item.getCountDown(), 1000);
                tvCountDownRanking.setTag(R.id.tv_count_down_ranking, timerSupport);
                timerSupport.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                    @Override
                    public void onTick(long l) {
                        if (tvCountDownRanking.getTag(R.id.tv_count_down_ranking) == timerSupport) {
                            tvCountDownRanking.setText(String.format("%02d:%02d:%02d", l / 1000 / 3600, (l / 1000 % 3600) / 60, (l / 1000 % 3600) % 60));
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The list is padded with empty slots so the timer is stored at this item's index.
                while (timerSupports.size() <= index) {
                    timerSupports.add(null);
                }
                timerSupports.set(index, timerSupport);
                if (!timerSupport.isStart()) {
                    timerSupport.start();
                }
            }
            // The red point marks status-1 rows that can be taken now.
            if (item.isCanTake()) {
                tvExchangeListRedPoint.setVisibility(View.VISIBLE);
            } else {
                tvExchangeListRedPoint.setVisibility(View.GONE);
            }
            ivGoodsStatus.setImageResource(R.mipmap.ic_ranking_status_ing);
            ivGoodsStatusArrow.setImageResource(R.mipmap.ic_exchange_record_arrow);
        } else if (item.getStatus() == 2) {
            clGoodsDescRanking.setVisibility(View.GONE);
            clGoodsDescEnd.setVisibility(View.VISIBLE);
            tvExchangeListRedPoint.setVisibility(View.GONE);
            ivGoodsStatusEnd.setImageResource(R.mipmap.ic_ranking_status_end);
            ivGoodsStatusArrow.setImageResource(R.mipmap.ic_exchange_record_arrow);
        } else if (item.getStatus() == 3) {
            clGoodsDescRanking.setVisibility(View.GONE);
            clGoodsDescEnd.setVisibility(View.VISIBLE);
            tvExchangeListRedPoint.setVisibility(View.GONE);
            ivGoodsStatusEnd.setImageResource(R.mipmap.ic_ranking_status_result);
            ivGoodsStatusArrowEnd.setImageResource(R.mipmap.ic_exchange_record_arrow_gray);
        } else if (item.getStatus() == 4) {
            clGoodsDescRanking.setVisibility(View.GONE);
            clGoodsDescEnd.setVisibility(View.VISIBLE);
            tvExchangeListRedPoint.setVisibility(View.GONE);
            ivGoodsStatusEnd.setImageResource(R.mipmap.ic_ranking_status_wait_confirm);
            ivGoodsStatusArrowEnd.setImageResource(R.mipmap.ic_exchange_record_arrow);
        } else if (item.getStatus() == 5) {
            clGoodsDescRanking.setVisibility(View.GONE);
            clGoodsDescEnd.setVisibility(View.VISIBLE);
            tvExchangeListRedPoint.setVisibility(View.GONE);
            ivGoodsStatusEnd.setImageResource(R.mipmap.ic_ranking_status_sending);
            ivGoodsStatusArrowEnd.setImageResource(R.mipmap.ic_exchange_record_arrow);
        } else if (item.getStatus() == 6) {
            clGoodsDescRanking.setVisibility(View.GONE);
            clGoodsDescEnd.setVisibility(View.VISIBLE);
            tvExchangeListRedPoint.setVisibility(View.GONE);
            ivGoodsStatusEnd.setImageResource(R.mipmap.ic_ranking_status_sended);
            ivGoodsStatusArrowEnd.setImageResource(R.mipmap.ic_exchange_record_arrow_gray);
        }

        // This runs after the status branches, so a record with draws left always shows the end
        // panel with the draw icon and red point, whatever its status.
        if (item.isHasDrawCount()) {
            clGoodsDescRanking.setVisibility(View.GONE);
            clGoodsDescEnd.setVisibility(View.VISIBLE);
            tvExchangeListRedPoint.setVisibility(View.VISIBLE);
            ivGoodsStatusEnd.setImageResource(R.mipmap.ic_ranking_status_draw);
            ivGoodsStatusArrowEnd.setImageResource(R.mipmap.ic_exchange_record_arrow);
        }

    }

    /**
     * Stops each non-null timer. Until this is called, stored timers keep ticking even when no row
     * shows them. The list itself is not emptied.
     */
    public void clearTimers() {
        if (timerSupports.size() > 0) {
            for (int i = 0; i < timerSupports.size(); i++) {
                if (timerSupports.get(i) != null) {
                    timerSupports.get(i).stop();
                }
            }
        }
    }
}
