/*
 * Drives the free-reward screen: a grid of up to seven collectible balls, buttons that exchange
 * gold and active points, a marquee and an optional banner ad. Each ball's state is read from and
 * written to BallManager as 0 (locked), 1 (ready to collect) or 2 (collected), and initBallStatus
 * turns that number into icon visibility. Clicks go through onViewClicked to ballEvent, which
 * either unlocks a ball through a reward video, sign-in or sharing, or collects it with catchBall.
 * Collecting chains three SVGA animations: the loading animation starts the active-get animation
 * at frame 35, the active-get animation awards active points when it finishes, and the ball's own
 * animation marks the ball collected. isAni and the isAnimating checks keep these runs from
 * overlapping.
 */
package com.pritania.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.BaseFragment;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.activity.H5Activity;
import com.pritania.advertisement.AdManage;
import com.pritania.common.BallManager;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.event.BallStatusEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.login.LoginActivity;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.SVGACallBackImpls;
import com.pritania.plugs.share.UmShareListener;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.util.AnimationUtil;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MarqueeHelper;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.SignHelper;
import com.pritania.widget.MyMarqueeView;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.user.SpUser;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ButterKnife binds the layout fields. Each ball slot has a container, a status icon, a completed
 * icon, a pointing-finger icon and a completion animation, and its number matches the ball ID used
 * with BallManager, with sign-in as 6 and share as 7.
 */
public class FreeFragment extends BaseFragment {

