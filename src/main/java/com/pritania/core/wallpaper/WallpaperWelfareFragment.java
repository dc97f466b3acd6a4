/*
 * Shows one category's products in a two-column staggered grid with pull-to-refresh and paging,
 * and opens WallpaperDetailActivity when an item is tapped. newInstance stores the category id and
 * position in the arguments, which initLayout reads back. Refresh resets page to 1 and load-more
 * increments it; both set isLoadMore before queryWelfareList sends the id, the page and a page
 * size of 20. A single observer then replaces or appends the list according to isLoadMore. The
 * first request comes from onResume while the adapter is still empty.
 */
package com.pritania.core.wallpaper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.core.welfare.WelfareViewModel;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.Product;
import com.pritania.widget.loadmore.DarkLoadMoreView;
import com.pritania.event.EventBusHelper;

import java.util.HashMap;

public class WallpaperWelfareFragment extends BaseFragment {
    @BindView(R.id.rv_welfare)
    RecyclerView mRvWelfare;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private WallpaperAdapter mWelfareAdapter;

    private WelfareViewModel mWelfareViewModel;

    private int page = 1;

    /**
     * The observer reads this flag to choose between setList and addData, so it must be set before
     * the request is sent.
     */
    private boolean isLoadMore = false;

    private boolean isPostHideFirstWelfareSkeletonEvent = false;

    private int mTypeId;

    private LoadingDialog mLoadingDialog;

    private static final String ARG_TYPE_ID = "TypeId";

    private static final String ARG_POSITION = "position";

    private int position;

    private ClassicsHeader classicsHeader;

    public static WallpaperWelfareFragment newInstance(int typeId, int position) {
        WallpaperWelfareFragment fragment = new WallpaperWelfareFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_ID, typeId);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initLayout() {
        // getArguments is null unless the fragment was built through newInstance, so that factory
        // is required.
        mTypeId = getArguments().getInt(ARG_TYPE_ID, 0);

        position = getArguments().getInt(ARG_POSITION, -1);

        mLoadingDialog = new LoadingDialog(getContext());

        mWelfareViewModel = new ViewModelProvider(this).get(WelfareViewModel.class);

        mWelfareAdapter = new WallpaperAdapter(R.layout.item_wallpaper);
        initResponseListener();

        mRvWelfare.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        mRvWelfare.setAdapter(mWelfareAdapter);

        mWelfareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position here is the index of the clicked item in the adapter, and it shadows
                // the fragment's position field.
                Product data = ((Product) adapter.getData().get(position));
                WallpaperDetailActivity.start(requireContext(), data);
            }
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore = false;
            queryWelfareList();
        });

        mWelfareAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            isLoadMore = true;
            queryWelfareList();
        });
        mWelfareAdapter.getLoadMoreModule().setLoadMoreView(new DarkLoadMoreView());

        classicsHeader = new ClassicsHeader(requireContext());
        classicsHeader.setAccentColor(getResources().getColor(R.color.pink_text_color));

        mRefreshLayout.setRefreshHeader(classicsHeader);
    }

    private void initResponseListener() {
        // Worked example with a page size of 20: a reply of 20 items marks load-more complete, so
        // another page may be requested. A reply of 13 items, or a null reply, calls loadMoreEnd
        // and stops paging.
        mWelfareViewModel.getWelfareList().observe(this, list -> {
            if (mLoadingDialog != null) {
                mLoadingDialog.cancel();
            }

            // Stops the header spinner only when a pull-to-refresh is in progress, so load-more
            // replies leave the header alone.
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }

            if (list != null) {
                if (!isLoadMore) {
                    mWelfareAdapter.setList(list);
                } else {
                    mWelfareAdapter.addData(list);
                }

                if (list.size() < 20) {
                    mWelfareAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mWelfareAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                mWelfareAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    private void queryWelfareList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", String.valueOf(mTypeId));
        params.put("page", String.valueOf(page));
        // This page size must match the threshold of 20 that the observer uses to detect the last
        // page.
        params.put("pageSize", "20");

        mWelfareViewModel.queryWelfareList(params);
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Requests data only while the adapter holds none, so returning to a page that is already
        // filled does not reload it.
        if (mWelfareAdapter != null && (mWelfareAdapter.getData() == null || mWelfareAdapter.getData().size() == 0)) {
            queryWelfareList();
        }
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_welfare;
    }
}
