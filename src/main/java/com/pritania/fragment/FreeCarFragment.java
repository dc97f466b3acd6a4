/*
 * Runs a board game in which a car advances along 29 runway tiles, and offers coin and
 * activity-point exchanges. An advance costs a rewarded video ad when AdConfig.OPEN_AD is set, or
 * one use of a daily SpCar counter when it is not. The car position lives in carPosition and is
 * persisted through SPUtils before each run. runCarPosition slides the car by the pixel difference
 * between two grid positions. Those positions come from getCarLeftMargin and getCarTopMargin,
 * which scale the tile size measured by initMoveParameter. When the slide ends, the car is snapped
 * into place and the passed tile is painted; then either the money page opens (position 29) or
 * addActive plays the reward animation and awards activity. isCanClick locks input from the start
 * of a run until receiveMoney or the end of the reward animation.
 */
package com.pritania.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pritania.util.ThreadHelper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.BaseFragment;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.activity.H5Activity;
import com.pritania.activity.LuckyWheelActivity;
import com.pritania.activity.MoneyExchangeInfoActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.car.SpCar;
import com.pritania.cache.guide.SpGuide;
import com.pritania.common.ScoreManager;
import com.pritania.component.GuideFreeComponent;
import com.pritania.dialog.FreeCarRunNoticeDialog;
import com.pritania.event.LoginStatusEvent;
import com.pritania.event.MainTabCoverEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.login.LoginActivity;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.SVGACallBackImpls;
import com.pritania.util.AnimationUtil;
import com.pritania.util.CommonUtil;
import com.pritania.util.DesensitizationUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.widget.MyMarqueeView;
import com.pritania.widget.guideview.Guide;
import com.pritania.widget.guideview.GuideBuilder;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.user.SpUser;
import com.pritania.event.EventBusHelper;
import com.sw.basiclib.utils.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Most views are bound by ButterKnife, so every view access here assumes the layout from getLayout
 * is already bound.
 */
public class FreeCarFragment extends BaseFragment {

    /**
     * Shows marList; stopped in onStop and restarted in onResume if it is not flipping.
     */
    @BindView(R.id.marqueeView)
    MyMarqueeView mMarqueeView;
    /**
     * Hidden when ads are off; otherwise it pulses, and tapping it resets board progress after an
     * ad.
     */
    @BindView(R.id.ll_refresh_ball)
    LinearLayout mIvRefreshBall;

    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    @BindView(R.id.tv_score)
    TextView mTvScore;

    @BindView(R.id.tv_active)
    TextView mTvActive;

    @BindView(R.id.tv_active_cat)
    TextView mTvActiveCat;

    /**
     * Filled once in initLayout with 14 entries: 11 from the loop, one extra added when i == 5,
     * and two appended after the loop.
     */
    private List<String> marList = new ArrayList<>();
    /**
     * Tiles in path order, filled by initRunway; index j is the tile the car leaves when moving
     * from position j to j + 1. Painting code touches it only when it holds exactly 29 views.
     */
    private List<ImageView> ivRunways = new ArrayList<>();

    /**
     * First row, list indices 0 to 5.
     */
    @BindView(R.id.iv_free_one_1)
    ImageView ivRunway1;
    @BindView(R.id.iv_free_one_2)
    ImageView ivRunway2;
    @BindView(R.id.iv_free_one_3)
    ImageView ivRunway3;
    @BindView(R.id.iv_free_one_4)
    ImageView ivRunway4;
    @BindView(R.id.iv_free_one_5)
    ImageView ivRunway5;
    @BindView(R.id.iv_free_one_6)
    ImageView ivRunway6;

    /**
     * Second row, list indices 6 to 11.
     */
    @BindView(R.id.iv_free_two_1)
    ImageView ivRunway7;
    @BindView(R.id.iv_free_two_2)
    ImageView ivRunway8;
    @BindView(R.id.iv_free_two_3)
    ImageView ivRunway9;
    @BindView(R.id.iv_free_two_4)
    ImageView ivRunway10;
    @BindView(R.id.iv_free_two_5)
    ImageView ivRunway11;
    @BindView(R.id.iv_free_two_6)
    ImageView ivRunway12;

    /**
     * Third row, list indices 12 to 17.
     */
    @BindView(R.id.iv_free_three_1)
    ImageView ivRunway13;
    @BindView(R.id.iv_free_three_2)
    ImageView ivRunway14;
    @BindView(R.id.iv_free_three_3)
    ImageView ivRunway15;
    @BindView(R.id.iv_free_three_4)
    ImageView ivRunway16;
    @BindView(R.id.iv_free_three_5)
    ImageView ivRunway17;
    @BindView(R.id.iv_free_three_6)
    ImageView ivRunway18;

    /**
     * Fourth row, list indices 18 to 23.
     */
    @BindView(R.id.iv_free_four_1)
    ImageView ivRunway19;
    @BindView(R.id.iv_free_four_2)
    ImageView ivRunway20;
    @BindView(R.id.iv_free_four_3)
    ImageView ivRunway21;
    @BindView(R.id.iv_free_four_4)
    ImageView ivRunway22;
    @BindView(R.id.iv_free_four_5)
    ImageView ivRunway23;
    @BindView(R.id.iv_free_four_6)
    ImageView ivRunway24;

    /**
     * Fifth row has only five tiles, list indices 24 to 28, so the last position (29) has no tile
     * of its own.
     */
    @BindView(R.id.iv_free_five_1)
    ImageView ivRunway25;
    @BindView(R.id.iv_free_five_2)
    ImageView ivRunway26;
    @BindView(R.id.iv_free_five_3)
    ImageView ivRunway27;
    @BindView(R.id.iv_free_five_4)
    ImageView ivRunway28;
    @BindView(R.id.iv_free_five_5)
    ImageView ivRunway29;

    /**
     * Full-screen overlay that addActive fills with the reward SVGA and a bitmap loaded from
     * svgaActive.
     */
    @BindView(R.id.svga_free_active)
    SVGAImageView svgaFreeActive;

