/*
 * Shows one tab's products in a two-column grid, loaded from WelfareViewModel twenty at a time,
 * with a skeleton placeholder until the first result arrives. initLayout reads the type id and tab
 * position, registers for EventBus, binds the skeleton and wires pull-to-refresh and load-more.
 * Those listeners set page and isLoadMore before calling queryWelfareList, and the single LiveData
 * observer uses isLoadMore to decide whether to replace or append the list. initLayout sends no
 * request itself; onResume queries whenever the adapter exists and holds no data. EventBus
 * subscribers keep collect and checked state in step with other tabs.
 */
package com.pritania.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.adapter.SelectSkinListAdapter;
import com.pritania.cache.guide.SpGuide;
import com.pritania.core.welfare.WelfareViewModel;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.Product;
import com.pritania.event.CollectEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.event.GuideEvent;
import com.pritania.event.HideFirstWelfareSkeletonEvent;
import com.pritania.event.SelectSkinListCheckEvent;
import com.pritania.event.WelfareStatusEvent;
import com.pritania.login.LoginActivity;
import com.pritania.util.DpAndPx;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.decoration.WelfareDecoration;
import com.pritania.widget.loadmore.DarkLoadMoreView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectSkinListFragment extends BaseFragment {
    private static final String ARG_TYPE_ID = "TypeId";
    private static final String ARG_POSITION = "position";
    /**
     * Sent to the server as the "id" query parameter; 0 when the argument is missing.
     */
    private int mTypeId;
    /**
     * Tab index from the arguments, -1 if absent. It is matched against the positions carried by
     * CollectEvent and SelectSkinListCheckEvent, and the value 0 turns on the first-tab extras in
     * the observer and onGuideEvent.
     */
    private int position;
    /**
     * One-based page number sent with every query. Refresh resets it to 1 and load-more increments
     * it.
     */
    private int page;
    @BindView(R.id.rv_welfare)
    RecyclerView mRvWelfare;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Read by the observer to choose between appending (true) and replacing (false). Only the
     * refresh and load-more listeners change it; reload clicks and onResume reuse whatever value
     * it holds.
     */
    private boolean isLoadMore = false;
    private SelectSkinListAdapter mWelfareAdapter;
    private WelfareViewModel mWelfareViewModel;
    @BindView(R.id.ll_404)
    LinearLayout mLl404;

    @BindView(R.id.v_skeleton)
    View mViewSkeleton;
    private SkeletonScreen mSkeleton;
    private LoadingDialog mLoadingDialog;
    //是否已发送过隐藏第一个骨架屏的进度条
    private boolean isPostHideFirstWelfareSkeletonEvent = false;

    /**
     * Stores the arguments in a Bundle so they survive re-creation of the fragment; initLayout
     * reads them back.
     */
    public static SelectSkinListFragment newInstance(int typeId, int position) {
        SelectSkinListFragment fragment = new SelectSkinListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_ID, typeId);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public SelectSkinListFragment() {
        page = 1;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_welfare;
    }

    @Override
    protected void initLayout() {

        // getArguments() must be non-null, so the fragment has to be created through newInstance.
        mTypeId = getArguments().getInt(ARG_TYPE_ID, 0);
        position = getArguments().getInt(ARG_POSITION, -1);

        // Stays registered until onDestroy, so the subscribers below run for the fragment's whole
        // lifetime.
        EventBusHelper.register(this);
        //show骨架屏
        showSkeletonScreen();
        mLoadingDialog = new LoadingDialog(getContext());
        mWelfareViewModel = new ViewModelProvider(this).get(WelfareViewModel.class);
        // The adapter is told its tab position so its items can report which tab they belong to.
        mWelfareAdapter = new SelectSkinListAdapter(position, false);
        // The observer is bound to the fragment (this), not its view, and is attached before any
        // query is issued.
        initResponseListener();
        mRvWelfare.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Converts 5dp to pixels for the current density and uses it as the left and right padding
        // of the grid.
        int dp5 = DpAndPx.dip2px(requireContext(), 5);
        mRvWelfare.setPadding(dp5, 0, dp5, 0);
        mRvWelfare.addItemDecoration(new WelfareDecoration());
        mRvWelfare.setAdapter(mWelfareAdapter);

        // Pull-to-refresh asks for page 1 in replace mode, so the adapter's list is swapped rather
        // than extended.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore = false;
            queryWelfareList();
        });
        // Load-more moves to the next page in append mode. For example, after page 1 has been
        // shown, the next request asks for page 2 and its items are added below.
        mWelfareAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            isLoadMore = true;
            queryWelfareList();
        });
        mWelfareAdapter.getLoadMoreModule().setLoadMoreView(new DarkLoadMoreView());
    }

    //隐藏骨架屏
    private void hideSkeletonScreen() {
        // mSkeleton is null until showSkeletonScreen has run once.
        if (mSkeleton != null) {
            mSkeleton.hide();
        }
    }

    //show骨架屏
    private void showSkeletonScreen() {
        // Hides any earlier skeleton first, so only the newly bound one is visible.
        hideSkeletonScreen();
        mSkeleton = Skeleton.bind(mViewSkeleton).load(R.layout.skeleton_welfare).shimmer(false).show();
    }

    @OnClick(R.id.tv_reload)
    public void onclick(View view) {
        // Repeated taps on the same view id within FastClickUtil's window are dropped.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(getContext(), R.raw.click);
        switch (view.getId()) {
            case R.id.tv_reload:
                //重新加载
                if (mLoadingDialog != null) {
                    // The dialog is cancelled by the observer when the next result arrives.
                    mLoadingDialog.show();
                }
                // Re-queries with the current page and isLoadMore, without resetting them.
                queryWelfareList();
                break;
        }
    }


    private void initResponseListener() {
        //奖励清单数据
        mWelfareViewModel.getWelfareList().observe(this, result -> {


            //hide骨架屏
            hideSkeletonScreen();

            // Posts HideFirstWelfareSkeletonEvent at most once, and only from tab 0, whether the
            // result is data or null.
            if (!isPostHideFirstWelfareSkeletonEvent) {
                if (position == 0) {
                    //向外层发送隐藏第一个骨架屏的事件
                    EventBusHelper.post(new HideFirstWelfareSkeletonEvent());
                    isPostHideFirstWelfareSkeletonEvent = true;
                }
            }

            if (mLoadingDialog != null) {
                mLoadingDialog.cancel();
            }
            // Ends the pull-to-refresh animation only when one is running.
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            // A null result is handled as a failed load. A non-null list, even an empty one,
            // counts as data.
            if (result != null) {

                try {
                    // Hides the error view once data arrives, but only while the activity is alive
                    // and the view is still bound.
                    if (getActivity() != null && !getActivity().isFinishing() && mLl404 != null) {
                        mLl404.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // In replace mode, tab 0 posts GuideEvent with the first item's amount cast to
                // int. It does this only when SpGuide reports the guide as not yet shown and the
                // list is not empty.
                if (!isLoadMore) {

                    //是否是第一个Fragment
                    if (position == 0) {
                        /**判断是否第一次进入APP**/
                        if (!SpGuide.isGuide() && !result.isEmpty()) {
                            //发送GuideEvent
                            EventBusHelper.post(new GuideEvent((int) result.get(0).getAmount()));
                        }
                    }

                    mWelfareAdapter.setList(result);
                } else {
                    mWelfareAdapter.addData(result);
                }


                // A short page marks the end of the list. For example, 20 items give
                // loadMoreComplete, so another page may be requested, while 7 items give
                // loadMoreEnd. If the last page holds exactly 20 items, one more request is made,
                // and its empty list ends loading.
                if (result.size() < 20) {
                    mWelfareAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mWelfareAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // On failure load-more stops. The error view appears only when the adapter shows
                // nothing, so a failed later page leaves the items already shown on screen.
                mWelfareAdapter.getLoadMoreModule().loadMoreEnd();



                try {
                    if (getActivity() != null && !getActivity().isFinishing() && mLl404 != null) {
                        if (mWelfareAdapter == null || mWelfareAdapter.getData() == null || mWelfareAdapter.getData().size() == 0) {
                            mLl404.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取奖励清单数据
     */
    private void queryWelfareList() {
        // All parameters are sent as strings. The pageSize of 20 must match the threshold of 20 in
        // the observer, or the end of the list is detected wrongly.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", String.valueOf(mTypeId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", "20");
        mWelfareViewModel.queryWelfareList(map);
    }


    /**
     * 点击滚动球的事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBallStatusEvent(WelfareStatusEvent event) {
        // Redraws every item, because the event carries no item position.
        mWelfareAdapter.notifyDataSetChanged();
    }

    /**
     * 接收GuideEvent事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideEvent(GuideEvent event) {
        // Only the first tab responds to GuideEvent.
        if (position == 0) {
            guide();
        }
    }

    private void guide() {
    }

    /**
     * 收藏与取消收藏奖励事件——接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(CollectEvent event) {

        //判断是否是同一Fragment当中的
        if (position == event.getPagerPosition()) {
            // event.getPosition() indexes this adapter's data. The pager-position check makes sure
            // the index belongs to this tab's list. The payload lets the adapter update only the
            // collect icon.
            mWelfareAdapter.getData().get(event.getPosition()).setCollect(event.isCollect());
            mWelfareAdapter.notifyItemChanged(event.getPosition(), R.id.iv_collect);
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters before calling super so that no events are delivered once destruction
        // starts.
        EventBusHelper.unregister(this);

        super.onDestroy();
    }

    private void showLoginDialog() {
        LoginActivity.start(getActivity());
    }

    @Override
    public void onResume() {
        // Loads data on first display, and again on return if the list is still empty. Pages that
        // already loaded are not requested again.
        if (mWelfareAdapter != null && (mWelfareAdapter.getData() == null || mWelfareAdapter.getData().size() == 0)) {
            queryWelfareList();
        }
        super.onResume();
    }

    /**
     * 选中状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectSkinListCheckEvent(SelectSkinListCheckEvent event) {
        //判断事件来源
        if (event != null && mWelfareAdapter != null) {

            // Events from the search list are ignored here.
            if (event.isFromSearch()) {
                //-----------来自搜索列表的事件----------------------------
            } else {

                // A check made in another tab clears every checked product in this tab, so checked
                // items stay within one tab. Cancel-check events from other tabs, and any event
                // from this tab itself, leave this list unchanged.
                if (event.getOutSideTabPos() != position) {

                    if (event.isCancelCheck()) {
                        return;
                    }

                    for (Product product : mWelfareAdapter.getData()) {
                        //取消选中
                        if (product.isChecked()) {
                            product.setChecked(false);
                        }
                    }
                    mWelfareAdapter.notifyDataSetChanged();
                }
            }
        }
    }


}
