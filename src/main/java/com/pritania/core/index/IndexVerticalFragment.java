/*
 * Builds the vertical welfare home screen: a left tab list and a right paged area filled by a
 * welfare-type request, plus floating widgets for the fragment-draw countdown, an animated draw
 * entry, a hit-record countdown, an order-status banner and new-user welfare. init runs from
 * initLayout and does several things in order: it registers for EventBus, creates both view
 * models, adjusts visibility by the ad flag, attaches the type observer, sends the type query and
 * shows skeleton placeholders that responses later hide. onResume re-requests the floating widgets
 * each time, and the EventBus subscribers re-request single pieces of them. Three countdown timers
 * are shared fields that responses replace and onDestroy stops. Callbacks write straight into
 * bound views, so many branches null-check a view before using it.
 */
package com.pritania.core.index;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pritania.util.ThreadHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.BaseFragment;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.activity.FragmentCompoundActivity;
import com.pritania.activity.RankingActivity;
import com.pritania.activity.ShareActivity;
import com.pritania.adapter.IndexVerticalTabAdapter;
import com.pritania.cache.new_user.SpNewUser;
import com.pritania.common.ScoreManager;
import com.pritania.config.APP;
import com.pritania.config.ConfigManager;
import com.pritania.core.card_collect.CardCollectActivity;
import com.pritania.core.card_compose.activity.CardComposeActivity;
import com.pritania.core.card_compose.cache.SpCardCompose;
import com.pritania.core.card_compose.event.GuideCardComposeEvent;
import com.pritania.core.card_compose.util.CardComposeDialogUtil;
import com.pritania.core.clock_in.ClockInActivity;
import com.pritania.core.exchange.ExchangeBiddingViewModel;
import com.pritania.core.exchange.bean.NewExchangeOrderList;
import com.pritania.core.new_user_welfare.NewWelfareActivity;
import com.pritania.core.search.SearchActivity;
import com.pritania.core.zero_bidding.ZeroBiddingActivity;
import com.pritania.core.zero_bidding.ZeroBiddingOrderActivity;
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity;
import com.pritania.entity.GetHitBean;
import com.pritania.entity.LastDrawInfoBean;
import com.pritania.entity.LastExchangeFragmentBean;
import com.pritania.entity.NewUserBean;
import com.pritania.entity.ScoreBean;
import com.pritania.entity.Type;
import com.pritania.event.EventBusHelper;
import com.pritania.event.HideFirstWelfareSkeletonEvent;
import com.pritania.event.NewUserWelfareEvent;
import com.pritania.event.RefreshFlowEvent;
import com.pritania.event.ResetFloatEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.login.LoginActivity;
import com.pritania.model.FragmentModel;
import com.pritania.model.ScoreModel;
import com.pritania.model.WelfareModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.ConfigStyleHelper;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.GlideRoundTransform;
import com.pritania.util.MarqueeHelper;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.ViewUtils;
import com.pritania.widget.MyMarqueeView;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.ChannelHelper;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description : 游戏兑换页面
 */
public class IndexVerticalFragment extends BaseFragment {