    @BindView(R.id.iv_free_car_active)
    SVGAImageView ivCarActive;

    /**
     * The car view that actually moves: its margins are rewritten for every position and it plays
     * either the idle or the moving SVGA.
     */
    @BindView(R.id.iv_free_car_to)
    SVGAImageView ivCarTo;

    /**
     * Fixed anchor whose layout margins are the base that getCarLeftMargin and getCarTopMargin add
     * their offsets to.
     */
    @BindView(R.id.iv_free_car)
    ImageView ivCar;

    /**
     * Bonus badges tied to positions 10, 16 and 22 in that order; each is greyed once the car
     * reaches its position.
     */
    @BindView(R.id.iv_free_double_active1)
    ImageView ivDoubleActive1;
    @BindView(R.id.iv_free_double_active2)
    ImageView ivDoubleActive2;
    @BindView(R.id.iv_free_double_active3)
    ImageView ivDoubleActive3;

    /**
     * Tips 1 to 3 belong to the three badges and tip 4 to clMoney; setTvShowActiveTipGone keeps at
     * most one visible.
     */
    @BindView(R.id.tv_show_active_tip1)
    TextView tvShowActiveTip1;
    @BindView(R.id.tv_show_active_tip2)
    TextView tvShowActiveTip2;
    @BindView(R.id.tv_show_active_tip3)
    TextView tvShowActiveTip3;
    @BindView(R.id.tv_show_active_tip4)
    TextView tvShowActiveTip4;

    /**
     * Only used to pick the amounts shown in the marquee.
     */
    private Random random = new Random();

    /**
     * SPUtils key under which carPosition is saved.
     */
    private static String CAR_POSITION = "car_position";
    /**
     * Stored values run 1 to 29 after a move, or 0 after a refresh; reaching 30 restarts the board
     * and moves to 1.
     */
    private int carPosition;
    /**
     * Pixel step sizes; zero means the tiles had not been measured yet, so initMoveParameter and
     * onResume retry until both are non-zero.
     */
    private int moveBottom = 0;
    private int moveRight = 0;
    /**
     * 15% of the tile width, measured together with moveRight.
     */
    private int moveRightAdd = 0;
    /**
     * Drawable shown inside the reward animation; getActive rewrites it, and addActive reads it
     * right after, on a background thread.
     */
    private int svgaActive = R.mipmap.ic_free_car_active_one;

    /**
     * One-shot guards for frame callbacks in addActive, so the activity award and the scale
     * animation fire once per play; both are reset in onFinished.
     */
    boolean runOne = true;
    boolean runScaleBox = true;

    @BindView(R.id.v_free_bg)
    View vFreeBg;

    /**
     * Cleared when a run starts; set again by receiveMoney or when the reward animation finishes.
     * While false, onViewClicked and marquee clicks do nothing.
     */
    boolean isCanClick = true;

    @BindView(R.id.cl_free_money)
    ConstraintLayout clMoney;

    @BindView(R.id.cl_active_info)
    ConstraintLayout clActiveInfo;

    @BindView(R.id.iv_free_car_down)
    SVGAImageView ivCarDown;

    @BindView(R.id.iv_free_car_left)
    SVGAImageView ivCarLeft;

    @BindView(R.id.iv_free_car_right)
    SVGAImageView ivCarRight;

    @BindView(R.id.iv_free_go)
    ImageView ivGo;

    /**
     * Static player for the engine sound of the current run; runCarPosition creates it and
     * releases it once the idle car animation is decoded after the slide.
     */
    private static MediaPlayer mediaPlayerCar;

    public static FreeCarFragment newInstance() {
        FreeCarFragment fragment = new FreeCarFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_free_car;
    }

    @Override
    protected void initLayout() {
        // Hands the score and activity TextViews to MyApplication, then asks it to refresh both
        // values.
        MyApplication.setFreeTakeScoreTv(mTvScore);
        MyApplication.updateScore();
        MyApplication.setTvActiveFreeTake(mTvActive);
        MyApplication.setTvActiveCat(mTvActiveCat);
        MyApplication.updateActive();

        initShowActiveTip();

        // Must run before initCarStartPosition, because tile painting skips the list unless it
        // already holds 29 views.
        initRunway();

        initTvShowActiveTipListener();

        // Restores the saved position, defaulting to 0. Tiles may not be measured yet here, which
        // leaves the step sizes at 0 and places the car at the anchor; onResume repeats the
        // placement in that case.
        carPosition = (int) SPUtils.get(CAR_POSITION, 0);
        initCarStartPosition(carPosition);

        // Builds 11 entries: sc is a random multiple of 10 from 10 to 500, shown with sc * 100
        // coins, e.g. nextInt giving 29 yields sc = 300 and 30000 coins. The fixed slogan is added
        // once, after the sixth entry.
        for (int i = 0; i <= 10; i++) {
            int sc = (random.nextInt(50) + 1) * 10;
            marList.add(String.format("用户%s用%d活跃度，兑换了%d金币", DesensitizationUtils.getShowName(CommonUtil.genUid()), sc, sc * 100));
            if (i == 5) {
                marList.add("七天轻松拿10000金币");
            }

        }
        // Appended entry uses fixed amounts rather than the ×100 rule used in the loop.
        marList.add(String.format("用户%s用%d活跃度，兑换了%d金币", DesensitizationUtils.getShowName(CommonUtil.genUid()), 300, 20000));
        marList.add("七天轻松拿10000金币");
        mMarqueeView.startWithList(marList);
        // Marquee taps open the exchange detail page, but not while a run is in progress.
        mMarqueeView.setOnItemClickListener((position, textView) -> {
            if (isCanClick) {
                toLinkPageNormal(ExchangeDetailActivity.class);
            }
        });
        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showBannerAd(getActivity(), mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
        }

        // Without ads the refresh button is hidden; with ads it and the money panel get a looping
        // scale animation.
        if (!AdConfig.OPEN_AD) {
            mIvRefreshBall.setVisibility(View.INVISIBLE);
        } else {
            mIvRefreshBall.setAnimation(AnimationUtil.scaleBox());
            clMoney.setAnimation(AnimationUtil.scaleBox());
        }
    }

