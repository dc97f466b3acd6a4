/*
 * Drives the home screen. On layout it registers for EventBus events and binds an IndexViewModel
 * whose welfare-type list builds the tabs and pager through IndexTabHelper. Skeleton placeholders
 * cover the screen until that list or the new-user welfare status arrives. Each resume, and each
 * ResetFloatEvent, re-queries the last exchange fragment and the last draw, which appear as a
 * floating countdown and an animated SVGA entry. Click handlers route to other screens and gate
 * some behind SpUser.checkLogin. Two countdown timers and one-shot statistics flags are fragment
 * state kept across these callbacks.
 */
package com.pritania.core.index;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pritania.util.ThreadHelper;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseFragment;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.activity.FragmentCompoundActivity;
import com.pritania.activity.OneLineActivity;
import com.pritania.activity.RankingActivity;
import com.pritania.cache.new_user.SpNewUser;
import com.pritania.common.ScoreManager;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.core.card_compose.activity.CardComposeActivity;
import com.pritania.core.card_compose.cache.SpCardCompose;
import com.pritania.core.card_compose.event.GuideCardComposeEvent;
import com.pritania.core.card_compose.util.CardComposeDialogUtil;
import com.pritania.core.clock_in.ClockInActivity;
import com.pritania.core.new_user_welfare.NewWelfareActivity;
import com.pritania.core.search.SearchActivity;
import com.pritania.core.zero_bidding.ZeroBiddingActivity;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.LastDrawInfoBean;
import com.pritania.entity.LastExchangeFragmentBean;
import com.pritania.entity.NewUserBean;
import com.pritania.entity.Type;
import com.pritania.event.EventBusHelper;
import com.pritania.event.HideFirstWelfareSkeletonEvent;
import com.pritania.event.NewUserWelfareEvent;
import com.pritania.event.ResetFloatEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.login.LoginActivity;
import com.pritania.model.FragmentModel;
import com.pritania.model.ScoreModel;
import com.pritania.model.WelfareModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.CommonUtil;
import com.pritania.util.DesensitizationUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.GlideRoundTransform;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends BaseFragment {

    @BindView(R.id.ll_404)
    LinearLayout mLl404;
    @BindView(R.id.tv_draw_card)
    TextView mTvDrawCard;

    /**
     * 首页左上角金币数
     */
    @BindView(R.id.tv_main_coin_num)
    TextView tvCoinNum;
    @BindView(R.id.rl_new_user_welfare)
    RelativeLayout rlNewUserWelfare;
    @BindView(R.id.tv_new_user_welfare_count_down)
    TextView tvCountDown;
    @BindView(R.id.iv_one_line)
    ImageView ivCardCollect;
    @BindView(R.id.iv_clock_in)
    ImageView mIvClockIn;
    @BindView(R.id.tv_marquee)
    TextView mTvMarquee;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tv_draw_fragment)
    TextView tvDrawFragment;
    @BindView(R.id.svga_go_draw)
    SVGAImageView svgaGoDraw;
    @BindView(R.id.fl_search)
    FrameLayout mFlSearch;
    @BindView(R.id.svga_puzzle_piece)
    SVGAImageView svgaPuzzlePiece;
    @BindView(R.id.iv_mine_add)
    ImageView ivMineAdd;
    @BindView(R.id.v_skeleton)
    View mViewSkeleton;
    @BindView(R.id.v_skeleton2)
    View mViewSkeleton2;
    @BindView(R.id.v_skeleton_title)
    View mViewSkeletonTitle;

    /**
     * Scoped to this fragment through ViewModelProvider(this). init creates it before
     * initResponseListener and queryType, which both use it.
     */
    private IndexViewModel mIndexViewModel;
    /**
     * Holds the last non-null type list. The observer reads it to decide whether a failed query
     * should show the 404 page or keep the existing tabs.
     */
    private List<Type> mTypeList = new ArrayList<>();

    /**
     * Skeleton handles are replaced on every showSkeletonScreen call, and the hide helpers check
     * them for null first.
     */
    private SkeletonScreen mSkeleton;
    private SkeletonScreen mSkeleton2;
    private SkeletonScreen mSkeletonTitle;
    /**
     * Counts down the fragment-exchange float. It is replaced on each response, and the previous
     * timer is stopped first, so only one timer writes tvDrawFragment.
     */
    private CountDownTimerSupport timerFragment;


    @Override
    protected int getLayout() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initLayout() {
        init();
    }

    /**
     * Runs once per layout. initResponseListener is called before queryType so the observer is in
     * place when the type result is posted.
     */
    private void init() {
        EventBusHelper.register(this);
        mLoadingDialog = new LoadingDialog(getActivity());
        mIndexViewModel = new ViewModelProvider(this).get(IndexViewModel.class);

        // With ads off, search turns INVISIBLE and keeps its space in the layout. Clock-in and the
        // add icon turn GONE and collapse.
        if (!AdConfig.OPEN_AD) {
            mFlSearch.setVisibility(View.INVISIBLE);
            mTvMarquee.setVisibility(View.GONE);
            mIvClockIn.setVisibility(View.GONE);
            ivMineAdd.setVisibility(View.GONE);
        } else {
            mFlSearch.setVisibility(View.VISIBLE);
            mIvClockIn.setVisibility(View.VISIBLE);
        }

        //首页左上角金币数显示
        tvCoinNum.setText(String.valueOf(SpScore.getScore()));
        MyApplication.setWelfareScoreTv(tvCoinNum);

        initResponseListener();
        queryType();

        //初始化时，显示骨架屏
        showSkeletonScreen();
        // The title skeleton stays up until the welfare status callback hides it. Users not
        // flagged as new skip that request, so it is hidden at once.
        if (SpNewUser.isNewUserWelfare()) {
            //新人福利
            getNewcomerWelfareStatus();
        } else {
            hideSkeletonScreenTitle();
        }

        //滚动
        initMarquee();
    }

    /**
     * Created in init and cancelled when the type result arrives.
     */
    LoadingDialog mLoadingDialog;

    /**
     * 获取兑换信息
     */
    private void getLastExchangeFragment() {
        // The reply decides among three displays: a day count, a live HH:MM:SS countdown with the
        // puzzle animation, or nothing. A null reply leaves the views untouched.
        FragmentModel.getInstance().getLastExchangeFragment(getActivity(), new CommonCallBack<LastExchangeFragmentBean>() {
            @Override
            public void onCallBack(LastExchangeFragmentBean bean) {
                if (bean == null) return;
                // Branches use 86,400,000 ms as the boundary. A value of exactly 86,400,000
                // matches neither condition and falls to the final else, as does zero or a
                // negative value.
                if (bean.getCountDown() > 86400000L) {
                    //时间差大于24小时，显示剩余天数
                    tvDrawFragment.setText("剩余天数:" + (int) Math.floor(bean.getCountDown() / 1000 / 60 / 60 / 24) + "天");
                    tvDrawFragment.setVisibility(View.VISIBLE);
                    reportIndexFloatShowDrawFragment();
                } else if (bean.getCountDown() < 86400000L && bean.getCountDown() > 0) {
                    //时间差小于24小时，显示倒计时 - 如果时间差大于0的话
                    tvDrawFragment.setVisibility(View.VISIBLE);
                    svgaPuzzlePiece.setVisibility(View.VISIBLE);
                    // Stops the old timer so that repeated resumes do not leave two timers ticking
                    // into the same TextView.
                    if (timerFragment != null) {
                        timerFragment.stop();
                    }
                    // The total is the remaining milliseconds and the tick interval is 1000 ms.
                    timerFragment = new CountDownTimerSupport(bean.getCountDown(), 1000);
                    timerFragment.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits whole seconds into hours, minutes and seconds. For example,
                            // 3,725,000 ms is 3,725 s, which gives 1 h, then 125 s gives 2 min,
                            // then 5 s, so the text reads 01:02:05.
                            tvDrawFragment.setText(String.format("%02d:%02d:%02d", (millisUntilFinished / 1000) / 3600, ((millisUntilFinished / 1000) % 3600) / 60, ((millisUntilFinished / 1000) % 3600) % 60));
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends, both the text and the puzzle animation are
                            // hidden until the next response shows them again.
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
                    tvDrawFragment.setVisibility(View.VISIBLE);
                    reportIndexFloatShowDrawFragment();
                } else {
                    //其余情况，不显示
                    tvDrawFragment.setVisibility(View.INVISIBLE);
                }

                // The listener is reattached on every reply in all three branches. It captures
                // this bean, so a tap uses the newest pid and type.
                tvDrawFragment.setOnClickListener(new OnFastClickListener(requireContext()) {
                    @Override
                    public void onViewClick(View v) {
                        if (getActivity() == null) {
                            return;
                        }
                        FragmentCompoundActivity.start(getActivity(), bean.getPid(), bean.getType(), "");
                        StatisticsHelper.onEvent(getActivity(), "click_index_float_draw_fragment");
                    }
                });
            }

            @Override
            public void onError() {
                // A failed request removes the float entirely. The null check covers a reply that
                // arrives when the view is not bound.
                if (tvDrawFragment != null) {
                    tvDrawFragment.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 查询最新一条开奖信息
     */
    private void getLastDrawInfo() {
        // Fetches the latest draw and shows it as a looping SVGA animation with the prize image
        // swapped in. Tapping it opens the ranking for that queue.
        FragmentModel.getInstance().getLastDrawInfo(new CommonCallBack<LastDrawInfoBean>() {
            @Override
            public void onCallBack(LastDrawInfoBean bean) {
                if (bean == null) return;
                if (getContext() == null) return;
                // Glide is given the application context, so the background request is not tied to
                // the fragment's lifecycle.
                final Context appContext = getContext().getApplicationContext();
                // submit().get() blocks until the bitmap is decoded, and Glide refuses that call
                // on the main thread, so the load runs on a new worker thread.
                new Thread(() -> {
                    RequestOptions options;
                    Bitmap bitmap;
                    try {
                        // Both branches share these options: automatic disk caching and a
                        // GlideRoundTransform with radius 4.
                        options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new GlideRoundTransform(4));
                        // Type 2 uses a bundled mipmap, while every other type loads the image
                        // from bean.getImg().
                        if (bean.getType() == 2) {
                            bitmap = Glide
                                    .with(appContext)
                                    .asBitmap()
                                    .load(R.mipmap.ic_sign_in_money)
                                    .apply(options)
                                    .submit()
                                    .get();
                        } else {
                            bitmap = Glide
                                    .with(appContext)
                                    .asBitmap()
                                    .load(bean.getImg())
                                    .apply(options)
                                    .submit()
                                    .get();
                        }
                        // Parsing the asset and touching views must happen on the UI thread, so
                        // the decoded bitmap is handed back through ThreadHelper.
                        ThreadHelper.runOnUiThread(() -> {
                            SVGAParser parser = new SVGAParser(IndexFragment.this.getActivity());
                            parser.decodeFromAssets("welfare_go_draw.svga", new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                    if (svgaGoDraw != null) {
                                        svgaGoDraw.setVisibility(View.VISIBLE);
                                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                        // The bitmap replaces the animation's image slot keyed
                                        // "img_2017". The result is wrapped with the parsed entity
                                        // in an SVGADrawable.
                                        dynamicEntity.setDynamicImage(bitmap, "img_2017");
                                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                                        svgaGoDraw.setImageDrawable(drawable);
                                        // A loop count of 0 makes the SVGA player repeat the
                                        // animation indefinitely.
                                        svgaGoDraw.setLoops(0);
                                        svgaGoDraw.startAnimation();

                                        // Reports the impression at most once per fragment
                                        // instance, guarded by isReportIndexFloatShowGoDraw.
                                        reportIndexFloatShowGoDraw();

                                        svgaGoDraw.setOnClickListener(new OnFastClickListener(requireContext()) {
                                            @Override
                                            public void onViewClick(View v) {
                                                if (getActivity() == null) {
                                                    return;
                                                }
                                                RankingActivity.start(getActivity(), bean.getQueueId(), bean.getPid());
                                                StatisticsHelper.onEvent(getActivity(), "click_index_float_go_draw");
                                            }
                                        });
                                    }
                                }

                                // Parse failures are ignored, and the view keeps whatever state it
                                // had before.
                                @Override
                                public void onError() {

                                }
                            }, error -> {

                            });
                        });
                    } catch (ExecutionException e) {
                        // A failed or interrupted image load only prints the stack trace. The
                        // worker thread ends and the float is not shown.
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();
            }

            @Override
            public void onError() {
                // A failed draw query hides the animated float. Any exception from the view is
                // caught and printed.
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
     * One ButterKnife handler serves all listed views. It dispatches on the view id after a
     * per-view fast-click check.
     */
    @OnClick({R.id.tv_reload, R.id.tv_marquee,
            R.id.iv_clock_in, R.id.tv_main_coin_num, R.id.rl_new_user_welfare, R.id.iv_one_line,
            R.id.fl_search, R.id.tv_draw_card, R.id.iv_card_collect})
    public void onclick(View view) {
        // Debounces by view id and returns before the click sound plays, so rapid repeat taps do
        // nothing at all.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(getContext(), R.raw.click);
        switch (view.getId()) {
            case R.id.tv_draw_card:
                toLinkPageNormal(CardComposeActivity.class);
                break;
            case R.id.fl_search:
                StatisticsHelper.onEvent(getContext(), "index_search");
                toLinkPageNormal(SearchActivity.class);
                break;
            case R.id.iv_card_collect:
                // Logged-out users are sent to LoginActivity instead of the target screen. The
                // same gate applies to clock-in and one-line.
                if (SpUser.checkLogin()) {
                    toLinkPageNormal(ZeroBiddingActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.iv_clock_in:
                if (SpUser.checkLogin()) {
                    StatisticsHelper.onEvent(getContext(), "index_clock_in");
                    toLinkPageNormal(ClockInActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.rl_new_user_welfare:
                if (getActivity() == null) {
                    return;
                }
                StatisticsHelper.onEvent(getContext(), "index_new_user");
                toLinkPageNormal(NewWelfareActivity.class);
                // Called right after starting the activity, so the zoom animations replace the
                // default transition for that launch.
                getActivity().overridePendingTransition(R.anim.anim_zoom_in, R.anim.anim_zoom_out);
                break;
            case R.id.iv_one_line:
                if (SpUser.checkLogin()) {
                    StatisticsHelper.onEvent(getContext(), "index_one_line");
                    toLinkPageNormal(OneLineActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.tv_main_coin_num:
                // Only acts when ads are on and the user is logged in. Otherwise a tap on the coin
                // count does nothing.
                if (AdConfig.OPEN_AD && SpUser.checkLogin()) {
                    DialogUtil.showSimpleAlertDialog(getActivity(),
                            R.mipmap.ic_get_coin_title, "大量金币", R.mipmap.ic_coin_71px,
                            "立即获取", true, obj -> {
                                // The random amount is sent to the server as a string. Once the
                                // server replies, the dialog shows it cast to int; for example,
                                // 12.7 is shown as 12.
                                double showNum = ScoreManager.getInstance().addRandomScore(getActivity());
                                ScoreModel.getInstance().addScore(getContext(),
                                        ScoreModel.ID_ADD_SCORE_4, String.valueOf(showNum), ScoreModel.TYPE_SCORE_1, bean -> {
                                            DialogUtil.showLoopDialog(getContext(), (int) showNum, false);
                                        });
                            });
                }
                break;

            case R.id.tv_marquee:
                toLinkPageNormal(ExchangeDetailActivity.class);
                break;

            // Re-runs the type query. The observer hides the 404 page when a list comes back.
            case R.id.tv_reload:
                queryType();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one long ticker string from seven entries and starts it scrolling. Tapping it opens
     * ExchangeDetailActivity.
     */
    private void initMarquee() {
        if (mTvMarquee == null) return;
        StringBuilder stringBuilder = new StringBuilder();
        String[] ss = {"萌熊伴侣", "阿斯顿马丁-金", "战令典藏进阶卡", "荣耀水晶", "孙悟空-全息碎影", "浪客战士", "精英手册豪华版"};

        // The second list is used when Constant.IS_SKIN is false, and the first list otherwise.
        if (!Constant.IS_SKIN) {
            ss = new String[]{
                    "iPhone13 Pro",
                    "SK-II 臻致铂金套装",
                    "iPad Pro",
                    "iPad Pro",
                    "Phone13",
                    "米家空气净化器",
                    "京东购物卡 ¥2000",
                    "Apple Watch Series 7",
                    "HUAWEI 50 Pro",
                    "小米笔记本 Pro X14",
                    "MacBook Pro 新款",
                    "米家扫地机器人2",
                    "戴森吹风机Supersonic HD08",
                    "戴森套装hs01自动美发造型器",
                    "飞天茅台 53度 500ml",
                    "HUAWEI 50 Pro",
                    "iPhone12 Pro Max",
            };
        }

        // Reads indexes 0 to 6 only. Both arrays hold at least seven entries, so the later entries
        // of the longer list never appear.
        for (int i = 0; i <= 6; i++) {
            // Each entry gets a fresh id from CommonUtil.genUid, passed through
            // DesensitizationUtils.getShowName before formatting.
            stringBuilder.append(String.format("恭喜用户%s成功兑换 %s    ", DesensitizationUtils.getShowName(CommonUtil.genUid()), ss[i]));
        }
        mTvMarquee.setVisibility(View.VISIBLE);
        mTvMarquee.setText(stringBuilder.toString());
        // Android runs TextView marquee scrolling only while the view is selected or focused, so
        // these calls set both.
        mTvMarquee.setFocusable(true);
        mTvMarquee.setFocusableInTouchMode(true);
        mTvMarquee.setSelected(true);
        mTvMarquee.requestFocus();
        mTvMarquee.requestFocusFromTouch();
        // Replaces any click listener the view already had, so taps on the ticker go through
        // OnFastClickListener.
        mTvMarquee.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                toLinkPageNormal(ExchangeDetailActivity.class);
            }
        });
    }


    /**
     * Sends the platform id as appId. The result arrives only through the observer set up in
     * initResponseListener.
     */
    private void queryType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        mIndexViewModel.getWelfareType(map);
    }

    private void initResponseListener() {

        // The lambda parameter shadows the field of the same name, so this.mTypeList below is the
        // field.
        mIndexViewModel.getWelfareTypeResult().observe(this, mTypeList -> {
            hideSkeletonScreen();
            if (mLoadingDialog != null) {
                mLoadingDialog.cancel();
            }
            // A non-null list clears the 404 page, replaces the stored list, and rebuilds the tabs
            // with a new IndexTabHelper each time.
            if (mTypeList != null) {
                try {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (mLl404 != null && mLl404.getVisibility() == View.VISIBLE) {
                            mLl404.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.mTypeList = mTypeList;
                new IndexTabHelper(requireActivity(), mTypeList, false).init(mTabLayout, mViewPager);
            } else {
                try {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        // The 404 page appears only if no list was ever loaded (the field is null
                        // or empty). A failed reload after a success keeps the existing tabs.
                        if (mLl404 != null && (this.mTypeList == null || this.mTypeList.size() == 0)) {
                            hideSkeletonScreen2();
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
     * 隐藏骨架屏
     */
    private void hideSkeletonScreen() {
        // Null check is needed because showSkeletonScreen hides before the first skeleton is ever
        // bound.
        if (mSkeleton != null) {
            mSkeleton.hide();
        }
    }

    private void hideSkeletonScreen2() {
        if (mSkeleton2 != null) {
            mSkeleton2.hide();
        }
    }

    private void hideSkeletonScreenTitle() {
        if (mViewSkeletonTitle != null) {
            mSkeletonTitle.hide();
        }
    }

    /**
     * 显示骨架屏
     */
    private void showSkeletonScreen() {
        // Old skeletons are hidden before new ones are bound, so a replaced handle is not left on
        // screen.
        hideSkeletonScreen();
        hideSkeletonScreen2();
        mSkeleton = Skeleton.bind(mViewSkeleton).load(R.layout.skeleton_index).shimmer(false).show();
        mSkeleton2 = Skeleton.bind(mViewSkeleton2).load(R.layout.skeleton_welfare).shimmer(false).show();
        mSkeletonTitle = Skeleton.bind(mViewSkeletonTitle).load(R.layout.skeleton_index_title).shimmer(false).show();
    }

    //新人福利状态
    private void getNewcomerWelfareStatus() {
        // Maps the status code to which entry shows. Status -1 shows welfare without a countdown,
        // 1 or 2 shows card collect, and anything else shows welfare with a countdown. The result
        // is saved to SpNewUser for the next init.
        WelfareModel.getInstance().getNewcomerWelfareStatus(getContext(), new CommonCallBack<NewUserBean>() {
            @Override
            public void onCallBack(NewUserBean bean) {
                // Runs before the null check, so the title skeleton goes away even when the reply
                // is empty.
                hideSkeletonScreenTitle();
                if (bean == null) {
                    return;
                }
                try {
                    if (bean.getStatus() == -1) {
                        //显示新手福利，无倒计时
                        SpNewUser.saveNewUserWelfare(true);
                        // Status -1 saves true, so the next init requests the status again.
                        if (rlNewUserWelfare != null) {
                            rlNewUserWelfare.setVisibility(View.VISIBLE);
                        }
                        if (ivCardCollect != null) {
                            ivCardCollect.setVisibility(View.GONE);
                        }
                        if (tvCountDown != null) {
                            tvCountDown.setVisibility(View.GONE);
                        }
                    } else if (bean.getStatus() == 1) {
                        //不显示新手福利，显示卡牌收集
                        //保存无新人福利
                        SpNewUser.saveNewUserWelfare(false);
                        // Statuses 1 and 2 behave the same. Saving false makes future inits skip
                        // this request and hide the title skeleton at once.
                        if (rlNewUserWelfare != null) {
                            rlNewUserWelfare.setVisibility(View.GONE);
                        }
                        if (ivCardCollect != null) {
                            ivCardCollect.setVisibility(View.VISIBLE);
                        }
                        if (tvCountDown != null) {
                            tvCountDown.setVisibility(View.VISIBLE);
                        }


                    } else if (bean.getStatus() == 2) {
                        //不显示新手福利，显示卡牌收集
                        //保存无新人福利
                        SpNewUser.saveNewUserWelfare(false);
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
                        //显示新手福利，不显示卡牌收集
                        //保存有新人福利
                        SpNewUser.saveNewUserWelfare(true);
                        // Any other status starts the welfare countdown from bean.getCountDown()
                        // before the countdown text is shown.
                        if (rlNewUserWelfare != null) {
                            rlNewUserWelfare.setVisibility(View.VISIBLE);
                        }
                        if (ivCardCollect != null) {
                            ivCardCollect.setVisibility(View.GONE);
                        }

                        //显示倒计时
                        initCountDownNewWelfare(bean.getCountDown());

                        // Statuses 1 and 2 also make this TextView visible, but this path starts
                        // no timer for it.
                        if (tvCountDown != null) {
                            tvCountDown.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while updating views is caught and printed, so a half-applied
                    // state can remain.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                hideSkeletonScreenTitle();
            }
        });
    }

    //初始化倒计时
    private void initCountDownNewWelfare(int second) {
        // The argument is passed straight in as the timer's total with a 1000 ms tick. Ticks
        // format the remaining time as HH:MM:SS, the same way the fragment timer does.
        timerNewWelfare = new CountDownTimerSupport(second, 1000);
        timerNewWelfare.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCountDown != null) {
                    tvCountDown.setText(String.format("%02d:%02d:%02d", (millisUntilFinished / 1000) / 3600, ((millisUntilFinished / 1000) % 3600) / 60, ((millisUntilFinished / 1000) % 3600) % 60));
                }
            }

            @Override
            public void onFinish() {
                // When the countdown finishes, the text stays visible and is pinned at 00:00:00.
                if (tvCountDown != null) {
                    tvCountDown.setText("00:00:00");
                }
            }
        });
        //启动倒计时
        timerNewWelfare.start();
    }

    //倒计时工具 新人福利
    private CountDownTimerSupport timerNewWelfare;

    /**
     * Delivered on the main thread, so the view updates in the callback chain start from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewUserWelfareEvent(NewUserWelfareEvent event) {
        getNewcomerWelfareStatus();
    }

    /**
     * Refreshes both floating entries, the same two queries that onResume runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetFloatEvent event) {
        getLastDrawInfo();
        getLastExchangeFragment();
    }

    @Override
    public void onDestroy() {
        // Stopping the timer ends its ticks into tvDrawFragment. Unregistering stops event
        // delivery to this destroyed fragment.
        if (timerFragment != null) {
            timerFragment.stop();
        }
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Opens LoginActivity directly and shows no dialog.
     */
    private void showLoginDialog() {
        LoginActivity.start(getActivity());
    }

    @Override
    public void onResume() {
        // Both floats are re-queried on every resume, so they reflect the server state after
        // returning from another screen.
        getLastExchangeFragment();
        getLastDrawInfo();
        showDrawCard();
        super.onResume();
    }

    private void showDrawCard() {
        // Shows the draw-card entry once the stored show count exceeds 2, that is 3 or more.
        // Nothing in this method hides it again.
        if (mTvDrawCard.getVisibility() != View.VISIBLE &&
                SpCardCompose.getDrawCardShowTimes() > 2) {
            mTvDrawCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One-shot flag per fragment instance. The impression event is sent at most once until the
     * fragment is recreated.
     */
    private boolean isReportIndexFloatShowDrawFragment;

    private void reportIndexFloatShowDrawFragment() {
        if (getContext() == null) {
            return;
        }
        if (isReportIndexFloatShowDrawFragment) {
            return;
        }
        isReportIndexFloatShowDrawFragment = true;
        StatisticsHelper.onEvent(getContext(), "index_float_show_draw_fragment");
    }

    /**
     * Same once-per-instance rule, applied to the go-draw animation impression.
     */
    private boolean isReportIndexFloatShowGoDraw;

    final void reportIndexFloatShowGoDraw() {
        if (getContext() == null) {
            return;
        }
        if (isReportIndexFloatShowGoDraw) {
            return;
        }
        isReportIndexFloatShowGoDraw = true;
        StatisticsHelper.onEvent(getContext(), "index_float_show_go_draw");
    }

    private void guide(boolean immediately) {
    }

    /**
     * Saves that the compose dialog was opened, reveals the draw-card entry, and shows the
     * entrance dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideComposeCard(GuideCardComposeEvent event) {
        SpCardCompose.setOpenCardComposeDialog(true);
        mTvDrawCard.setVisibility(View.VISIBLE);
        CardComposeDialogUtil.showEntranceDialog(getContext());
    }

    /**
     * Hides only the welfare skeleton. The index and title skeletons are left to their own
     * callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(HideFirstWelfareSkeletonEvent event) {
        hideSkeletonScreen2();
    }
}
