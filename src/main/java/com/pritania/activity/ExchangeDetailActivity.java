/*
 * Fetches the coin record page by page from app/getIntegralRecord and shows it in a list with
 * load-more. initLayout asks for page 1, and each load-more raises the page field and asks for the
 * next page. Page 1 replaces the list and any later page is appended to it. A page shorter than
 * PAGE_SIZE, a bad answer or a network error closes the adapter's load-more state, and every
 * answer also attaches the empty-state text.
 */
package com.pritania.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.listener.OnFastClickListener;
import com.sw.basiclib.http.ClassCallBack;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 积分记录: the user's coin record, newest first, 20 entries a page; each row shows what the coins
 * were for, when, and the signed amount.
 */
public class ExchangeDetailActivity extends BaseActivity {

    /**
     * Sent as pageSize and also used to spot the last page, so both uses must keep the same
     * number.
     */
    private static final int PAGE_SIZE = 20;

    private IntegralRecordAdapter mAdapter;
    /**
     * Pages start at 1; load-more increments before querying.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_exchange_detail;
    }

    @Override
    protected void initLayout() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitleName = findViewById(R.id.tv_title_name);
        RecyclerView rvExchangeDetail = findViewById(R.id.rv_exchange_detail);
        toolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        tvTitleName.setText("积分记录");

        mAdapter = new IntegralRecordAdapter();
        rvExchangeDetail.setLayoutManager(new LinearLayoutManager(this));
        rvExchangeDetail.setAdapter(mAdapter);
        // The pre-increment makes the field 2 before the second request is sent, so the field and
        // the requested page agree.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getIntegralRecord(++page));
        getIntegralRecord(page);
    }

    /**
     * The page parameter shadows the field. The callbacks below capture this parameter, so they
     * know which page they answer even if the field has moved on.
     */
    private void getIntegralRecord(int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        MyHttpUtil.postWithToken("app/getIntegralRecord", params).execute(new ClassCallBack<Result<IntegralRecordBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("阿哦，网络丢失了~");
                // Rolls the field back so the next load-more asks for the same page again: a
                // failure on page 3 sets it to 2, and ++page then sends 3.
                ExchangeDetailActivity.this.page = page - 1;
                mAdapter.getLoadMoreModule().loadMoreFail();
                showEmptyView();
            }

            @Override
            public void onResponse(Result<IntegralRecordBean> response, int id) {
                if (response == null || response.getResultCode() != 1 || response.getResultBody() == null
                        || response.getResultBody().getList() == null) {
                    // A bad answer ends load-more outright, so further scrolling asks for no
                    // further page.
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    showEmptyView();
                    return;
                }
                List<IntegralRecordBean.Item> list = response.getResultBody().getList();
                // Tests the requested page, not the field.
                if (page == 1) {
                    mAdapter.setList(list);
                } else {
                    mAdapter.addData(list);
                }
                // A page shorter than PAGE_SIZE is the last one.
                if (list.size() < PAGE_SIZE) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    // A full page of 20 leaves load-more open. A full last page therefore costs
                    // one more request, which comes back with fewer than 20 rows and ends it.
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
                showEmptyView();
            }
        });
    }

    /**
     * Set after the first answer, so the empty text never shows while the first page loads.
     */
    private void showEmptyView() {
        // Built once; later calls find the view already set and do nothing.
        if (!mAdapter.hasEmptyView()) {
            TextView tvEmpty = new TextView(this);
            tvEmpty.setGravity(Gravity.CENTER);
            tvEmpty.setText("暂无积分记录");
            mAdapter.setEmptyView(tvEmpty);
        }
    }

    /**
     * Rows of the coin record.
     */
    private static class IntegralRecordAdapter extends BaseQuickAdapter<IntegralRecordBean.Item, BaseViewHolder> implements LoadMoreModule {

        IntegralRecordAdapter() {
            super(R.layout.item_exchange_detail);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, IntegralRecordBean.Item item) {
            holder.setText(R.id.tv_tip, item.getTip());
            holder.setText(R.id.tv_time, item.getCreateTime());
            // Whole coins are shown, with a plus sign for gains: 500.0 shows as "+500".
            int integral = new BigDecimal(item.getIntegral()).intValue();
            holder.setText(R.id.tv_integral, integral > 0 ? "+" + integral : String.valueOf(integral));
        }
    }

    /**
     * Body of app/getIntegralRecord.
     */
    public static class IntegralRecordBean {
        /**
         * Null when the body has no list, which onResponse treats as a bad answer.
         */
        private List<Item> list;

        public List<Item> getList() {
            return list;
        }

        public static class Item {
            private double integral;
            private String tip;
            private String createTime;

            public double getIntegral() {
                return integral;
            }

            public String getTip() {
                return tip;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