    /**
     * Gives the three badge tips the same HTML text with a highlighted span; tip 4 keeps whatever
     * text the layout gives it.
     */
    private void initShowActiveTip() {
        tvShowActiveTip1.setText(Html.fromHtml("到达即可领取<br/><font color='#FFEE00'>双倍活跃度</font>奖励"));
        tvShowActiveTip2.setText(Html.fromHtml("到达即可领取<br/><font color='#FFEE00'>双倍活跃度</font>奖励"));
        tvShowActiveTip3.setText(Html.fromHtml("到达即可领取<br/><font color='#FFEE00'>双倍活跃度</font>奖励"));
    }

    /**
     * Toggles the tip numbered type and hides every other tip; type 0 hides all. Example: with tip
     * 2 gone, type 2 shows it; tapping badge 2 again takes the else branch and hides it.
     */
    private void setTvShowActiveTipGone(int type) {
        if (tvShowActiveTip1.getVisibility() == View.GONE && type == 1) {
            tvShowActiveTip1.setVisibility(View.VISIBLE);
        } else {
            tvShowActiveTip1.setVisibility(View.GONE);
        }

        if (tvShowActiveTip2.getVisibility() == View.GONE && type == 2) {
            tvShowActiveTip2.setVisibility(View.VISIBLE);
        } else {
            tvShowActiveTip2.setVisibility(View.GONE);
        }

        if (tvShowActiveTip3.getVisibility() == View.GONE && type == 3) {
            tvShowActiveTip3.setVisibility(View.VISIBLE);
        } else {
            tvShowActiveTip3.setVisibility(View.GONE);
        }

        if (tvShowActiveTip4.getVisibility() == View.GONE && type == 4) {
            tvShowActiveTip4.setVisibility(View.VISIBLE);
        } else {
            tvShowActiveTip4.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each badge to its tip number, and the money panel to tip 4; OnFastClickListener wraps
     * each handler.
     */
    private void initTvShowActiveTipListener() {
        ivDoubleActive1.setOnClickListener(new OnFastClickListener(getContext()) {
            @Override
            public void onViewClick(View v) {
                setTvShowActiveTipGone(1);
            }
        });

        ivDoubleActive2.setOnClickListener(new OnFastClickListener(getContext()) {
            @Override
            public void onViewClick(View v) {
                setTvShowActiveTipGone(2);
            }
        });

        ivDoubleActive3.setOnClickListener(new OnFastClickListener(getContext()) {
            @Override
            public void onViewClick(View v) {
                setTvShowActiveTipGone(3);
            }
        });

        clMoney.setOnClickListener(new OnFastClickListener(getContext()) {
            @Override
            public void onViewClick(View v) {
                setTvShowActiveTipGone(4);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Activity activity = getActivity();
        // The marquee is only stopped while the hosting activity is still alive.
        if (activity != null && !activity.isDestroyed()) {
            if (mMarqueeView != null) {
                mMarqueeView.stopFlipping();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMarqueeView != null) {
            if (!mMarqueeView.isFlipping()) {
                mMarqueeView.startWithList(marList);
            }
        }
        // Retries placement when the step sizes were still zero, which happens when initLayout ran
        // before the tiles had a size.
        if (moveBottom == 0 || moveRight == 0) {
            initCarStartPosition(carPosition);
        }
        // The first-time guide for this page runs only once the general guide flag is set and this
        // page's own flag is not; a tab cover event is posted before the guide appears.
        if (SpGuide.isGuide()) {
            if (!SpGuide.isGuideFree()) {
                EventBusHelper.post(new MainTabCoverEvent(0));
                showGuideFree();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({2131233601, 2131231784, 2131232701, 2131233806, 2131233384, 2131231783, 2131231768, 2131231767,
            2131231765, 2131231764, 2131231769, 2131231770, 2131231771, 2131231293})
    public void onViewClicked(View view) {
        // Drops repeated taps on the same view id, then every tap while a run is in progress, and
        // hides all tips before dispatching.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        if (!isCanClick) {
            return;
        }
        setTvShowActiveTipGone(0);
        switch (view.getId()) {
            case R.id.iv_free_go_choujiang:
                toLinkPageNormal(LuckyWheelActivity.class);
                break;
            // Only enforces login; a logged-in tap does nothing more here.
            case R.id.ll_current_active:
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                break;
            // Tapping the car or any arrow advances only when ads are enabled: a notice dialog,
            // then a rewarded video, and the step happens in onReward.
            case R.id.iv_free_car_left:
            case R.id.iv_free_car_right:
            case R.id.iv_free_car_down:
            case R.id.iv_free_car_to:
                if (AdConfig.OPEN_AD) {
                    DialogUtil.showCarRunNoticeDialog(getActivity().getSupportFragmentManager(), "", "", new FreeCarRunNoticeDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            MediaPlayerUtil.showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {

                                @Override
                                public void onReward() {
                                    // Advance rule shared by every path: from 29 the counter
                                    // reaches 30, so the board is repainted as new via
                                    // initCarStartPosition(0), and the car then runs from 0 to 1.
                                    carPosition += 1;
                                    if (carPosition >= 30) {
                                        initCarStartPosition(0);
                                        carPosition = 1;
                                    }
                                    // Saved before the animation starts, so the new position
                                    // survives even if the page is left mid-run.
                                    SPUtils.put(CAR_POSITION, carPosition);
                                    runCarPosition(carPosition);
                                }
                            });
                        }
                    });
                }
                break;
            // Main go button: login is required, then the step costs either a rewarded video or
            // one daily use.
            case R.id.iv_free_go:
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }

                if (AdConfig.OPEN_AD) {
                    MediaPlayerUtil.showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            carPosition += 1;
                            if (carPosition >= 30) {
                                initCarStartPosition(0);
                                carPosition = 1;
                            }
                            SPUtils.put(CAR_POSITION, carPosition);
                            runCarPosition(carPosition);
                        }
                    });
                } else {
                    // Without ads each step consumes one SpCar use; at zero uses a toast is shown
                    // and the car stays put.
                    if (SpCar.getCarTimes() < 1) {
                        ToastUtil.show("今天次数用完了哦，明天再来吧~");
                        return;
                    }
                    SpCar.reduceTimes();
                    carPosition += 1;
                    if (carPosition >= 30) {
                        initCarStartPosition(0);
                        carPosition = 1;
                    }
                    SPUtils.put(CAR_POSITION, carPosition);
                    runCarPosition(carPosition);
                }


                break;
            case R.id.ll_refresh_ball:
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                // Refresh needs login, a confirm dialog and a rewarded video; it then resets to 0
                // and repositions the car without a run animation or reward.
                DialogUtil.showCarRunNoticeDialog(getActivity().getSupportFragmentManager(), "刷新后会重置当前进度哦", "刷新", new FreeCarRunNoticeDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        MediaPlayerUtil.showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                            @Override
                            public void onReward() {
                                carPosition = 0;
                                SPUtils.put(CAR_POSITION, carPosition);
                                initCarStartPosition(0);
                            }
                        });
                    }
                });
                break;
            case R.id.tv_get_strategy:
                // Logs a statistics event, then opens the in-app web page.
                StatisticsHelper.onEvent(getContext(), "get_strategy");
                startActivity(new Intent(getContext(), H5Activity.class).putExtra(H5Activity.KEY_URL, "http://www.promo-site.example/static/html/activity/index.html#/pages/index/index_new"));
                break;
            case R.id.tv_active_exchange_score:
                activeToScore();
                break;
            case R.id.tv_score_exchange_active:
                scoreToActive();
                break;
            default:
                break;
        }
    }

    /**
     * Converts coins into 10 activity points at a price set by current activity: below 70 costs
     * 1000, below 120 costs 1500, below 170 costs 2000, below 220 costs 2500, otherwise 3000.
     * Example: activity 150 needs 2000 coins.
     */
    private void scoreToActive() {
        if (!SpUser.checkLogin()) {
            showLoginDialog();
            return;
        }

        int needScore = 1000;
        if (SpActive.getActive() < 70) {
            needScore = 1000;
        } else if (SpActive.getActive() < 120) {
            needScore = 1500;
        } else if (SpActive.getActive() < 170) {
            needScore = 2000;
        } else if (SpActive.getActive() < 220) {
            needScore = 2500;
        } else {
            needScore = 3000;
        }

        // Too few coins shows an information dialog only; otherwise a confirm dialog offers the
        // exchange.
        if (ScoreManager.getInstance().getScore() < needScore) {
            DialogUtil.showFreeDialog(getContext(), String.format("金币达到%d后才可兑换成活跃", needScore), "知道了", mBtnCancel -> {
            });
        } else {
            String content = String.format("确定使用%d金币兑换10活跃吗", needScore);
            int score = needScore;
            DialogUtil.showFreeDialog(getContext(), content, "确认兑换", btnOk -> {

                // Balance is checked again on confirm, since it can change while the dialog is
                // open.
                if (ScoreManager.getInstance().getScore() < score) {
                    ToastUtil.show(String.format("金币达到%d后才可兑换成活跃度", score));
                    return;
                }
                // Activity is added only inside the callback of the coin consumption, and the
                // result dialog follows the activity call.
                ScoreModel.getInstance().consumeScore(getActivity(), "1", String.valueOf(score), score1 -> ActiveModel.getInstance()
                        .addActiveCheckLogin(getActivity(), ActiveModel.TYPE_ACTIVE_SCORE_EXCHANGE, 10, true, activeBean -> DialogUtil.showActiveLoopDialog(getContext(), 10)));
            });
        }
    }

    /**
     * Converts activity into 1000 coins at an activity price set by current coins: below 7000
     * costs 10, below 8500 costs 15, below 9500 costs 30, otherwise 50. Example: 8000 coins means
     * 15 activity.
     */
    private void activeToScore() {
        if (!SpUser.checkLogin()) {
            showLoginDialog();
            return;
        }

        int needActive = 10;
        if (ScoreManager.getInstance().getScore() < 7000) {
            needActive = 10;
        } else if (ScoreManager.getInstance().getScore() < 8500) {
            needActive = 15;
        } else if (ScoreManager.getInstance().getScore() < 9500) {
            needActive = 30;
        } else {
            needActive = 50;
        }

        if (SpActive.getActive() < needActive) {
            DialogUtil.showFreeDialog(getContext(), String.format("活跃度达到%d后才可兑换成金币", needActive), "知道了", mBtnCancel -> {
            });
        } else {
            String content = String.format("确定使用%d活跃度兑换1000金币吗", needActive);
            int active = needActive;
            DialogUtil.showFreeDialog(getContext(), content, "确认兑换", btnOk -> {

                // Activity is checked again on confirm, since it can change while the dialog is
                // open.
                if (SpActive.getActive() < active) {
                    ToastUtil.show(String.format("活跃度达到%d后才可兑换成金币", active));
                    return;
                }
                // The activity call runs first with the exchange type; coins are added in its
                // callback, and the dialog shows the reward amount the coin call reports.
                ActiveModel.getInstance()
                        .addActiveCheckLogin(getActivity(), ActiveModel.TYPE_SCORE_ACTIVE_EXCHANGE, active, false, activeBean -> ScoreModel.getInstance()
                        .addScore(getActivity(), ScoreModel.ID_ADD_SCORE_4, "1000", ScoreModel.TYPE_SCORE_ACTIVE_EXCHANGE, scoreBean -> DialogUtil.showLoopDialog((BaseActivity) getContext(), (int) scoreBean.getRewardScore(), false)));
            });
        }
    }

    /**
     * Places the car at a position with no slide: measures the step sizes, paints the tiles,
     * starts the idle SVGA looping, sets the margins and shows the arrow for the next step. Used
     * on start, on resume, on refresh and when the board restarts after 29.
     */
    private void initCarStartPosition(int position) {
        initMoveParameter();
        initRunwayFinish(position);

        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets(getCarName(position), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                ivCarTo.setVideoItem(svgaVideoEntity);
                ivCarTo.setVisibility(View.VISIBLE);
                ivCarTo.setLoops(0);
                ivCarTo.startAnimation();
            }

            @Override
            public void onError() {
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NonNull List<File> list) {

            }
        });
        // Margins are applied at once, while the SVGA decode above finishes asynchronously.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCarTo.getLayoutParams();

        // getCarName only returns the two idle file names, so the comparison decides whether
        // moveRightAdd is added to the left margin.
        if (getCarName(position).equals("free_car_carmoveone.svga")) {
            layoutParams.setMargins(getCarLeftMargin(position) + moveRightAdd, getCarTopMargin(position), layoutParams.rightMargin, layoutParams.bottomMargin);
        } else {
            layoutParams.setMargins(getCarLeftMargin(position), getCarTopMargin(position), layoutParams.rightMargin, layoutParams.bottomMargin);
        }
        ivCarTo.setLayoutParams(layoutParams);

        // Arrows must be cleared first, because setArrowDirection only ever makes one visible.
        setArrowGone();
        setArrowDirection(position);
    }

    /**
     * Animates one step to position: locks input, posts a tab cover event, starts two sounds,
     * swaps to the moving SVGA and slides the car by the margin difference between position - 1
     * and position. Example: step to 6 gives dx = 4·moveRight − 4·moveRight = 0 and dy =
     * 2·moveBottom − moveBottom, a move down one row.
     */
    private void runCarPosition(int position) {
        isCanClick = false;
        EventBusHelper.post(new MainTabCoverEvent(0));

        // MediaPlayer.create can return null, so start and the later release are both guarded.
        mediaPlayerCar = MediaPlayer.create(getActivity(), R.raw.car_run);
        if (mediaPlayerCar != null) {
            mediaPlayerCar.start();
        }

        MediaPlayerUtil.playMusic(getContext(), R.raw.free_car_run);

        initMoveParameter();
        float toXDelta;
        float toYDelta;
        int toLeftLength = 0;
        int toTopLength = 0;

        // Position 0 has no previous cell, so the slide distance stays zero.
        if (position > 0) {
            toLeftLength = getCarLeftMargin(position) - getCarLeftMargin(position - 1);
            toTopLength = getCarTopMargin(position) - getCarTopMargin(position - 1);
        }
        toXDelta = toLeftLength;
        toYDelta = toTopLength;
        setArrowGone();

        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets(getRunCarName(position), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {

                ivCarTo.setVideoItem(videoItem);
                ivCarTo.setVisibility(View.VISIBLE);
                ivCarTo.setLoops(0);
                ivCarTo.startAnimation();
            }

            @Override
            public void onError() {
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NonNull List<File> list) {

            }
        });


        // A TranslateAnimation only draws the view shifted for 1000 ms; the real layout is updated
        // in onAnimationEnd, otherwise the car would jump back.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, toXDelta, 0, toYDelta);
        translateAnimation.setDuration(1000);
        ivCarTo.startAnimation(translateAnimation);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the finished translation before moving the margins, so the offset is not
                // applied twice.
                ivCarTo.clearAnimation();
                SVGAParser parser = new SVGAParser(getContext());
                parser.decodeFromAssets(getCarName(position), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                        ivCarTo.setVideoItem(videoItem);
                        ivCarTo.setVisibility(View.VISIBLE);
                        ivCarTo.setLoops(0);
                        ivCarTo.startAnimation();
                        if (mediaPlayerCar != null) {
                            mediaPlayerCar.release();
                            mediaPlayerCar = null;
                        }
                    }

                    @Override
                    public void onError() {
                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(@NonNull List<File> list) {

                    }
                });

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCarTo.getLayoutParams();
                if (getCarName(position).equals("free_car_carmoveone.svga")) {
                    layoutParams.setMargins(getCarLeftMargin(position) + moveRightAdd, getCarTopMargin(position), layoutParams.rightMargin, layoutParams.bottomMargin);
                } else {
                    layoutParams.setMargins(getCarLeftMargin(position), getCarTopMargin(position), layoutParams.rightMargin, layoutParams.bottomMargin);
                }

                ivCarTo.setLayoutParams(layoutParams);

                setArrowDirection(position);
                // Paints only the tile just passed and greys a badge if this position owns one.
                initRunwayFinishStep(position);

                // Position 29 ends the board and unlocks input in receiveMoney; every other
                // position unlocks when addActive's animation finishes.
                if (position == 29) {
                    receiveMoney();
                } else {
                    addActive(position);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


    }

    /**
     * Runs once; the order of the adds defines the tile index that painting and getActive rely on.
     */
    private void initRunway() {
        if (ivRunways.isEmpty()) {
            ivRunways.add(ivRunway1);
            ivRunways.add(ivRunway2);
            ivRunways.add(ivRunway3);
            ivRunways.add(ivRunway4);
            ivRunways.add(ivRunway5);
            ivRunways.add(ivRunway6);
            ivRunways.add(ivRunway7);
            ivRunways.add(ivRunway8);
            ivRunways.add(ivRunway9);
            ivRunways.add(ivRunway10);
            ivRunways.add(ivRunway11);
            ivRunways.add(ivRunway12);
            ivRunways.add(ivRunway13);
            ivRunways.add(ivRunway14);
            ivRunways.add(ivRunway15);
            ivRunways.add(ivRunway16);
            ivRunways.add(ivRunway17);
            ivRunways.add(ivRunway18);
            ivRunways.add(ivRunway19);
            ivRunways.add(ivRunway20);
            ivRunways.add(ivRunway21);
            ivRunways.add(ivRunway22);
            ivRunways.add(ivRunway23);
            ivRunways.add(ivRunway24);
            ivRunways.add(ivRunway25);
            ivRunways.add(ivRunway26);
            ivRunways.add(ivRunway27);
            ivRunways.add(ivRunway28);
            ivRunways.add(ivRunway29);
        }
    }

    /**
     * Step sizes come from the first tile: a 100×80 px tile gives moveBottom = 72 (90% of the
     * height), moveRight = 100 and moveRightAdd = 15. Before layout the width and height are 0, so
     * the values stay 0 and the next call tries again.
     */
    private void initMoveParameter() {
        if (moveBottom == 0 || moveRight == 0) {
            moveBottom = (int) (Math.round(ivRunway1.getHeight()) * 0.9);
            moveRight = Math.round(ivRunway1.getWidth());
            moveRightAdd = (int) (Math.round(ivRunway1.getWidth()) * 0.15);
        }
    }

    /**
     * Unlocks input, posts tab cover event 2 and opens the money exchange page with argument 1.
     */
    private void receiveMoney() {
        isCanClick = true;
        EventBusHelper.post(new MainTabCoverEvent(2));

        MoneyExchangeInfoActivity.start(getActivity(), 1);
    }

    /**
     * Shows the arrow for the next step, matching the zig-zag from the margin tables: right from
     * 1–4, 13–16 and 25–28; left from 7–10 and 19–22; down from 0, 5, 6, 11, 12, 17, 18, 23 and
     * 24; none at 29.
     */
    private void setArrowDirection(int i) {
        if (i == 29) {
            setArrowGone();
            return;
        }
        if ((i >= 1 && i < 5) || (i >= 13 && i < 17) || (i >= 25)) {
            ivCarRight.setVisibility(View.VISIBLE);
        } else if ((i >= 7 && i < 11) || (i >= 19 && i < 23)) {
            ivCarLeft.setVisibility(View.VISIBLE);
        } else {
            ivCarDown.setVisibility(View.VISIBLE);
        }
    }

    private void setArrowGone() {
        if (ivCarRight.getVisibility() != View.GONE) {
            ivCarRight.setVisibility(View.GONE);
        }
        if (ivCarLeft.getVisibility() != View.GONE) {
            ivCarLeft.setVisibility(View.GONE);
        }
        if (ivCarDown.getVisibility() != View.GONE) {
            ivCarDown.setVisibility(View.GONE);
        }
    }

    /**
     * For i > 0 marks tiles 0 to i − 1 finished with their row's icon, e.g. i = 8 paints indices
     * 0–5 with icon 1 and 6–7 with icon 3. For i == 0 restores every tile to its row's unfinished
     * background with a transparent image.
     */
    private void initRunwayFinish(int i) {

        initDoubleActive(i);
        if (i > 0 && ivRunways.size() == 29) {
            for (int j = 0; j < i; j++) {
                ivRunways.get(j).setBackgroundResource(R.mipmap.ic_free_car_road_finish);

                if (j <= 5) {
                    ivRunways.get(j).setImageResource(R.mipmap.ic_free_active1);
                } else if (j <= 11) {
                    ivRunways.get(j).setImageResource(R.mipmap.ic_free_active3);
                } else if (j <= 17) {
                    ivRunways.get(j).setImageResource(R.mipmap.ic_free_active5);
                } else if (j <= 23) {
                    ivRunways.get(j).setImageResource(R.mipmap.ic_free_active7);
                } else {
                    ivRunways.get(j).setImageResource(R.mipmap.ic_free_active9);
                }
            }
        } else if (i == 0 && ivRunways.size() == 29) {
            for (int j = 0; j < 29; j++) {
                ivRunways.get(j).setImageResource(R.color.transparent);

                if (j <= 5) {
                    ivRunways.get(j).setBackgroundResource(R.mipmap.ic_free_car_road_one);
                } else if (j <= 11) {
                    ivRunways.get(j).setBackgroundResource(R.mipmap.ic_free_car_road_three);
                } else if (j <= 17) {
                    ivRunways.get(j).setBackgroundResource(R.mipmap.ic_free_car_road_five);
                } else if (j <= 23) {
                    ivRunways.get(j).setBackgroundResource(R.mipmap.ic_free_car_road_seven);
                } else {
                    ivRunways.get(j).setBackgroundResource(R.mipmap.ic_free_car_road_nine);
                }
            }
        }
    }

    /**
     * Sets all three badges for a restored position: from 22 all grey, from 16 the first two, from
     * 10 the first, otherwise none. Pulse animations are added only when none is attached, so an
     * existing pulse is not restarted.
     */
    private void initDoubleActive(int i) {
        if (i >= 22) {
            ivDoubleActive1.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive2.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive3.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive1.clearAnimation();
            ivDoubleActive2.clearAnimation();
            ivDoubleActive3.clearAnimation();
        } else if (i >= 16) {
            ivDoubleActive1.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive2.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive3.setBackgroundResource(R.mipmap.ic_free_car_double_active);

            ivDoubleActive1.clearAnimation();
            ivDoubleActive2.clearAnimation();
            if (ivDoubleActive3.getAnimation() == null) {
                ivDoubleActive3.setAnimation(AnimationUtil.scaleBox());
            }

        } else if (i >= 10) {
            ivDoubleActive1.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive2.setBackgroundResource(R.mipmap.ic_free_car_double_active);
            ivDoubleActive3.setBackgroundResource(R.mipmap.ic_free_car_double_active);

            ivDoubleActive1.clearAnimation();
            if (ivDoubleActive2.getAnimation() == null) {
                ivDoubleActive2.setAnimation(AnimationUtil.scaleBox());
            }
            if (ivDoubleActive3.getAnimation() == null) {
                ivDoubleActive3.setAnimation(AnimationUtil.scaleBox());
            }
        } else {
            ivDoubleActive1.setBackgroundResource(R.mipmap.ic_free_car_double_active);
            ivDoubleActive2.setBackgroundResource(R.mipmap.ic_free_car_double_active);
            ivDoubleActive3.setBackgroundResource(R.mipmap.ic_free_car_double_active);

            if (ivDoubleActive1.getAnimation() == null) {
                ivDoubleActive1.setAnimation(AnimationUtil.scaleBox());
            }
            if (ivDoubleActive2.getAnimation() == null) {
                ivDoubleActive2.setAnimation(AnimationUtil.scaleBox());
            }
            if (ivDoubleActive3.getAnimation() == null) {
                ivDoubleActive3.setAnimation(AnimationUtil.scaleBox());
            }
        }
    }

    /**
     * Single-step version, called on arrival; only positions 10, 16 and 22 change a badge.
     */
    private void initDoubleActiveStep(int i) {

        if (i == 22) {
            ivDoubleActive3.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive3.clearAnimation();
        } else if (i == 16) {
            ivDoubleActive2.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive2.clearAnimation();
        } else if (i == 10) {
            ivDoubleActive1.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive1.clearAnimation();
        }
    }

    /**
     * Paints just the tile at index i − 1, e.g. arriving at 7 marks index 6 with the second row's
     * icon 3.
     */
    private void initRunwayFinishStep(int i) {

        initDoubleActiveStep(i);

        if (i > 0 && ivRunways.size() == 29) {

            ivRunways.get(i - 1).setBackgroundResource(R.mipmap.ic_free_car_road_finish);
            if (i - 1 <= 5) {
                ivRunways.get(i - 1).setImageResource(R.mipmap.ic_free_active1);
            } else if (i - 1 <= 11) {
                ivRunways.get(i - 1).setImageResource(R.mipmap.ic_free_active3);
            } else if (i - 1 <= 17) {
                ivRunways.get(i - 1).setImageResource(R.mipmap.ic_free_active5);
            } else if (i - 1 <= 23) {
                ivRunways.get(i - 1).setImageResource(R.mipmap.ic_free_active7);
            } else {
                ivRunways.get(i - 1).setImageResource(R.mipmap.ic_free_active9);
            }

        }
    }

    /**
     * Left margin is the anchor margin plus a column count times moveRight. Columns run
     * 0,0,1,2,3,4,4,4 for positions 0–7, then 3,2,1 for 8–10 and 0 for 11–13, repeating the
     * pattern up to 29 at column 4. Example: anchor 20 px, moveRight 100, position 9 → 220.
     */
    private int getCarLeftMargin(int i) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCar.getLayoutParams();
        int leftMargin = layoutParams.leftMargin;
        int add;
        switch (i) {
            case 5:
            case 6:
            case 7:
                add = moveRight * 4;
                break;
            case 2:
                add = moveRight * 1;
                break;
            case 3:
                add = moveRight * 2;
                break;
            case 4:
                add = moveRight * 3;
                break;
            case 10:
                add = moveRight * 1;
                break;
            case 9:
                add = moveRight * 2;
                break;
            case 8:
                add = moveRight * 3;
                break;
            case 14:
                add = moveRight * 1;
                break;
            case 15:
                add = moveRight * 2;
                break;
            case 16:
                add = moveRight * 3;
                break;
            case 17:
            case 18:
            case 19:
                add = moveRight * 4;
                break;
            case 22:
                add = moveRight * 1;
                break;
            case 21:
                add = moveRight * 2;
                break;
            case 20:
                add = moveRight * 3;
                break;
            case 26:
                add = moveRight * 1;
                break;
            case 27:
                add = moveRight * 2;
                break;
            case 28:
                add = moveRight * 3;
                break;
            case 29:
                add = moveRight * 4;
                break;
            default:
                add = moveRight * 0;
                break;
        }


        return leftMargin + add;
    }

    /**
     * Top margin is the anchor margin plus a row count times moveBottom. Position 0 is row 0, 1–5
     * row 1, 6 row 2, 7–11 row 3, and so on to 25–29 at row 9. Example: moveBottom 72, position 12
     * → anchor + 288.
     */
    private int getCarTopMargin(int i) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCar.getLayoutParams();
        int topMargin = layoutParams.topMargin;
        int add;
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                add = moveBottom * 1;
                break;
            case 6:
                add = moveBottom * 2;
                break;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                add = moveBottom * 3;
                break;
            case 12:
                add = moveBottom * 4;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                add = moveBottom * 5;
                break;
            case 18:
                add = moveBottom * 6;
                break;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                add = moveBottom * 7;
                break;
            case 24:
                add = moveBottom * 8;
                break;
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                add = moveBottom * 9;
                break;
            default:
                add = moveBottom * 0;
        }
        topMargin = topMargin + add;


        return topMargin;
    }

    private void showLoginDialog() {
        // Opens the login screen; the callback posts a LoginStatusEvent.
        LoginActivity.start(getActivity(), () -> EventBusHelper.post(new LoginStatusEvent()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * px = dp × densityDpi / 160, e.g. 10 dp at 480 dpi gives 30 px.
     */
    public float convertDpToPixel(float dp, Context mContext) {
        Resources resources = mContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Inverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
     */
    public float convertPixelsToDp(float px, Context mContext) {
        Resources resources = mContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    public void addActive(int position) {
        // Loads the reward image off the main thread, then plays the reward animation on the UI thread
        new Thread(() -> {
            try {
                // Called for its side effect of setting svgaActive before the bitmap load below;
                // the amount itself is computed again when it is awarded.
                getActive(position);
                RequestOptions options = new RequestOptions().override(100, 100).fitCenter();
                // submit().get() blocks until the image is decoded, which is why this runs on a
                // separate thread.
                Bitmap bitmap = Glide.with(MyApplication.getAppContext()).asBitmap().load(svgaActive).apply(options).submit().get();
                // SVGA decoding and every view change must happen on the UI thread.
                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(getContext());
                    parser.decodeFromAssets("free_active.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            // Puts the loaded bitmap into the animation's "picnum" slot, so the
                            // overlay shows the amount image.
                            dynamicEntity.setDynamicImage(bitmap, "picnum");
                            SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                            svgaFreeActive.setImageDrawable(drawable);
                            vFreeBg.setVisibility(View.VISIBLE);
                            EventBusHelper.post(new MainTabCoverEvent(1));
                            svgaFreeActive.setVisibility(View.VISIBLE);
                            // Plays once, so onFinished fires and unlocks input.
                            svgaFreeActive.setLoops(1);
                            svgaFreeActive.startAnimation();
                            svgaFreeActive.setCallback(new SVGACallBackImpls() {
                                @Override
                                public void onStep(int i, double v) {
                                    // Frame hooks: sounds at frames 10 and 68, a scale pulse on
                                    // the activity panel at frame 90, and the award at frame 105.
                                    if (i == 10) {
                                        MediaPlayerUtil.playMusic(getContext(), R.raw.free_car_get_prize3);
                                    }

                                    if (i == 68) {
                                        MediaPlayerUtil.playMusic(getContext(), R.raw.free_car_get_prize);
                                    }

                                    if (i == 90 && runScaleBox) {
                                        runScaleBox = false;
                                        clActiveInfo.startAnimation(AnimationUtil.scaleBoxOne());
                                    }

                                    // The guard limits the award to once per play; the amount is
                                    // recomputed from position and a sound plays when the award
                                    // callback returns.
                                    if (i == 105 && runOne) {
                                        runOne = false;
                                        ActiveModel.getInstance()
                                                .addActiveCheckLogin(getActivity(), ActiveModel.TYPE_ACTIVE_MINE_VIDEO, getActive(position), true, activeBean -> MediaPlayerUtil.playMusic(getContext(), R.raw.free_car_get_prize2));
                                    }
                                }

                                @Override
                                public void onPause() {
                                    super.onPause();
                                }

                                @Override
                                public void onFinished() {
                                    // Undoes the overlay, posts tab cover event 2, resets the
                                    // guards and ends the lock set by runCarPosition.
                                    super.onFinished();
                                    svgaFreeActive.setVisibility(View.GONE);
                                    vFreeBg.setVisibility(View.GONE);
                                    EventBusHelper.post(new MainTabCoverEvent(2));
                                    runOne = true;
                                    runScaleBox = true;
                                    isCanClick = true;
                                }
                            });
                        }

                        @Override
                        public void onError() {
                        }
                    }, new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(@NonNull List<File> list) {

                        }
                    });
                });
            } catch (Exception e) {

            }


        }).start();
    }

    /**
     * Returns the activity awarded on arriving at position i and sets svgaActive to the matching
     * image. The bonus positions 10, 16 and 22 give 6, 10 and 14; otherwise up to 6 gives 1, up to
     * 12 gives 3, up to 18 gives 5, up to 24 gives 7 and up to 28 gives 9. Anything above 28 gives
     * 0. Example: 13 → 5.
     */
    final int getActive(int i) {
        int active = 1;
        if (i == 10 || i == 16 || i == 22) {
            if (i == 10) {
                active = 6;
                svgaActive = R.mipmap.ic_free_car_active_six;
            } else if (i == 16) {
                active = 10;
                svgaActive = R.mipmap.ic_free_car_active_ten;
            } else {
                active = 14;
                svgaActive = R.mipmap.ic_free_car_active_fourteen;
            }
        } else if (i <= 6) {
            svgaActive = R.mipmap.ic_free_car_active_one;
            active = 1;
        } else if (i <= 12) {
            svgaActive = R.mipmap.ic_free_car_active_three;
            active = 3;
        } else if (i <= 18) {
            svgaActive = R.mipmap.ic_free_car_active_five;
            active = 5;
        } else if (i <= 24) {
            svgaActive = R.mipmap.ic_free_car_active_seven;
            active = 7;
        } else if (i <= 28) {
            svgaActive = R.mipmap.ic_free_car_active_nine;
            active = 9;
        } else {
            svgaActive = R.mipmap.ic_free_car_active_one;
            active = 0;
        }
        return active;
    }

    /**
     * Highlights the go button over a dimmed overlay. Confirming in the guide component dismisses
     * it, and dismissal marks the guide done and advances the car one step with no ad or daily
     * use.
     */
    private void showGuideFree() {
        final Guide guide;

        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(ivGo)
                .setFullingColorId(R.color.black)
                .setAlpha(210)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {

                SpGuide.setGuideFree(true);
                MediaPlayerUtil.playMusic(getContext(), R.raw.click);
                // Same wrap rule as the other advance paths: 30 restarts the board and the car
                // runs to 1.
                ++carPosition;
                if (carPosition >= 30) {
                    initCarStartPosition(0);
                    carPosition = 1;
                }
                SPUtils.put(CAR_POSITION, carPosition);
                runCarPosition(carPosition);
            }
        });
        GuideFreeComponent guideFreeComponent = new GuideFreeComponent();
        builder.addComponent(guideFreeComponent);
        guide = builder.createGuide();
        guideFreeComponent.setListener(new GuideFreeComponent.Listener() {
            @Override
            public void onConfirm() {
                MediaPlayerUtil.playMusic(getContext(), R.raw.click);
                guide.dismiss();
            }
        });
        guide.show(getActivity());
    }

    /**
     * Positions 6–11 and 18–23 use the second idle animation; all others use the first.
     */
    private String getCarName(int position) {
        if ((position > 5 && (position < 12 || position > 17)) && position < 24) {
            return "free_car_cartwo.svga";
        } else {
            return "free_car_carone.svga";
        }
    }

    /**
     * Same position ranges as getCarName, choosing the moving animation instead.
     */
    private String getRunCarName(int position) {
        if ((position > 5 && (position < 12 || position > 17)) && position < 24) {
            return "free_car_carmovetwo.svga";
        } else {
            return "free_car_carmoveone.svga";
        }
    }
}
