/*
 * Shows one card type's grid as a tab page; the type id, tab index and an optional animation URL
 * arrive as arguments from newInstance. The card list is fetched twenty at a time through
 * queryCardList, and page and isLoadMore decide whether a response replaces or extends the adapter
 * data. A draw can start from the confirm button, after a reward ad or against a stored count, or
 * from dismissing the first-run guide, and it goes through queryDrawCardList. A five-card result
 * opens a dialog and reloads page one. The arrows post GetCardChoiceEvent with the neighbouring
 * index for the host to switch tabs, and CardComposeRefreshCardListEvent reloads page one.
 */
package com.pritania.core.card_compose.fragement;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.SkeletonScreen;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.core.card_compose.adpater.CardComposeAdapter;
import com.pritania.core.card_compose.cache.SpCardCompose;
import com.pritania.core.card_compose.cache.SpCardTimes;
import com.pritania.core.card_compose.component.GuideCardComposeComponent;
import com.pritania.core.card_compose.event.CardComposeRefreshCardListEvent;
import com.pritania.core.card_compose.event.GetCardChoiceEvent;
import com.pritania.core.card_compose.listener.CardComposeItemListener;
import com.pritania.core.card_compose.model.CardComposeViewModel;
import com.pritania.core.card_compose.util.CardComposeDecoration;
import com.pritania.core.card_compose.util.CardComposeDialogUtil;
import com.pritania.dialog.LoadingDialog;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.DpAndPx;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.ViewUtils;
import com.lanrotro.log.KLog;
import com.pritania.widget.guideview.Guide;
import com.pritania.widget.guideview.GuideBuilder;
import com.pritania.widget.loadmore.DarkLoadMoreView;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.pritania.event.EventBusHelper;