    @BindView(R.id.marqueeView)
    MyMarqueeView mMarqueeView;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    @BindView(R.id.gl_ball)
    GridLayout glBall;

    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.iv_ad_refresh)
    ImageView ivAdRefresh;

    @BindView(R.id.cl_item_1)
    ConstraintLayout clItem1;
    @BindView(R.id.iv_status_1)
    ImageView ivStatus1;
    @BindView(R.id.iv_complete_1)
    ImageView ivComplete1;
    @BindView(R.id.iv_get_finger_1)
    ImageView ivGetFinger1;
    @BindView(R.id.cl_item_2)
    ConstraintLayout clItem2;
    @BindView(R.id.iv_status_2)
    ImageView ivStatus2;
    @BindView(R.id.iv_complete_2)
    ImageView ivComplete2;
    @BindView(R.id.iv_get_finger_2)
    ImageView ivGetFinger2;
    @BindView(R.id.cl_item_3)
    ConstraintLayout clItem3;
    @BindView(R.id.iv_status_3)
    ImageView ivStatus3;
    @BindView(R.id.iv_complete_3)
    ImageView ivComplete3;
    @BindView(R.id.iv_get_finger_3)
    ImageView ivGetFinger3;
    @BindView(R.id.cl_item_4)
    ConstraintLayout clItem4;
    @BindView(R.id.iv_status_4)
    ImageView ivStatus4;
    @BindView(R.id.iv_complete_4)
    ImageView ivComplete4;
    @BindView(R.id.iv_get_finger_4)
    ImageView ivGetFinger4;
    @BindView(R.id.cl_item_5)
    ConstraintLayout clItem5;
    @BindView(R.id.iv_status_5)
    ImageView ivStatus5;
    @BindView(R.id.iv_complete_5)
    ImageView ivComplete5;
    @BindView(R.id.iv_get_finger_5)
    ImageView ivGetFinger5;
    @BindView(R.id.cl_item_sign)
    ConstraintLayout clItemSign;
    @BindView(R.id.iv_status_sign)
    ImageView ivStatusSign;
    @BindView(R.id.iv_complete_sign)
    ImageView ivCompleteSign;
    @BindView(R.id.iv_get_finger_sign)
    ImageView ivGetFingerSign;
    @BindView(R.id.cl_item_share)
    ConstraintLayout clItemShare;
    @BindView(R.id.iv_status_share)
    ImageView ivStatusShare;
    @BindView(R.id.iv_complete_share)
    ImageView ivCompleteShare;
    @BindView(R.id.iv_get_finger_share)
    ImageView ivGetFingerShare;

    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_free_active_num)
    TextView mTvFreeActiveNum;
    @BindView(R.id.tv_active)
    TextView mTvActive;

    @BindView(R.id.svga_complete_1)
    SVGAImageView svgaComplete1;
    @BindView(R.id.svga_complete_2)
    SVGAImageView svgaComplete2;
    @BindView(R.id.svga_complete_3)
    SVGAImageView svgaComplete3;
    @BindView(R.id.svga_complete_4)
    SVGAImageView svgaComplete4;
    @BindView(R.id.svga_complete_5)
    SVGAImageView svgaComplete5;
    @BindView(R.id.svga_complete_sign)
    SVGAImageView svgaCompleteSign;
    @BindView(R.id.svga_complete_share)
    SVGAImageView svgaCompleteShare;

    @BindView(R.id.svga_free_loading)
    SVGAImageView svgaFreeLoading;
    @BindView(R.id.svga_active_get)
    SVGAImageView svgaActiveGet;
    @BindView(R.id.svga_free_main)
    SVGAImageView svgaFreeMain;

    /**
     * Set when the loading animation reaches frame 35 and cleared when the active-get animation
     * finishes. Because onStep fires on every frame, this lets one collect run start the
     * active-get animation and its sound only once.
     */
    private boolean isAni = false;

    public static FreeFragment newInstance() {
        return new FreeFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_free;
    }

    @Override
    protected void initLayout() {
        // Registered here and unregistered in onDestroy, so BallStatusEvent broadcasts reach this
        // fragment for its whole lifetime in between.
        EventBusHelper.register(this);
        // Each text view is handed to MyApplication before the matching update call runs, so the
        // views are already set when updateScore and updateActive execute.
        MyApplication.setFreeTakeScoreTv(mTvScore);
        MyApplication.updateScore();

        MyApplication.setTvActiveFreeTake(mTvActive);
        MyApplication.setTvActiveCat(mTvFreeActiveNum);
        MyApplication.updateActive();

        MarqueeHelper.scoreMarqueeData(getContext(), mMarqueeView);

        // With ads off, the ball grid is removed and both refresh buttons are hidden.
        // initAllBallStatus below then leaves the hidden balls untouched.
        if(AdConfig.OPEN_AD) {
            glBall.setVisibility(View.VISIBLE);
            mIvRefresh.setVisibility(View.VISIBLE);
            AdManage.getInstance()
                    .showBannerAd(getActivity(), mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
        } else {
            glBall.setVisibility(View.GONE);
            mIvRefresh.setVisibility(View.INVISIBLE);
            ivAdRefresh.setVisibility(View.INVISIBLE);
        }

        initAllBallStatus();

        // The loading animation swaps back to the main animation when it ends, and part way
        // through it starts the active-get animation.
        svgaFreeLoading.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                svgaFreeMain.setVisibility(View.VISIBLE);
                svgaFreeLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
                // Frame 35 of the loading animation is the cue for the active-get animation and
                // its sound. isAni stops a repeated step report from restarting them before the
                // active-get run has finished.
                if (i == 35 && !isAni) {
                    isAni = true;
                    svgaActiveGet.stepToFrame(0, true);
                    MediaPlayerUtil.playMusic(getContext(), R.raw.free_get_active);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Activity activity = getActivity();
        // The marquee pauses while the screen is hidden and restarts in onResume. These checks
        // skip the call when the host activity is gone or the view was never bound.
        if (activity != null && !activity.isDestroyed() && mMarqueeView != null) {
            mMarqueeView.stopFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null && !activity.isDestroyed() && mMarqueeView != null) {
            mMarqueeView.startFlipping();
        }
    }

    @OnClick({R.id.iv_get_strategy, R.id.cl_item_1, R.id.cl_item_2, R.id.cl_item_3,
            R.id.cl_item_4, R.id.cl_item_5, R.id.cl_item_sign, R.id.cl_item_share,
            R.id.iv_free_go_choujiang, R.id.iv_score_exchange_active, R.id.iv_active_exchange_score,
            R.id.iv_refresh})
    public void onViewClicked(View view) {
        // Repeated taps on the same view within the interval FastClickUtil tracks are dropped
        // before any sound or action.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }

        MediaPlayerUtil.playMusic(getContext(), R.raw.click);

        // No button acts while a collect run is still animating, so neither a second collect nor
        // an exchange can start over an unfinished run.
        if (svgaFreeLoading.isAnimating() || svgaActiveGet.isAnimating()) {
            return;
        }

        switch (view.getId()) {
            // The last argument is the number of active points awarded on collect. Balls 1 to 5
            // give their own number (ball 3 gives 3), the sign-in ball gives 3 and the share ball
            // gives 2.
            case R.id.cl_item_1:
                ballEvent(ivComplete1, svgaComplete1, 1, 1);
                break;
            case R.id.cl_item_2:
                ballEvent(ivComplete2, svgaComplete2, 2, 2);
                break;
            case R.id.cl_item_3:
                ballEvent(ivComplete3, svgaComplete3, 3, 3);
                break;
            case R.id.cl_item_4:
                ballEvent(ivComplete4, svgaComplete4, 4, 4);
                break;
            case R.id.cl_item_5:
                ballEvent(ivComplete5, svgaComplete5, 5, 5);
                break;
            case R.id.cl_item_sign:
                ballEvent(ivCompleteSign, svgaCompleteSign, 6, 3);
                break;
            case R.id.cl_item_share:
                ballEvent(ivCompleteShare, svgaCompleteShare, 7, 2);
                break;
            case R.id.iv_get_strategy:
                StatisticsHelper.onEvent(getContext(), "get_strategy");
                startActivity(new Intent(getContext(), H5Activity.class)
                        .putExtra(H5Activity.KEY_URL, "http://www.appsite.example/static/html/activity/index.html#/pages/index/index_new"));
                break;
            case R.id.iv_refresh:
                // Refreshing needs a logged-in user. Otherwise the login screen opens and nothing
                // else happens.
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                refreshBallStatus();
                break;
            case R.id.iv_free_go_choujiang:
                toLinkPageNormal(MiaoshaActivity.class);
                break;
            case R.id.iv_score_exchange_active:
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                // The gold cost of 10 active points rises with the current active total. For
                // example, an active total of 100 is not below 70 but is below 120, so need
                // becomes 1500; any total of 220 or more costs 3000.
                int need = 1000;
                if (SpActive.getActive() < 70) {
                    need = 1000;
                } else if (SpActive.getActive() < 120) {
                    need = 1500;
                } else if (SpActive.getActive() < 170) {
                    need = 2000;
                } else if (SpActive.getActive() < 220) {
                    need = 2500;
                } else {
                    need = 3000;
                }
                // With too little gold only an informational dialog appears. Otherwise a confirm
                // dialog asks before any gold is spent.
                if (ScoreManager.getInstance().getScore() < need) {
                    DialogUtil.showFreeDialog(getContext(), String.format("金币达到%d后才可兑换成活跃", need), "知道了", view1 -> {
                    });
                } else {
                    // Copied to a separate local because the lambda below can only capture
                    // effectively final variables, and need is reassigned above.
                    int needValue = need;
                    DialogUtil.showFreeDialog(getContext(),
                            String.format("确定使用%d金币兑换10活跃吗", need),
                            "确认兑换",
                            view1 -> {
                                // The balance is checked again on confirm because it may have
                                // changed while the dialog was open.
                                if (ScoreManager.getInstance().getScore() < needValue) {
                                    ToastUtil.show(String.format("金币达到%d后才可兑换成活跃度", needValue));
                                } else {
                                    // Gold is consumed first. The 10 active points are requested
                                    // only inside consumeScore's callback, and the active reward
                                    // dialog appears inside that second callback.
                                    ScoreModel.getInstance()
                                            .consumeScore(getActivity(),
                                                    "1",
                                                    String.valueOf(needValue),
                                                    scoreBean -> ActiveModel.getInstance()
                                                            .addActiveCheckLogin(getActivity(),
                                                                    ActiveModel.TYPE_ACTIVE_SCORE_EXCHANGE,
                                                                    10,
                                                                    true,
                                                                    s -> DialogUtil.showActiveLoopDialog(getContext(), 10)));
                                }
                            });
                }
                break;
            case R.id.iv_active_exchange_score:
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                // need is the variable declared in the previous case, because all cases share the
                // switch block's scope, and each branch here assigns it before use. The active
                // cost of 1000 gold rises with the gold balance: a balance of 8000 is at least
                // 7000 but under 8500, so it costs 15.
                if (ScoreManager.getInstance().getScore() < 7000.0) {
                    need = 10;
                } else if (ScoreManager.getInstance().getScore() < 8500.0) {
                    need = 15;
                } else if (ScoreManager.getInstance().getScore() < 9500.0) {
                    need = 30;
                } else {
                    need = 50;
                }
                // Too few active points only shows an informational dialog. Otherwise the user
                // confirms before the exchange runs.
                if (SpActive.getActive() < need) {
                    DialogUtil.showFreeDialog(getContext(), String.format("活跃度达到%d后才可兑换成金币", need), "知道了", view1 -> {
                    });
                } else {
                    int finalNeed = need;
                    DialogUtil.showFreeDialog(getContext(),
                            String.format("确定使用%d活跃度兑换1000金币吗", need),
                            "确认兑换",
                            view1 -> {
                                // Checked again on confirm because the active total may have
                                // changed while the dialog was open.
                                if (SpActive.getActive() < finalNeed) {
                                    ToastUtil.show(String.format("活跃度达到%d后才可兑换成金币", finalNeed));
                                } else {
                                    // Active points go through addActiveCheckLogin with the
                                    // exchange type and the false flag. The 1000 gold is requested
                                    // only inside that callback, and the dialog then shows the
                                    // amount reported by scoreBean.
                                    ActiveModel.getInstance()
                                            .addActiveCheckLogin(getActivity(),
                                                    ActiveModel.TYPE_SCORE_ACTIVE_EXCHANGE,
                                                    finalNeed,
                                                    false,
                                                    activeBean -> ScoreModel.getInstance()
                                                            .addScore(getActivity(),
                                                                    ScoreModel.ID_ADD_SCORE_4,
                                                                    "1000",
                                                                    ScoreModel.TYPE_SCORE_ACTIVE_EXCHANGE,
                                                                    scoreBean -> DialogUtil.showLoopDialog((BaseActivity) getContext(),
                                                                            (int) scoreBean.getRewardScore(), false)));
                                }
                            });
                }
                break;
        }
    }

    /**
     * 刷新所有球的显示状态
     */
    private void initAllBallStatus() {
        // Balls are redrawn only when ads are on, which matches the grid being hidden otherwise.
        // Ball 7 is also skipped when sharing is turned off, so its icons stay as laid out.
        if(AdConfig.OPEN_AD) {
            initBall(1);
            initBall(2);
            initBall(3);
            initBall(4);
            initBall(5);
            initBall(6);
            if (Constant.OPEN_SHARE) {
                initBall(7);
            }
        }
    }

    /**
     * Watching a reward video resets every collected ball among 1 to 5 back to locked. The sign-in
     * and share balls are not touched here and keep status 2.
     */
    private void refreshBallStatus() {
        MediaPlayerUtil.showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                // Only status 2 is reset, so a ball that is locked or ready to collect keeps its
                // state.
                if (AdConfig.OPEN_AD) {
                    if (BallManager.getInstance().getBallStatus(1) == 2) {
                        BallManager.getInstance().saveBallStatus(1, 0);
                    }
                    if (BallManager.getInstance().getBallStatus(2) == 2) {
                        BallManager.getInstance().saveBallStatus(2, 0);
                    }
                    if (BallManager.getInstance().getBallStatus(3) == 2) {
                        BallManager.getInstance().saveBallStatus(3, 0);
                    }
                    if (BallManager.getInstance().getBallStatus(4) == 2) {
                        BallManager.getInstance().saveBallStatus(4, 0);
                    }
                    if (BallManager.getInstance().getBallStatus(5) == 2) {
                        BallManager.getInstance().saveBallStatus(5, 0);
                    }
                }
                // Redraws all icons from the stored states once the resets are saved.
                initAllBallStatus();
            }
        });
    }

    /**
     * 初始化球的状态
     * 将所有不可用的球的提示隐藏
     */
    private void initBall(int ball) {
        // Maps a ball ID to its three icons; IDs outside 1 to 7 are ignored.
        switch (ball) {
            case 1:
                initBallStatus(ball, ivStatus1, ivComplete1, ivGetFinger1);
                break;
            case 2:
                initBallStatus(ball, ivStatus2, ivComplete2, ivGetFinger2);
                break;
            case 3:
                initBallStatus(ball, ivStatus3, ivComplete3, ivGetFinger3);
                break;
            case 4:
                initBallStatus(ball, ivStatus4, ivComplete4, ivGetFinger4);
                break;
            case 5:
                initBallStatus(ball, ivStatus5, ivComplete5, ivGetFinger5);
                break;
            case 6:
                initBallStatus(ball, ivStatusSign, ivCompleteSign, ivGetFingerSign);
                break;
            case 7:
                initBallStatus(ball, ivStatusShare, ivCompleteShare, ivGetFingerShare);
                break;
        }
    }

    /**
     * Status 0 hides all three icons, 1 shows the status icon and a pulsing finger, and 2 shows
     * only the completed icon; any other value changes nothing. clearAnimation runs in every case,
     * so a pulse left over from status 1 stops when the ball's state changes.
     */
    private void initBallStatus(int ball, ImageView ivStatus, ImageView ivComplete, ImageView ivGetFinger) {
        switch (BallManager.getInstance().getBallStatus(ball)) {
            case 0:
                ivStatus.setVisibility(View.GONE);
                ivComplete.setVisibility(View.GONE);
                ivGetFinger.setVisibility(View.GONE);
                ivGetFinger.clearAnimation();
                ivGetFinger.invalidate();
                break;
            case 1:
                ivStatus.setVisibility(View.VISIBLE);
                ivComplete.setVisibility(View.GONE);
                ivGetFinger.setVisibility(View.VISIBLE);
                ivGetFinger.clearAnimation();
                ivGetFinger.invalidate();
                // The scale animation starts after the clear, so redrawing a ready ball restarts
                // its pulse from the beginning.
                ivGetFinger.startAnimation(AnimationUtil.scaleCentre());
                break;
            case 2:
                ivStatus.setVisibility(View.GONE);
                ivComplete.setVisibility(View.VISIBLE);
                ivGetFinger.setVisibility(View.GONE);
                ivGetFinger.clearAnimation();
                ivGetFinger.invalidate();
                break;

        }
    }

    /**
     * 球事件触发
     *
     * @param ball 球ID：1-5普通球，6签到，7分享
     */
    private void ballEvent(ImageView ivComplete, SVGAImageView svgaPlayVideo, int ball, int activeCount) {
        // Each ball follows the same rule on its stored status: 0 runs the ball's unlock action, 1
        // collects it, and any other value offers the reward video that resets collected balls.
        // Only the unlock action differs: a reward video for balls 1 to 5, a sign-in query for
        // ball 6 and sharing for ball 7.
        switch (ball) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                int ballStatus = BallManager.getInstance().getBallStatus(ball);
                if (ballStatus == 0) {
                    //广告
                    showVideo(ball);
                } else if (ballStatus == 1) {
                    //活跃
                    catchBall(ivComplete, svgaPlayVideo, ball, activeCount);
                } else {
                    refreshBallStatus();
                }
                break;
            case 6://签到
                ballStatus = BallManager.getInstance().getBallStatus(ball);
                // The sign-in ball is unlocked through SignHelper. Its callback is empty, so this
                // fragment does not change the ball's status itself here.
                if (ballStatus == 0) {
                    BaseActivity baseActivity = (BaseActivity) getContext();
                    SignHelper.querySignData(baseActivity, () -> {

                    });
                } else if (ballStatus == 1) {
                    //活跃
                    catchBall(ivComplete, svgaPlayVideo, ball, activeCount);
                } else {
                    refreshBallStatus();
                }
                break;
            case 7://分享
                ballStatus = BallManager.getInstance().getBallStatus(ball);
                if (ballStatus == 0) {
                    shareApp();
                } else if (ballStatus == 1) {
                    //活跃
                    catchBall(ivComplete, svgaPlayVideo, ball, activeCount);
                } else {
                    refreshBallStatus();
                }
                break;
        }
    }

    /**
     * Starts a collect run in which the ball's own animation and the machine loading animation
     * play together. The active points are awarded later, in the finish callback of the active-get
     * animation, which the loading animation starts at frame 35.
     */
    private void catchBall(ImageView ivComplete, SVGAImageView svgaPlayVideo, int ball, int active) {
        svgaPlayVideo.setVisibility(View.VISIBLE);
        // stepToFrame with true restarts the animation from its first frame and plays it.
        svgaPlayVideo.stepToFrame(0, true);

        // The main animation is hidden while loading plays. The loading callback set in initLayout
        // shows it again when loading ends.
        if (svgaFreeLoading != null) {
            svgaFreeMain.setVisibility(View.INVISIBLE);
            svgaFreeLoading.setVisibility(View.VISIBLE);
            svgaFreeLoading.stepToFrame(0, true);
            MediaPlayerUtil.playMusic(getContext(), R.raw.machine_warking);
        }

        svgaPlayVideo.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                // The ball becomes collected (status 2) only when its own animation ends, and only
                // then are the icons redrawn.
                BallManager.getInstance().saveBallStatus(ball, 2);
                initAllBallStatus();
                ivComplete.setVisibility(View.VISIBLE);
            }
        });

        // This callback is replaced on each collect so that its finish awards the points of the
        // ball just tapped.
        svgaActiveGet.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Clearing isAni here lets the next collect run trigger the active-get animation
                // again at frame 35.
                isAni = false;
                ActiveModel.getInstance()
                        .addActiveCheckLogin(getActivity(),
                                ActiveModel.TYPE_ACTIVE_FREE,
                                active,
                                true, bean -> {
                                });
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * Unlocks a plain ball after a reward video. The status is checked again in the reward
     * callback, so a ball whose state changed in the meantime is not pushed back to 1.
     */
    private void showVideo(int ball) {
        MediaPlayerUtil.showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                if (BallManager.getInstance().getBallStatus(ball) == 0) {
                    BallManager.getInstance().saveBallStatus(ball, 1);
                    initAllBallStatus();
                }
            }
        });
    }

    /**
     * The share ball unlocks when the share listener reports a result. Errors and cancels only
     * pass through to UmShareListener and leave the ball locked.
     */
    private void shareApp() {
        UmSharePlug.getInstance()
                .share(getActivity(),
                        new UmShareListener(getActivity()) {
                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                // Only a locked share ball moves to ready, so a later result
                                // cannot undo a ball that is already ready or collected.
                                if (BallManager.getInstance().getBallStatus(7) == 0) {
                                    BallManager.getInstance().saveBallStatus(7, 1);
                                    initAllBallStatus();
                                }
                                super.onResult(platform);
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                super.onError(platform, t);
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                super.onCancel(platform);
                            }
                        });
    }

    /**
     * Opens the login screen for the actions that require a logged-in user.
     */
    private void showLoginDialog() {
        LoginActivity.start(getActivity());
    }

    /**
     * Delivered on the main thread, so the view updates in initAllBallStatus can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBallStatusEvent(BallStatusEvent event) {
        initAllBallStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initLayout so the event bus stops delivering to this
        // fragment once it is destroyed.
        EventBusHelper.unregister(this);
    }
}