    /**
     * Error block. The type observer hides it on any non-null result and shows it only when a
     * request fails while no types have loaded yet.
     */
    @BindView(R.id.ll_404)
    LinearLayout mLl404;
    /**
     * Holds one page per Type. setViewPager turns off swiping, so only a tab click can change the
     * page.
     */
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    /**
     * Left-side tab list. It is kept in step with mViewPager in both directions through the
     * adapter's setCheck and a smooth scroll.
     */
    @BindView(R.id.rv_tab)
    RecyclerView mRvTab;
    @BindView(R.id.marqueeView)
    MyMarqueeView mMarquee;
    /**
     * The ad flag controls this icon twice: init hides it when AdConfig.OPEN_AD is false, and the
     * click branch also checks OPEN_AD before doing anything.
     */
    @BindView(R.id.iv_mine_add)
    ImageView ivMineAdd;
    /**
     * init seeds this label from the cached SpScore value and then passes it to
     * MyApplication.setWelfareScoreTv.
     */
    @BindView(R.id.tv_main_coin_num)
    TextView tvCoinNum;
    @BindView(R.id.iv_clock_in)
    ImageView mIvClockIn;
    //骨架屏
    @BindView(R.id.v_skeleton)
    View mViewSkeleton;
    /**
     * Hit-record countdown label. getHitRecord sets its text to HH:MM:SS and picks its background
     * from the record status. It is hidden for any other status, a null record or an error.
     */
    @BindView(R.id.tv_prize_count_down)
    TextView tvPrizeCountDown;
    /**
     * Shows either "剩余天数:N天" for more than one day, or a live HH:MM:SS countdown driven by
     * timerFragment.
     */
    @BindView(R.id.tv_draw_fragment)
    TextView tvDrawFragment;
    /**
     * Placeholder over the main tab area. The type observer hides it whatever the result.
     */
    private SkeletonScreen mSkeleton;
    /**
     * Placeholder for the second welfare area. It is hidden by a failed type load with no cached
     * types, or by HideFirstWelfareSkeletonEvent.
     */
    private SkeletonScreen mSkeleton2;
    /**
     * Title placeholder. It is hidden when the new-user status responds or fails, or at once in
     * init when the cached flag says there is no pending new-user welfare.
     */
    private SkeletonScreen mSkeletonTitle;
    @BindView(R.id.v_skeleton_title)
    View mViewSkeletonTitle;
    //二次福利
    @BindView(R.id.v_skeleton2)
    View mViewSkeleton2;
    /**
     * Loops an SVGA animation whose "pic_item" image is replaced with a bitmap fetched in
     * getLastDrawInfo. It stays hidden until that animation is ready.
     */
    @BindView(R.id.svga_go_draw)
    SVGAImageView svgaGoDraw;
    @BindView(R.id.svga_puzzle_piece)
    SVGAImageView svgaPuzzlePiece;
    @BindView(R.id.fl_search)
    FrameLayout mFlSearch;
    //辟邪计时
    private CountDownTimerSupport timer;
    /**
     * Countdown for a fragment draw that has less than one day left. It is stopped before being
     * replaced and again in onDestroy.
     */
    private CountDownTimerSupport timerFragment;
    /**
     * Countdown behind tvCountDown. initCountDownNewWelfare creates it and onDestroy stops it.
     */
    private CountDownTimerSupport timerNewWelfare;
    @BindView(R.id.iv_card_collect)
    ImageView ivCardCollect;
    //新人福利
    @BindView(R.id.rl_new_user_welfare)
    RelativeLayout rlNewUserWelfare;
    @BindView(R.id.tv_new_user_welfare_count_down)
    TextView tvCountDown;
    /**
     * Provides getWelfareType and its result LiveData. It is scoped to this fragment through
     * ViewModelProvider(this).
     */
    private IndexViewModel mIndexViewModel;
    private ExchangeBiddingViewModel exchangeBiddingViewModel;
    /**
     * The last non-null type list. A failed reload shows the error block only while this is empty,
     * so pages that loaded earlier stay on screen.
     */
    private List<Type> mTypeList = new ArrayList<>();
    @BindView(R.id.rl_cuidan)
    RelativeLayout rlCuidan;
    @BindView(R.id.tv_index_cuidan)
    TextView tvIndexCuidan;
    /**
     * The first order with getCanSprint true from the latest bidding list. The rl_cuidan click
     * opens it.
     */
    private NewExchangeOrderList.ExchangeOrderBean exchangeOrderBean;
    /**
     * Milliseconds left on the hit record. It drops by 1000 on every tick, so a tap on
     * tv_prize_count_down can pass the current remainder into the prize dialog.
     */
    private int countDown = 0;
    /**
     * Top block. It is hidden only when ads are off and the vertical spend-money style is active.
     */
    @BindView(R.id.constraint_layout)
    ConstraintLayout clTop;
    @BindView(R.id.tv_draw_card)
    TextView mTvDrawCard;

    @Override
    protected int getLayout() {
        return R.layout.fragment_index_vertical;
    }

    @Override
    protected void initLayout() {
        init();
    }

    /**
     * Runs the setup order described at the top. The result observer is attached before queryType
     * sends the request. The skeletons are bound right after the request is sent, and the
     * observer's hideSkeletonScreen later removes the main one.
     */
    private void init() {
        EventBusHelper.register(this);
        mIndexViewModel = new ViewModelProvider(this).get(IndexViewModel.class);
        exchangeBiddingViewModel = new ViewModelProvider(this).get(ExchangeBiddingViewModel.class);

        // With ads off, search becomes INVISIBLE and keeps its space, while the marquee, clock-in
        // and add-coin icons become GONE. With ads on, only search and clock-in are set visible,
        // and the marquee keeps its layout default.
        if (!AdConfig.OPEN_AD) {
            mFlSearch.setVisibility(View.INVISIBLE);
            mMarquee.setVisibility(View.GONE);
            mIvClockIn.setVisibility(View.GONE);
            ivMineAdd.setVisibility(View.GONE);
            if (ConfigStyleHelper.useVerticalAndSpendMoneyStyle()) {
                // In the vertical spend-money style the coin label gets a money drawable on its
                // left instead of the default icon.
                ViewUtils.setDrawLeft(getContext(), R.mipmap.ic_money, tvCoinNum);
                clTop.setVisibility(View.GONE);
            }
        } else {
            mFlSearch.setVisibility(View.VISIBLE);
            mIvClockIn.setVisibility(View.VISIBLE);
        }

        //获取积分
        tvCoinNum.setText(String.valueOf(SpScore.getScore()));
        // The application receives a reference to this label so it can set the score text from
        // outside this fragment.
        MyApplication.setWelfareScoreTv(tvCoinNum);

        //处理响应监听
        initResponseListener();
        //查询首页数据
        queryType();
        // Shows all three skeletons. The main one is hidden by the type observer, the second one
        // by a load failure or an event, and the title one by the new-user status path.
        showSkeletonScreen();
        //查询用户是否为新用户
        if (SpNewUser.isNewUserWelfare()) {
            // The network status check runs only while the cached flag says new-user welfare is
            // pending. Otherwise the title skeleton is dropped at once and the welfare entry keeps
            // its layout state.
            getNewcomerWelfareStatus();
        } else {
            hideSkeletonScreenTitle();
        }
        //跑马灯公告
        MarqueeHelper.normalMarqueeData(getContext(), mMarquee, "兑换");
    }

