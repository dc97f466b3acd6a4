/*
 * Shows the user's draw record as a paged list. initLayout wires pull to refresh and load more to
 * one query, driven by the page and isLoadMore fields. A single LiveData observer uses isLoadMore
 * to decide whether a result replaces the rows or is appended, and uses the result's size to
 * decide whether more pages follow. The first page is requested at the end of setup, after the
 * observer is registered.
 */
package com.pritania.core.card_compose.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.core.card_compose.model.CardComposeViewModel;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.ImageUtils;

import java.util.HashMap;

/**
 * 抽卡记录: the cards the user has drawn, 20 per page, with pull to refresh and load more.
 */
public class CardComposeRecordActivity extends BaseActivity {

    /**
     * Sent as pageSize and compared with each result's size, so any page with fewer than 20 rows
     * ends load more.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_card_compose_record)
    RecyclerView rvRecord;

    private final RecordAdapter mAdapter = new RecordAdapter();
    private CardComposeViewModel cardComposeViewModel;
    /**
     * 1-based page number; refresh resets it to 1, and each load more adds 1 before querying.
     */
    private int page = 1;
    /**
     * Tells the observer whether the next result goes after the current rows (true) or replaces
     * them (false).
     */
    private boolean isLoadMore = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_card_compose_record;
    }

    @Override
    protected void initLayout() {
        tvTitleName.setText("抽卡记录");
        toolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        // ViewModelProvider(this) scopes the model to this activity, so the observer below and
        // queryRecordList share one recordList.
        cardComposeViewModel = new ViewModelProvider(this).get(CardComposeViewModel.class);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(mAdapter);
        // The adapter shows this layout while it holds no rows, for example after a first page
        // that comes back empty.
        mAdapter.setEmptyView(R.layout.empty_card_compose_record);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore = false;
            queryRecordList();
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            isLoadMore = true;
            queryRecordList();
        });
        // Example: page 1 returns 20 rows, which replace the list and leave load more open; page 2
        // returns 7 rows, which are appended and end load more.
        cardComposeViewModel.getRecordList().observe(this, dataList -> {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            // A failed request arrives as null; it stops load more and leaves the rows already
            // shown untouched.
            if (dataList == null) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            if (!isLoadMore) {
                mAdapter.setList(dataList);
            } else {
                mAdapter.addData(dataList);
            }
            // A short page means there is no next one.
            if (dataList.size() < PAGE_SIZE) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
        queryRecordList();
    }

    private void queryRecordList() {
        // Both values are sent as strings, for example page=2 and pageSize=20.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        cardComposeViewModel.queryRecordList(map);
    }

    /**
     * One drawn card per row: picture, name and draw time.
     */
    static class RecordAdapter extends BaseQuickAdapter<CardComposeViewModel.Card, BaseViewHolder> implements LoadMoreModule {

        /**
         * Rows inflate item_card_compose_record, and implementing LoadMoreModule gives the
         * activity getLoadMoreModule.
         */
        RecordAdapter() {
            super(R.layout.item_card_compose_record);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CardComposeViewModel.Card card) {
            ImageView ivCard = holder.getView(R.id.iv_card);
            TextView tvName = holder.getView(R.id.tv_name);
            TextView tvTime = holder.getView(R.id.tv_time);
            ImageUtils.loadImgByUrl(ivCard, card.getImg());
            tvName.setText(card.getName());
            String createDate = card.getCreateDate();
            // A value shaped yyyy-MM-ddTHH:mm:ss is shown as yyyy/MM/dd  HH:mm:ss, with the T
            // replaced by two spaces; a null date shows an empty cell.
            tvTime.setText(createDate == null ? "" : createDate.replace("T", "  ").replace("-", "/"));
        }
    }
}