import java.net.URL;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardComposePageFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back in initLayout.
     */
    private static final String ARG_TYPE_ID = "TypeId";
    private static final String ARG_POSITION = "position";
    private static final String ARG_URl_ID = "SVGA_URL";

    private int mTypeId;

    private CardComposeAdapter cardAdapter;


    @BindView(R.id.rv_welfare)
    RecyclerView rvCar;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_404)
    LinearLayout mLl404;

    /**
     * One-based number of the page the next card list request asks for; it is reset to 1 on
     * refresh, after a draw and on the refresh event, and raised by one on each load-more.
     */
    private int page = 1;
    /**
     * Tells the card list observer to append (true) or replace (false) the adapter data, so it
     * must be set before each queryWelfareList call.
     */
    private boolean isLoadMore = false;
    private LoadingDialog mLoadingDialog;
    private CardComposeViewModel cardComposeViewModel;
    @BindView(R.id.v_skeleton)
    View mViewSkeleton;
    private SkeletonScreen mSkeleton;
    private ClassicsHeader classicsHeader;
    @BindView(R.id.svga_card_type)
    SVGAImageView mSvgaCardType;
    @BindView(R.id.iv_page_left)
    ImageView mIvPageLeft;
    @BindView(R.id.iv_page_right)
    ImageView mIvPageRight;
    @BindView(R.id.tv_draw_card_confirm)
    TextView mTvDrawCardConfirm;
    /**
     * Tab index from the arguments, -1 if the key is missing; it drives the arrow events and the
     * item click listener, and only index 0 may show the first-run guide.
     */
    private int position;
    private String svga_url;

    /**
     * All three values go into the arguments so that they are still there when the system
     * recreates the fragment.
     */
    public static CardComposePageFragment newInstance(int TypeId, int position, String svga_url) {
        CardComposePageFragment fragment = new CardComposePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE_ID, TypeId);
        bundle.putInt(ARG_POSITION, position);
        bundle.putString(ARG_URl_ID, svga_url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_card_compose_page;
    }

    @Override
    protected void initLayout() {
        EventBusHelper.register(this);
        // getArguments() is used without a null check, which relies on the fragment being made
        // through newInstance.
        mTypeId = getArguments().getInt(ARG_TYPE_ID, 0);
        position = getArguments().getInt(ARG_POSITION, -1);
        svga_url = getArguments().getString(ARG_URl_ID);
        mLoadingDialog = new LoadingDialog(getContext());
        cardComposeViewModel = new ViewModelProvider(this).get(CardComposeViewModel.class);
        cardAdapter = new CardComposeAdapter(R.layout.item_card_compose);
        rvCar.setLayoutManager(new GridLayoutManager(getContext(), 4));
        //左右各多出一点点
        int px_15 = DpAndPx.dip2px(requireContext(), 5);
        rvCar.setPadding(px_15, 0, px_15, 0);
        rvCar.addItemDecoration(new CardComposeDecoration());
        rvCar.setAdapter(cardAdapter);
        classicsHeader = new ClassicsHeader(requireContext());
        classicsHeader.setAccentColor(getResources().getColor(R.color.white));
        mRefreshLayout.setRefreshHeader(classicsHeader);
        if (!AdConfig.OPEN_AD) {
            ViewUtils.setDrawLeft(getContext(), R.color.transparent, mTvDrawCardConfirm);
        }
        // Nothing in this method requests the card list; the first request comes from onResume
        // while the adapter is empty.
        initListener();
        initResponseListener();
        initSvagaTop();
    }

    private void initListener() {
        mTvDrawCardConfirm.setOnClickListener(new OnFastClickListener(getContext()) {
            @Override
            public void onViewClick(View v) {
                // With ads on, the draw request is sent only from the reward callback, once the
                // reward is earned; with ads off, a locally stored count is checked and
                // decremented first.
                if (AdConfig.OPEN_AD) {
                    MediaPlayerUtil.showRewardVideoAd(getContext(), new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("id", String.valueOf(mTypeId));
                            cardComposeViewModel.queryDrawCardList(map);
                            StatisticsHelper.onEvent(getContext(), "reward_ad_card_compose");
                        }
                    });
                } else {
                    // A count of zero or less stops here with a toast and leaves the count
                    // unchanged.
                    if (SpCardTimes.getTimes() < 1) {
                        ToastUtil.show("今天次数用完了，明天再来哈");
                        return;
                    }
                    // The count is decremented before the request is sent, so a request that fails
                    // still uses up one draw.
                    SpCardTimes.reduceTimes();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", String.valueOf(mTypeId));
                    cardComposeViewModel.queryDrawCardList(map);
                }
            }
        });
        cardAdapter.addChildClickViewIds(R.id.iv_collect);
        // Item clicks go to CardComposeItemListener along with this page's tab index.
        cardAdapter.setOnItemClickListener(new CardComposeItemListener(getActivity(), position));
        mIvPageLeft.setOnClickListener(new OnFastClickListener(getContext()) {
            @Override
            public void onViewClick(View v) {
                // The first tab is guarded here; the last tab is guarded by the host, which checks
                // the posted index against its type list.
                if (position == 0) {
                    ToastUtil.showAtCenter("已经是第一页了");
                } else {
                    EventBusHelper.post(new GetCardChoiceEvent(position - 1));
                }
            }
        });

        mIvPageRight.setOnClickListener(new OnFastClickListener(getContext()) {
            @Override
            public void onViewClick(View v) {
                EventBusHelper.post(new GetCardChoiceEvent(position + 1));
            }
        });
        // Pull-to-refresh and load-more both call queryWelfareList and differ only in page and
        // isLoadMore, which the observer reads to choose between setList and addData.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore = false;
            queryWelfareList();
        });
        cardAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // page is raised before the request, so after the first page the next load-more asks
            // for page 2.
            page++;
            isLoadMore = true;
            queryWelfareList();
        });
        cardAdapter.getLoadMoreModule().setLoadMoreView(new DarkLoadMoreView());
    }

    /**
     * Loads the animation from svga_url only when it is non-empty and plays it with a loop count
     * of 0 once parsed. A malformed URL throws from new URL and is caught and printed, and a parse
     * error is ignored, so the view stays as it was.
     */
    private void initSvagaTop() {
        if (svga_url != null && !svga_url.isEmpty()) {
            try {
                KLog.d("mmm+" + svga_url);
                SVGAParser svgaParser = new SVGAParser(getActivity());
                svgaParser.decodeFromURL(new URL(svga_url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        // The parse can finish after unbind has set the bound views to null, so
                        // the view is checked before use.
                        if (mSvgaCardType != null) {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            mSvgaCardType.setVisibility(View.VISIBLE);
                            mSvgaCardType.setImageDrawable(drawable);
                            mSvgaCardType.setLoops(0);
                            mSvgaCardType.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {
                    }
                }, list -> {
                });
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

    }


    private void hideSkeletonScreen() {
        if (mSkeleton != null) {
            mSkeleton.hide();
        }
    }

    /**
     * FastClickUtil rejects fast repeat taps on the same id. A loading dialog then shows until the
     * card list observer cancels it. page and isLoadMore are left as they are, so after a failed
     * load-more the same page is asked for again and appended.
     */
    @OnClick({R.id.tv_reload})
    public void onclick(View v) {
        if (FastClickUtil.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_reload: {
                if (mLoadingDialog != null) {
                    mLoadingDialog.show();
                }
                queryWelfareList();
                break;
            }

        }
    }


    private void initResponseListener() {

        // Only a list of exactly five cards counts as a draw; it opens the result dialog and then
        // reloads page one so the grid shows the change. Null or any other size is ignored here.
        cardComposeViewModel.getDrawCardList().observe(this, drawcardList -> {
            if (drawcardList != null && drawcardList.size() == 5) {
                CardComposeDialogUtil.showDrawCardDialog(getContext(), drawcardList);
                page = 1;
                isLoadMore = false;
                queryWelfareList();
            }
        });
        // Every response, with or without data, first clears the skeleton, the loading dialog and
        // the refresh spinner.
        cardComposeViewModel.getCardList().observe(this, dataList -> {
            hideSkeletonScreen();
            if (mLoadingDialog != null) {
                mLoadingDialog.cancel();
            }
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            // A non-null list hides the 404 view and replaces or appends by isLoadMore. Fewer than
            // 20 items, the page size, ends load-more: 20 items allow another load while 7 stop
            // it, so a last page of exactly 20 leads to one more request.
            if (dataList != null) {
                try {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (mLl404 != null) {
                            mLl404.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!isLoadMore) {
                    cardAdapter.setList(dataList);
                } else {
                    cardAdapter.addData(dataList);
                }
                if (dataList.size() < 20) {
                    cardAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    cardAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // A null list ends load-more and shows the 404 view only when the adapter holds no
                // cards, so a failed load-more keeps the existing grid.
                cardAdapter.getLoadMoreModule().loadMoreEnd();
                try {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (mLl404 != null) {
                            if (cardAdapter == null || cardAdapter.getData() == null || cardAdapter.getData().size() == 0) {
                                mLl404.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only the first tab shows the guide, and only while the stored flag is unset; the
            // flag is stored before the guide shows, so it does not show again once set.
            if (position == 0 && !SpCardCompose.getCardComposeGuide()) {
                KLog.d("mmm+执行了");
                if (!SpCardCompose.getCardComposeGuide()) {
                    SpCardCompose.setCardComposeGuide(true);
                    showGuideCardCompose();
                }
            }
        });

    }

    /**
     * Asks for the current page of this type with a fixed page size of 20, the same number the
     * observer compares against to find the last page.
     */
    private void queryWelfareList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", String.valueOf(mTypeId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", "20");
        cardComposeViewModel.queryCardList(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(CardComposeRefreshCardListEvent event) {
        // Resets paging so the response replaces the grid with page one.
        page = 1;
        isLoadMore = false;
        queryWelfareList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onResume() {
        // Queries whenever the page resumes with an empty grid, which also covers the first load
        // after initLayout.
        if (cardAdapter != null) {
            if (cardAdapter.getData() == null || cardAdapter.getData().size() == 0) {
                queryWelfareList();
            }
        }
        super.onResume();

    }

    /**
     * Highlights the draw button over a dark overlay, and tapping also dismisses it because auto
     * dismiss is on. Every dismissal, including one from the component's confirm, plays a click
     * sound and sends a draw request, so this draw uses neither an ad nor the stored count.
     */
    private void showGuideCardCompose() {
        GuideBuilder builder = new GuideBuilder()
                .setTargetView(mTvDrawCardConfirm)
                .setFullingColorId(R.color.black)
                .setAlpha(210)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);
        builder.setAutoDismiss(true);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                MediaPlayerUtil.playMusic(getContext(), R.raw.click);
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", String.valueOf(mTypeId));
                cardComposeViewModel.queryDrawCardList(map);
            }
        });
        GuideCardComposeComponent guideHahaComponent = new GuideCardComposeComponent();
        builder.addComponent(guideHahaComponent);
        Guide guide = builder.createGuide();
        guideHahaComponent.setListener(new GuideCardComposeComponent.Listener() {
            @Override
            public void onConfirm() {
                // guide is effectively final, so the anonymous listener can close it.
                guide.dismiss();
            }
        });
        guide.show(getActivity());

    }
}