    /**
     * 查询游戏福利接口
     */
    private void getLastExchangeFragment() {
        // Picks one of three displays from the remaining milliseconds. For more than one day it
        // shows whole days. For 0 to 1 day it shows a ticking countdown. For zero, negative or
        // exactly 86400000 ms it hides the label and still shows the piece. The click listener is
        // set in every non-null case, even when the label is null.
        FragmentModel.getInstance().getLastExchangeFragment(getActivity(), new CommonCallBack<LastExchangeFragmentBean>() {

            @Override
            public void onCallBack(LastExchangeFragmentBean lastExchangeFragmentBean) {
                if (lastExchangeFragmentBean != null) {
                    if (tvDrawFragment != null) {
                        // 86400000 ms is one day. For example, 90000000 ms gives
                        // 90000000/1000/60/60/24 = 1.04, which floors to "1天". The label stays
                        // static because no timer runs in this branch.
                        if (lastExchangeFragmentBean.getCountDown() > 86400000) {
                            tvDrawFragment.setText("剩余天数:" + (int) Math.floor(lastExchangeFragmentBean.getCountDown() / 1000 / 60 / 60 / 24) + "天");
                            tvDrawFragment.setVisibility(View.VISIBLE);
                            svgaPuzzlePiece.setVisibility(View.VISIBLE);
                            reportIndexFloatShowDrawFragment();
                        } else if (lastExchangeFragmentBean.getCountDown() < 86400000 && lastExchangeFragmentBean.getCountDown() > 0) {
                            reportIndexFloatShowDrawFragment();
                            if (timerFragment != null) {
                                timerFragment.stop();
                            }
                            timerFragment = new CountDownTimerSupport(lastExchangeFragmentBean.getCountDown(), 1000);
                            timerFragment.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                    // Splits the remaining seconds into hours, minutes and
                                    // seconds. For example, 3725000 ms is 3725 s, which shows as
                                    // 01:02:05.
                                    tvDrawFragment.setText(String.format("%02d:%02d:%02d", millisUntilFinished / 1000 / 3600,
                                            millisUntilFinished / 1000 % 3600 / 60, millisUntilFinished / 1000 % 3600 % 60));
                                }

                                @Override
                                public void onFinish() {
                                    // When the countdown ends, both the label and the puzzle-piece
                                    // animation disappear until the next onResume or
                                    // ResetFloatEvent request.
                                    timerFragment.stop();
                                    tvDrawFragment.setVisibility(View.GONE);
                                    svgaPuzzlePiece.setVisibility(View.GONE);
                                }

                                @Override
                                public void onCancel() {
                                    super.onCancel();
                                }
                            });
                            timerFragment.start();
                        } else {
                            // INVISIBLE rather than GONE, so the label keeps its space while the
                            // puzzle piece stays clickable.
                            tvDrawFragment.setVisibility(View.INVISIBLE);
                            svgaPuzzlePiece.setVisibility(View.VISIBLE);
                        }
                    }
                    //朋友抽福利
                    svgaPuzzlePiece.setOnClickListener(new OnFastClickListener(requireContext()) {
                        @Override
                        public void onViewClick(View v) {
                            // The activity can be gone by the time a delayed tap is delivered, so
                            // the handler returns before using it.
                            if (getActivity() == null) {
                                return;
                            }
                            // Passes the pid and type from the response, so each tap opens the
                            // draw that was current when this listener was set.
                            FragmentCompoundActivity.start(getActivity(), lastExchangeFragmentBean.getPid(), lastExchangeFragmentBean.getType(), "");
                            StatisticsHelper.onEvent(getActivity(), "click_index_float_draw_fragment");
                        }
                    });
                }
            }

