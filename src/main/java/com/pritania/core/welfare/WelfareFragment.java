/*
 * Shows one paged list of welfare products for a type id at a given pager position. initLayout
 * reads the arguments, registers for EventBus events, shows a skeleton, and sets up the adapter
 * and layout manager for the current style along with click, refresh and load-more handlers.
 * queryWelfareList sends the id, page and page size to the ViewModel, and the LiveData result
 * comes back in callback. callback replaces or appends rows depending on isLoadMore and ends
 * paging when a page holds fewer than 20 items. Those flags and page are shared between the
 * listeners and callback, and subscribed events trigger payload redraws of collect icons or
 * exchange buttons.
 */
package com.pritania.core.welfare;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.Product;
import com.pritania.event.CoinChangeEvent;
import com.pritania.event.CollectEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.event.GuideEvent;
import com.pritania.event.HideFirstWelfareSkeletonEvent;
import com.pritania.event.WelfareStatusEvent;
import com.pritania.listener.WelfareListener;
import com.pritania.listener.WelfareListenerItem;
import com.pritania.util.ConfigStyleHelper;
import com.pritania.util.DpAndPx;
import com.pritania.util.FastClickUtil;
import com.pritania.util.decoration.WelfareDecoration;
import com.pritania.widget.loadmore.DarkLoadMoreView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelfareFragment extends BaseFragment {

    @BindView(R.id.rv_welfare)
    RecyclerView mRvWelfare;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_404)
    LinearLayout mLl404;
    @BindView(R.id.v_skeleton)
    View mViewSkeleton;

    private static final String ARG_TYPE_ID = "TypeId";
    private static final String ARG_POSITION = "position";
    private int mTypeId;
    private int position;
    /**
     * The page to request next. A refresh resets it to 1 and each load-more adds 1 before
     * querying.
     */
    private int page = 1;
    /**
     * Tells callback whether to append the result (true) or replace the list (false).
     */
    private boolean isLoadMore = false;
    /**
     * Set during a pull-to-refresh so callback does not post the first-page events, and cleared
     * once a replace has been applied.
     */
    private boolean isRefresh = false;
    private WelfareAdapter mWelfareAdapter;
    private WelfareViewModel mWelfareViewModel;
    private LoadingDialog mLoadingDialog;
    /**
     * Makes sure the first-page events are posted at most once per fragment instance.
     */
    private boolean isPostHideFirstWelfareSkeletonEvent = false;
    private SkeletonScreen mSkeleton;

    public static WelfareFragment newInstance(int typeId, int position) {
        WelfareFragment welfareFragment = new WelfareFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_ID, typeId);
        args.putInt(ARG_POSITION, position);
        welfareFragment.setArguments(args);
        return welfareFragment;
    }

    @Override
    protected void initLayout() {
        // Expects arguments set by newInstance; the type id falls back to 0 and the position to
        // -1.
        mTypeId = getArguments().getInt(ARG_TYPE_ID, 0);
        position = getArguments().getInt(ARG_POSITION, -1);
        // Registered here and unregistered in onDestroy.
        EventBusHelper.register(this);
        showSkeletonScreen();

        mLoadingDialog = new LoadingDialog(getContext());
        mWelfareViewModel = new ViewModelProvider(this).get(WelfareViewModel.class);
        // The row layout must match the style, because the adapter's bind reads the same style
        // flags.
        mWelfareAdapter = new WelfareAdapter(ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle() ? R.layout.item_welfare_vertical : R.layout.item_welfare);
        initResponseListener();

        if (ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            mRvWelfare.setLayoutManager(new LinearLayoutManager(this.getContext()));
            int padding = DpAndPx.dip2px(requireContext(), 12f);
            int paddingTopBottom = DpAndPx.dip2px(requireContext(), 9f);
            mRvWelfare.setPadding(padding, paddingTopBottom, padding, paddingTopBottom);
        } else {
            // Two columns in the grid style, with WelfareDecoration spacing the cells.
            mRvWelfare.setLayoutManager(new GridLayoutManager(getContext(), 2));
            int padding = DpAndPx.dip2px(requireContext(), 5f);
            mRvWelfare.setPadding(padding, 0, padding, 0);
            mRvWelfare.addItemDecoration(new WelfareDecoration());
        }

        mRvWelfare.setAdapter(mWelfareAdapter);

        // Clicks on these two child views go to WelfareListenerItem instead of the row's item
        // click listener.
        mWelfareAdapter.addChildClickViewIds(R.id.iv_collect);
        mWelfareAdapter.addChildClickViewIds(R.id.tv_exchange);
        mWelfareAdapter.setOnItemChildClickListener(new WelfareListenerItem(getActivity(), position));

        mWelfareAdapter.setOnItemClickListener(new WelfareListener(getActivity(), position));

        // A pull-to-refresh starts again from page 1 and switches callback to replace mode.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore = false;
            isRefresh = true;
            queryWelfareList();
        });

        // Load-more increases page before the request, so callback appends the next 20 items.
        mWelfareAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            ++page;
            isLoadMore = true;
            queryWelfareList();
        });

        mWelfareAdapter.getLoadMoreModule().setLoadMoreView(new DarkLoadMoreView());

    }

    private void hideSkeletonScreen() {
        if (mSkeleton != null) mSkeleton.hide();
    }

    /**
     * Hides any skeleton already shown before binding a new one.
     */
    private void showSkeletonScreen() {
        hideSkeletonScreen();

        mSkeleton = Skeleton.bind(mViewSkeleton).load(ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle() ? R.layout.skeleton_welfare_vertical : R.layout.skeleton_welfare).shimmer(false).show();
    }

    @OnClick({R.id.rl_reload})
    public void onclick(View view) {
        // Calls within the FastClickUtil interval for the same view id are ignored.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_reload:
                // A reload asks again for the current page with the current flags, showing the
                // loading dialog until callback cancels it.
                if (null != mLoadingDialog) mLoadingDialog.show();
                queryWelfareList();
                break;
        }
    }

    private void initResponseListener() {
        // Observed with the fragment as lifecycle owner, so results are delivered only while it is
        // active.
        mWelfareViewModel.getWelfareList().observe(this, this::callback);
    }

    private void queryWelfareList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", String.valueOf(mTypeId));
        map.put("page", String.valueOf(page));
        // This size must match the 20 checked in callback to detect the last page.
        map.put("pageSize", "20");
        mWelfareViewModel.queryWelfareList(map);
    }

    private void callback(List<Product> products) {
        hideSkeletonScreen();
        // Fires only for the fragment at pager position 0, outside a refresh, and once per
        // instance. GuideEvent carries the first product's amount cast to int, for example 350.0
        // becomes 350, or 0 when the list is null or empty.
        if (!isPostHideFirstWelfareSkeletonEvent && position == 0 && !isRefresh) {
            EventBusHelper.post(new HideFirstWelfareSkeletonEvent());
            EventBusHelper.post(new GuideEvent(products == null || products.isEmpty() ? 0 : (int) products.get(0).getAmount()));
            isPostHideFirstWelfareSkeletonEvent = true;
        }
        if (null != mLoadingDialog) mLoadingDialog.cancel();
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (products != null) {
            try {
                // The checks keep callback from touching the view once the activity is finishing
                // or the binding is gone.
                if (getActivity() != null && !getActivity().isFinishing() && mLl404 != null) {
                    mLl404.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // isRefresh is cleared only on this replace path.
            if (!isLoadMore) {
                mWelfareAdapter.setList(products);
                isRefresh = false;
            } else {
                mWelfareAdapter.addData(products);
            }

            // Fewer than 20 items marks the last page; for example, 13 items ends load-more.
            // Exactly 20 allows one more request, which ends paging if it comes back short.
            if (products.size() < 20) {
                mWelfareAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mWelfareAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            mWelfareAdapter.getLoadMoreModule().loadMoreEnd();
            try {
                if (getActivity() != null && !getActivity().isFinishing() && mLl404 != null) {
                    if (mWelfareAdapter != null && mWelfareAdapter.getData() != null && mWelfareAdapter.getData().size() != 0)
                        return;
                    mLl404.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBallStatusEvent(WelfareStatusEvent event) {
        // Redraws every row in full so bind-time values are read again.
        mWelfareAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(CollectEvent event) {
        // Events for other pager positions are ignored. The event's item index must be valid for
        // this list, because get throws otherwise.
        if (position != event.getPagerPosition()) return;

        Product product = mWelfareAdapter.getData().get(event.getPosition());
        product.setCollect(event.isCollect());
        // Passing the view id as the payload sends the update to the adapter's partial bind, which
        // redraws only the collect icon.
        mWelfareAdapter.notifyItemChanged(event.getPosition(), R.id.iv_collect);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinChangeEvent(CoinChangeEvent event) {
        if (null != mWelfareAdapter && null != mWelfareAdapter.getData() && mWelfareAdapter.getData().size() > 0) {
            // Sends the tv_exchange payload to every row, so each exchange label is compared again
            // with the new score.
            mWelfareAdapter.notifyItemRangeChanged(0, mWelfareAdapter.getData().size(), R.id.tv_exchange);
        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // initLayout does not query, so the request is made here whenever the adapter exists and
        // holds no data.
        if (null != mWelfareAdapter && (null == mWelfareAdapter.getData() || mWelfareAdapter.getData().size() == 0)) {
            queryWelfareList();
        }
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_welfare;
    }

}