            @Override
            public void onError() {
                // On failure both views are hidden, but only when the label view is still bound.
                if (tvDrawFragment != null) {
                    tvDrawFragment.setVisibility(View.GONE);
                    svgaPuzzlePiece.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 查询轮播图下面的悬浮领取接口数据
     */
    private void getLastDrawInfo() {
        // Glide's submit().get() blocks until the image is ready, so the bitmap is loaded on a new
        // background thread. All SVGA parsing and view work is then posted back to the UI thread.
        // A null response starts nothing and leaves the floater as it was.
        FragmentModel.getInstance().getLastDrawInfo(new CommonCallBack<LastDrawInfoBean>() {
            @Override
            public void onCallBack(LastDrawInfoBean lastDrawInfoBean) {
                if (lastDrawInfoBean != null) {
                    new Thread(() -> {
                        try {
                            //使用glide加载网络图片，将其转化为bitmap形式
                            Bitmap bitmap;
                            // Both image sources share these options: automatic disk caching and a
                            // GlideRoundTransform with radius 12.
                            RequestOptions originalOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(
                                    new GlideRoundTransform(12));

                            // Type 2 uses a bundled mipmap. Any other type loads getImg() from the
                            // response.
                            if (lastDrawInfoBean.getType() == 2) {
                                bitmap = Glide.with(MyApplication.getAppContext())
                                        .asBitmap()
                                        .load(R.mipmap.ic_sign_in_money)
                                        .apply(originalOptions)
                                        .submit()
                                        .get();
                            } else {
                                bitmap = Glide.with(MyApplication.getAppContext())
                                        .asBitmap()
                                        .load(lastDrawInfoBean.getImg())
                                        .apply(originalOptions)
                                        .submit()
                                        .get();
                            }
                            // View and SVGA calls must run on the main thread, so the loaded
                            // bitmap is carried into this posted block.
                            ThreadHelper.runOnUiThread(() -> {
                                SVGAParser parser = new SVGAParser(getActivity());
                                // Parses the animation from assets each time. Success swaps the
                                // "pic_item" image inside the animation for the fetched bitmap.
                                // onError leaves svgaGoDraw in whatever state it was.
                                parser.decodeFromAssets("welfare_go_draw.svga", new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(SVGAVideoEntity videoItem) {
                                        // The view field can be null by the time parsing finishes,
                                        // so nothing is shown in that case.
                                        if (svgaGoDraw != null) {
                                            //此处是SVGAImageView
                                            svgaGoDraw.setVisibility(View.VISIBLE);
                                            // The dynamic entity holds the replacement image, and
                                            // the drawable combines it with the parsed frames.
                                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                            //此处第一个参数 需要一个Bitmap类型的参数，该参数就是我们需要替换的图片
                                            //第二个参数就是对应的key值,通过动画文件的key值去获取对应的元素在将图片替换
                                            //获取key值可以去assets目录下的svga文件中以文本模式打开可以看到以图片资源
                                            dynamicEntity.setDynamicImage(bitmap, "pic_item");
                                            SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                            svgaGoDraw.setImageDrawable(drawable);
                                            // A loop count of 0 makes SVGAImageView repeat the
                                            // animation without end.
                                            svgaGoDraw.setLoops(0);
                                            svgaGoDraw.startAnimation();
                                            // The show event is reported at most once per fragment
                                            // instance, although this runs on every successful
                                            // refresh.
                                            reportIndexFloatShowGoDraw();
                                            //跳转到抽奖详情
                                            svgaGoDraw.setOnClickListener(new OnFastClickListener(requireContext()) {
                                                @Override
                                                public void onViewClick(View v) {
                                                    if (getActivity() == null) {
                                                        return;
                                                    }
                                                    // Opens the ranking page for the queue id and pid
                                                    // captured from this response.
                                                    RankingActivity.start(getActivity(), lastDrawInfoBean.getQueueId(), lastDrawInfoBean.getPid());
                                                    StatisticsHelper.onEvent(getActivity(), "click_index_float_go_draw");
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                }, list -> {

                                });
                            });
                        } catch (ExecutionException e) {
                            // A failed or interrupted image load ends the thread here. The floater
                            // is neither shown nor hidden in that case.
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }).start();
                }
            }

            @Override
            public void onError() {
                // Hides the animated entry when the request fails. Any exception raised while
                // doing so is only printed.
                try {
                    if (svgaGoDraw != null) {
                        svgaGoDraw.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取辟邪
     */
    private void getHitRecord() {
        // A non-null record is saved to ScoreManager and restarts the countdown from getCountDown,
        // then its status picks the background or hides the label. A null record hides the label
        // and clears the saved record. When the countdown finishes, the label is hidden, the
        // record is fetched again and the saved one is cleared.
        ScoreModel.getInstance().getHitRecord(getActivity(), new CommonCallBack<GetHitBean>() {
            @Override
            public void onCallBack(GetHitBean getHitBean) {
                if (getHitBean != null) {
                    ScoreManager.getInstance().saveHitRecordBean(getActivity(), getHitBean);
                    tvPrizeCountDown.setVisibility(View.VISIBLE);
                    countDown = getHitBean.getCountDown();
                    // An older timer that is still running is paused before the field is replaced,
                    // so it cannot keep updating the label.
                    if (timer != null) {
                        if (timer.isStart()) {
                            timer.pause();
                        }
                    }
                    timer = new CountDownTimerSupport(getHitBean.getCountDown(), 1000);
                    timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Keeps countDown in step with the timer. The prize dialog reads it
                            // when the label is tapped.
                            countDown = countDown - 1000;
                            tvPrizeCountDown.setText(String.format("%02d:%02d:%02d", millisUntilFinished / 1000 / 3600,
                                    millisUntilFinished / 1000 % 3600 / 60, millisUntilFinished / 1000 % 3600 % 60));
                        }

                        @Override
                        public void onFinish() {
                            tvPrizeCountDown.setVisibility(View.GONE);
                            timer.stop();
                            getHitRecord();
                            ScoreManager.getInstance().saveHitRecordBean(getActivity(), null);
                        }

                        @Override
                        public void onCancel() {
                            super.onCancel();
                        }
                    });
                    timer.start();
                    // The status is checked after the timer starts. For any status other than 1 or
                    // 2, the timer is stopped right away and the label is hidden.
                    if (getHitBean.getStatus() == 1) {
                        tvPrizeCountDown.setBackgroundResource(R.mipmap.ic_prize_flow);
                    } else if (getHitBean.getStatus() == 2) {
                        tvPrizeCountDown.setBackgroundResource(R.mipmap.ic_flow_get);
                    } else {
                        tvPrizeCountDown.setVisibility(View.GONE);
                        timer.stop();
                    }
                } else {
                    // No record: the label is hidden and the cached record is cleared, so
                    // ScoreManager holds no stale countdown.
                    tvPrizeCountDown.setVisibility(View.GONE);
                    ScoreManager.getInstance().saveHitRecordBean(getActivity(), null);
                }
            }

            @Override
            public void onError() {
                // A failed request only hides the label and leaves the cached record unchanged.
                tvPrizeCountDown.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取催单消息
     */
    private void getCuidan() {
        // Starts the request, then observes with the activity as lifecycle owner. Each delivery
        // first hides the banner. It then stops at the first order whose getCanSprint is true,
        // sets the text by status, stores that order and shows the banner. With a null or empty
        // list, or no order that can sprint, the banner stays hidden.
        exchangeBiddingViewModel.getBiddingList();
        exchangeBiddingViewModel.getBiddingListResult().observe(getActivity(), result -> {
            rlCuidan.setVisibility(View.GONE);
            if (result != null) {
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).getCanSprint()) {
                        rlCuidan.setVisibility(View.VISIBLE);
                        // Statuses 3 and 4 share one text. A status outside 1 to 6 leaves whatever
                        // text the label already had.
                        switch (result.get(i).getStatus()) {
                            case 1:
                                tvIndexCuidan.setText(String.format("%s发货订单信息正在录入中", result.get(i).getName()));
                                break;
                            case 2:
                                tvIndexCuidan.setText(String.format("%s发货订单信息正在核对中", result.get(i).getName()));
                                break;
                            case 3:
                            case 4:
                                tvIndexCuidan.setText(String.format("%s发货订单信息正在备货中", result.get(i).getName()));
                                break;
                            case 5:
                                tvIndexCuidan.setText(String.format("%s发货订单信息正在发货中", result.get(i).getName()));
                                break;
                            case 6:
                                tvIndexCuidan.setText(String.format("%s发货订单已发货", result.get(i).getName()));
                                break;
                        }
                        // The banner becomes visible only in the same pass that assigns
                        // exchangeOrderBean, so the rl_cuidan click sees the order shown.
                        exchangeOrderBean = result.get(i);
                        rlCuidan.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 事件处理
     *
     * @param view 按钮控件
     */
    @OnClick({R.id.iv_mine_add, R.id.tv_reload, R.id.tv_prize_count_down, R.id.fl_search,
            R.id.rl_new_user_welfare, R.id.iv_clock_in, R.id.iv_card_collect, R.id.iv_zero_bidding, R.id.rl_cuidan, R.id.tv_draw_card})
    public void onclick(View view) {
        //防止快速点击
        if (FastClickUtil.isFastClick(view.getId())) {
            // FastClickUtil judges rapid repeat taps by view id. Those taps end here, before the
            // click sound or any navigation.
            return;
        }
        // Every accepted click plays the click sound before its branch runs.
        MediaPlayerUtil.playMusic(getContext(), R.raw.click);
        switch (view.getId()) {
            case R.id.fl_search:
                StatisticsHelper.onEvent(getContext(), "index_search");
                toLinkPageNormal(SearchActivity.class);
                break;
            // Clock-in needs a logged-in user. Otherwise showLoginDialog opens LoginActivity.
            case R.id.iv_clock_in:
                if (SpUser.checkLogin()) {
                    StatisticsHelper.onEvent(getContext(), "index_search");
                    toLinkPageNormal(ClockInActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            // The zoom animation is applied right after the page starts, so it replaces the
            // default transition for that launch.
            case R.id.rl_new_user_welfare:
                if (getActivity() != null) {
                    StatisticsHelper.onEvent(getContext(), "index_new_user");
                    toLinkPageNormal(NewWelfareActivity.class);
                    getActivity().overridePendingTransition(R.anim.anim_zoom_in, R.anim.anim_zoom_out);
                }
                break;
            case R.id.iv_card_collect:
                if (SpUser.checkLogin()) {
                    StatisticsHelper.onEvent(getContext(), "index_card_collect");
                    toLinkPageNormal(CardCollectActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            // Works only when ads are on and the user is logged in. In any other case the tap does
            // nothing and no login prompt appears.
            case R.id.iv_mine_add:
                //请求网络上报接口
                if (AdConfig.OPEN_AD) {
                    if (SpUser.checkLogin()) {
                        DialogUtil.showSimpleAlertDialog(getActivity(), R.mipmap.ic_get_coin_title, "大量金币",
                                R.mipmap.ic_coin_71px, "立即获取", true,
                                o -> {
                                    // A random score is added locally first, then reported through
                                    // addScore. The loop dialog shows the value cast to int, so
                                    // 12.7 shows as 12.
                                    double score = ScoreManager.getInstance().addRandomScore(getActivity());
                                    ScoreModel.getInstance().addScore(getContext(), ScoreModel.ID_ADD_SCORE_4,
                                            String.valueOf(score), ScoreModel.TYPE_SCORE_1, getHitBean ->
                                                    DialogUtil.showLoopDialog((BaseActivity) getContext(), (int) (score), false));
                                });
                    }
                }
                break;
            // Sends the type query again. The main skeleton is not shown again, so the error block
            // stays until the observer's next result.
            case R.id.tv_reload:
                //数据加载失败之后点击重新加载
                queryType();
                break;
            case R.id.rl_cuidan:
                // Uses the order stored by the bidding observer. The banner is visible only after
                // that order has been set.
                ZeroBiddingOrderActivity.Companion.start(getActivity(), exchangeOrderBean.getId(), exchangeOrderBean.getTypeId());
                break;
            // Fetches the hit record again, then replaces its countdown with the local countDown
            // so the dialog shows the time left now. The reward score is fixed at 100.00. A null
            // record or an error shows nothing.
            case R.id.tv_prize_count_down:
                StatisticsHelper.onEvent(getContext(), "ten_critical_hit_float_click");
                ScoreModel.getInstance().getHitRecord(getContext(), new CommonCallBack<GetHitBean>() {
                    @Override
                    public void onCallBack(GetHitBean getHitBean) {
                        if (getHitBean == null) {
                            return;
                        }
                        getHitBean.setCountDown(countDown);
                        ScoreBean scoreBean = new ScoreBean();
                        scoreBean.setRewardScore(100.00);
                        DialogUtil.showCriticalPrizeDialog(getActivity(), getHitBean, scoreBean, false, score -> {
                            // The dialog reports a score. Below 3 it opens the share page.
                            // Otherwise it opens the receive page for this record, with source tag
                            // "critical".
                            if (score < 3) {
                                toLinkPageNormal(ShareActivity.class);
                            } else {
                                ZeroBiddingReceiveActivity.start(getContext(), getHitBean.getId(), getHitBean.getName(),
                                        getHitBean.getImg(), getHitBean.getTypeId(), "critical");
                            }
                        });
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            // Like clock-in, zero bidding needs a login and otherwise opens LoginActivity.
            case R.id.iv_zero_bidding:
                if (SpUser.checkLogin()) {
                    toLinkPageNormal(ZeroBiddingActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            // No login check here, unlike the other feature entries.
            case R.id.tv_draw_card:
                toLinkPageNormal(CardComposeActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 查询游戏首页福利接口
     */
    private void queryType() {
        // Builds the request map. appId comes from the platform id in ConfigManager.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        //广告关闭时华为渠道替换appId
        if (APP.HeHeBox == ConfigManager.app) {
            // For one specific app config with ads off and a matching channel name, the platform
            // id is replaced with the fixed value "25".
            if (!AdConfig.OPEN_AD && TextUtils.equals("huawei", ChannelHelper.getChannel(getContext()))) {
                map.put("appId", "25");
            }
        }
        // The result arrives only through the observer that initResponseListener registered.
        mIndexViewModel.getWelfareType(map);
    }

    /**
     * 处理Model请求数据
     */
    private void initResponseListener() {
        //游戏首页福利导航
        mIndexViewModel.getWelfareTypeResult().observe(this, result -> {
            //无论任何加载结果，都隐藏骨架屏
            hideSkeletonScreen();
            // Success clears the error block if it is showing, stores the list and rebuilds the
            // tabs and pages. Failure shows the error block and drops the second skeleton, but
            // only when nothing has loaded before.
            if (result != null) {
                // Activity and view checks run inside try blocks, so a torn-down host cannot make
                // the observer throw.
                try {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (mLl404 != null) {
                            if (mLl404.getVisibility() == View.VISIBLE) {
                                mLl404.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //初始化游戏福利导航
                mTypeList = result;
                // The pager is rebuilt on every non-null result, so a reload swaps in fresh
                // adapters.
                setViewPager(result);
            } else {
                try {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (mLl404 != null) {
                            // A null mTypeList is also treated as empty, so it also shows the
                            // error block.
                            if (mTypeList == null || mTypeList.size() == 0) {
                                hideSkeletonScreen2();
                                mLl404.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化页卡列表
     */
    private void setViewPager(List<Type> result) {
        // A null or empty list returns without touching the views, so any previous pages and tabs
        // stay in place.
        if (result != null && result.size() != 0) {
            //初始化左侧Tab
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(requireContext());
            mRvTab.setLayoutManager(mLinearLayoutManager);
            IndexVerticalTabAdapter mIndexTypeAdapter = new IndexVerticalTabAdapter(result);
            mRvTab.setAdapter(mIndexTypeAdapter);
            //初始化右侧ViewPager
            mViewPager.setOffscreenPageLimit(result.size());
            // Swiping is turned off, so only tab clicks move the pager and the page callback below
            // follows them.
            mViewPager.setUserInputEnabled(false);
            mViewPager.setAdapter(new IndexTabAdapter(requireActivity(), result, false));
            //ViewPager切换监听
            mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Marks the tab for the selected page. This also runs for programmatic
                    // setCurrentItem calls from tab clicks.
                    mIndexTypeAdapter.setCheck(position);
                    try {
                        // The scroll is posted so it runs after the current layout pass. The inner
                        // null check covers a view cleared before the post runs.
                        mRvTab.post(() -> {
                            if (mRvTab != null) {
                                mRvTab.smoothScrollToPosition(position);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //Tab点击监听
            mIndexTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    mIndexTypeAdapter.setCheck(position);
                    // Setting the page fires onPageSelected, so the tab is marked and scrolled
                    // once more through that path.
                    mViewPager.setCurrentItem(position);
                    mRvTab.post(new Runnable() {
                        @Override
                        public void run() {
                            mRvTab.smoothScrollToPosition(position);
                        }
                    });
                }
            });
        }
    }

    /**
     * 隐藏骨架屏
     */
    private void hideSkeletonScreen() {
        // A null check is needed because the type observer can call this before showSkeletonScreen
        // has created the skeleton.
        if (mSkeleton != null) {
            mSkeleton.hide();
        }
    }

    /**
     * 隐藏二次抽奖骨架屏
     */
    private void hideSkeletonScreen2() {
        if (mSkeleton2 != null) {
            mSkeleton2.hide();
        }
    }

    /**
     * 隐藏新人福利骨架屏
     */
    private void hideSkeletonScreenTitle() {
        if (mViewSkeletonTitle != null) {
            mSkeletonTitle.hide();
        }
    }

    /**
     * 展示骨架屏
     */
    private void showSkeletonScreen() {
        // The existing main and second skeletons are hidden before binding new ones, so repeated
        // calls do not stack placeholders.
        hideSkeletonScreen();
        hideSkeletonScreen2();
        // All three skeletons use static layouts without shimmer.
        mSkeleton = Skeleton.bind(mViewSkeleton)
                .load(R.layout.skeleton_index_vertical)
                .shimmer(false)
                .show();
        mSkeleton2 = Skeleton.bind(mViewSkeleton2)
                .load(R.layout.skeleton_welfare_vertical)
                .shimmer(false)
                .show();
        mSkeletonTitle = Skeleton.bind(mViewSkeletonTitle)
                .load(R.layout.skeleton_index_title)
                .shimmer(false)
                .show();
    }

    /**
     * 查询用户新人福利领取状态
     */
    private void getNewcomerWelfareStatus() {
        // Any response or error removes the title skeleton, and a null bean changes nothing else.
        // Status -1 and any unlisted status keep the welfare entry and hide card collect. Statuses
        // 1 and 2 do the opposite. Each branch also writes the cached flag that init reads next
        // time.
        WelfareModel.getInstance().getNewcomerWelfareStatus(getContext(), new CommonCallBack<NewUserBean>() {
            @Override
            public void onCallBack(NewUserBean newUserBean) {
                hideSkeletonScreenTitle();
                if (newUserBean != null) {
                    // The status branches run inside a try block, so a view failure cannot break
                    // the callback. Each view is still null-checked on its own.
                    try {
                        //奖励未领取
                        if (newUserBean.getStatus() == -1) {
                            //缓存
                            SpNewUser.saveNewUserWelfare(true);
                            if (rlNewUserWelfare != null) {
                                // Status -1 shows the entry without a countdown and caches true,
                                // so the next init checks the status again.
                                rlNewUserWelfare.setVisibility(View.VISIBLE);
                            }
                            if (ivCardCollect != null) {
                                ivCardCollect.setVisibility(View.GONE);
                            }
                            if (tvCountDown != null) {
                                tvCountDown.setVisibility(View.GONE);
                            }
                        } else if (newUserBean.getStatus() == 1) {
                            //奖励已领取
                            //缓存
                            SpNewUser.saveNewUserWelfare(false);
                            // Status 1 caches false, so later inits skip this request. Card
                            // collect then replaces the welfare entry.
                            if (rlNewUserWelfare != null) {
                                rlNewUserWelfare.setVisibility(View.GONE);
                            }
                            if (ivCardCollect != null) {
                                ivCardCollect.setVisibility(View.VISIBLE);
                            }
                            if (tvCountDown != null) {
                                tvCountDown.setVisibility(View.VISIBLE);
                            }
                        } else if (newUserBean.getStatus() == 2) {
                            //新人降级
                            //缓存
                            SpNewUser.saveNewUserWelfare(false);
                            // Status 2 takes the same branch as status 1: it caches false, hides
                            // the entry and shows card collect.
                            if (rlNewUserWelfare != null) {
                                rlNewUserWelfare.setVisibility(View.GONE);
                            }
                            if (ivCardCollect != null) {
                                ivCardCollect.setVisibility(View.VISIBLE);
                            }
                            if (tvCountDown != null) {
                                tvCountDown.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //新人未领取
                            //缓存
                            SpNewUser.saveNewUserWelfare(true);
                            // Any other status also caches true and shows the entry, and it also
                            // starts the welfare countdown from the bean.
                            if (rlNewUserWelfare != null) {
                                rlNewUserWelfare.setVisibility(View.VISIBLE);
                            }
                            if (ivCardCollect != null) {
                                ivCardCollect.setVisibility(View.GONE);
                            }
                            //初始化倒计时
                            initCountDownNewWelfare(newUserBean.getCountDown());
                            // The countdown label is shown only after its timer has started.
                            if (tvCountDown != null) {
                                tvCountDown.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError() {
                hideSkeletonScreenTitle();
            }
        });
    }

    /**
     * 倒计时进度
     *
     * @param count 总时间毫秒
     */
    private void initCountDownNewWelfare(int count) {
        // count is in milliseconds and ticks come every second. For example, 5400000 ms shows
        // "剩余时间:01:30:00".
        timerNewWelfare = new CountDownTimerSupport(count, 1000);
        timerNewWelfare.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCountDown != null) {
                    tvCountDown.setText(String.format("剩余时间:%02d:%02d:%02d", millisUntilFinished / 1000 / 3600,
                            millisUntilFinished / 1000 % 3600 / 60, millisUntilFinished / 1000 % 3600 % 60));
                }
            }

            @Override
            public void onFinish() {
                if (tvCountDown != null) {
                    // On finish the text is set to zero explicitly, so the label ends at 00:00:00
                    // whatever the last tick showed.
                    tvCountDown.setText("剩余时间:00:00:00");
                }
            }
        });
        timerNewWelfare.start();
    }

    /**
     * Every resume re-requests the fragment draw, draw info, hit record and bidding list, and
     * rechecks the draw-card entry, all before calling super.onResume.
     */
    @Override
    public void onResume() {
        //朋友抽福利
        getLastExchangeFragment();
        //欧气大奖
        getLastDrawInfo();
        //辟邪
        getHitRecord();
        //催单
        getCuidan();
        showDrawCard();
        super.onResume();
    }

    /**
     * Unregisters from EventBus and stops all three timers, so no callback writes into this
     * fragment's views after it is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        if (timer != null) {
            timer.stop();
        }
        if (timerFragment != null) {
            timerFragment.stop();
        }
        if (timerNewWelfare != null) {
            timerNewWelfare.stop();
        }
        super.onDestroy();
    }

    /**
     * 显示登录弹窗
     */
    private void showLoginDialog() {
        // Every login-gated click lands here, and it opens LoginActivity directly rather than
        // showing a dialog.
        LoginActivity.start(getActivity());
    }

    /**
     * 新人福利状态刷新
     *
     * @param event 回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewUserWelfareEvent(NewUserWelfareEvent event) {
        //判断用户是否领取了新人福利
        getNewcomerWelfareStatus();
    }

    /**
     * 悬浮数据刷新
     *
     * @param event 回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetFloatEvent event) {
        //欧气大奖
        getLastDrawInfo();
        //朋友抽福利
        getLastExchangeFragment();
    }

    /**
     * 隐藏二次福利骨架屏
     *
     * @param event 回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(HideFirstWelfareSkeletonEvent event) {
        // Only the second welfare skeleton is hidden. The main and title skeletons have their own
        // paths.
        hideSkeletonScreen2();
    }

    /**
     * 刷新流水
     *
     * @param event 回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFlowEvent(RefreshFlowEvent event) {
        // Restarts the hit-record request, which replaces the countdown timer.
        getHitRecord();
    }

    /**
     * Set after the first report and never reset, so this instance reports the fragment-draw show
     * event at most once.
     */
    private boolean isReportIndexFloatShowDrawFragment;

    /**
     * 游戏首页浮动控件展示统计
     */
    private void reportIndexFloatShowDrawFragment() {
        // Without a context, nothing is reported and the flag stays false, so a later call can
        // still report.
        if (getContext() == null) {
            return;
        }
        // Makes the repeated calls from every resume and refresh a no-op once the event has been
        // sent.
        if (isReportIndexFloatShowDrawFragment) {
            return;
        }
        isReportIndexFloatShowDrawFragment = true;
        StatisticsHelper.onEvent(getContext(), "index_float_show_draw_fragment");
    }

    /**
     * Set after the first report and never cleared, so the go-draw show event is also reported at
     * most once per fragment instance.
     */
    private boolean isReportIndexFloatShowGoDraw;

    /**
     * 游戏首页浮动控件展示统计
     */
    final void reportIndexFloatShowGoDraw() {
        if (getContext() == null) {
            return;
        }
        // The check is skipped without a context, so the flag is set only after a report can
        // actually be sent.
        if (isReportIndexFloatShowGoDraw) {
            return;
        }
        isReportIndexFloatShowGoDraw = true;
        StatisticsHelper.onEvent(getContext(), "index_float_show_go_draw");
    }

    /**
     * Only ever shows the entry and never hides it. A stored show count above 2, such as 3, makes
     * it visible.
     */
    private void showDrawCard() {
        // The stored count is not read again once the entry is already visible.
        if (mTvDrawCard.getVisibility() != View.VISIBLE) {
            int showTimes = SpCardCompose.getDrawCardShowTimes();
            if (showTimes > 2) {
                mTvDrawCard.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 弹窗指引去合成
     *
     * @param event 回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideComposeCard(GuideCardComposeEvent event) {
        // Saves the open-dialog flag, makes the draw-card entry visible whatever the show count,
        // and then opens the compose entrance dialog.
        SpCardCompose.setOpenCardComposeDialog(true);
        mTvDrawCard.setVisibility(View.VISIBLE);
        CardComposeDialogUtil.showEntranceDialog(getContext());
    }
}
