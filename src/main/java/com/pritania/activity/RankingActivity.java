/*
 * Drives a ranking-session screen for one exchange id. It loads the leaderboard, shows the top
 * three on a podium and the rest in a list, and lets the user add floors after a rewarded video,
 * spend a sprint card or share a help text. getRankInfo is the main load; addRank and
 * initSVGARushResult re-apply fresh server data after a stack or card use, and each of these ends
 * in initRankingView and initFloatBox. Fields such as status, takeCount, limit, position and the
 * before/after floor counts carry state between these callbacks. A status of 2 or 3 switches the
 * screen into its finished layout.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pritania.util.ThreadHelper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.adapter.RankingListAdapter;
import com.pritania.cache.guide.SpGuide;
import com.pritania.cache.notice.SpNotice;
import com.pritania.cache.ranking.SpRanking;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.dialog.ExitRankingDialog;
import com.pritania.dialog.ExitRankingInTenDialog;
import com.pritania.dialog.Ranking20PrizeDialog;
import com.pritania.dialog.RankingUseRushCardDialog;
import com.pritania.entity.DrawCountBean;
import com.pritania.entity.FragmentBean;
import com.pritania.entity.FriendHelpBean;
import com.pritania.entity.NewRankingBean;
import com.pritania.entity.Product;
import com.pritania.entity.RandomImgBean;
import com.pritania.entity.RankingResultBean;
import com.pritania.entity.RushCardBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.ExchangeEvent;
import com.pritania.http.Result;
import com.pritania.model.FragmentModel;
import com.pritania.model.RankingModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.AnimationUtil;
import com.pritania.util.DialogUtil;
import com.pritania.util.DpAndPx;
import com.pritania.util.FastClickUtil;
import com.pritania.util.GlideRoundTransform;
import com.pritania.util.GuideHelper;
import com.pritania.util.ImageUtils;
import com.pritania.util.MarqueeHelper;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.TimerManager;
import com.lanrotro.log.KLog;
import com.pritania.widget.BarrageView;
import com.pritania.widget.MyAnimation;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.cache.user.SpUser;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人排位榜
 */
public class RankingActivity extends BaseActivity {

    /**
     * Bound by ButterKnife from the activity_ranking layout. The podium views for first, second
     * and third mirror entries 0, 1 and 2 of each applied list, filled in initRankingView.
     */
    @BindView(R.id.iv_my_rank_icon)
    ImageView ivMyIcon;
    @BindView(R.id.tv_my_rank_num)
    TextView tvMyNum;
    @BindView(R.id.tv_my_rank_count)
    TextView tvMyCount;
    @BindView(R.id.rv_ranking)
    RecyclerView rvRanking;
    @BindView(R.id.sc_rank_body)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_first_white)
    ImageView mFirstIcon;
    @BindView(R.id.iv_second_white)
    ImageView mSecondIcon;
    @BindView(R.id.iv_third_white)
    ImageView mThirdIcon;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_first_count)
    TextView tvFirstCount;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.tv_second_count)
    TextView tvSecondCount;
    @BindView(R.id.tv_third_name)
    TextView tvThirdName;
    @BindView(R.id.tv_third_count)
    TextView tvThirdCount;
    @BindView(R.id.tv_exchange_good_name)
    TextView mExchangeName;
    @BindView(R.id.tv_rank_alert_time)
    TextView tvRankTime;
    @BindView(R.id.tv_ranking_take_count)
    TextView tvRankTakeCount;
    @BindView(R.id.tv_onclick_rush)
    TextView tvOnclickRush;
    @BindView(R.id.tv_onclick_help)
    TextView tvOnclickHelp;
    @BindView(R.id.tv_ranking_help_list)
    TextView tvHelpList;
    @BindView(R.id.barrageView)
    BarrageView barrageView;
    /**
     * Online markers for the podium. initRankingView shows them from each item's online flag, but
     * the user's own entry shows its marker whenever the session is active.
     */
    @BindView(R.id.iv_online_first)
    SVGAImageView ivOnlineFirst;
    @BindView(R.id.iv_online_second)
    SVGAImageView ivOnlineSecond;
    @BindView(R.id.iv_online_third)
    SVGAImageView ivOnlineThird;
    @BindView(R.id.rl_bottom_rush)
    RelativeLayout rlBottomRush;
    /**
     * These three checkboxes act as a mutually exclusive set, and each one reveals its matching
     * box layout. initBox wires them.
     */
    @BindView(R.id.cb_first_box)
    CheckBox cbFirst;
    @BindView(R.id.cb_second_box)
    CheckBox cbSecond;
    @BindView(R.id.cb_third_box)
    CheckBox cbThird;
    @BindView(R.id.cl_box_first)
    ConstraintLayout clBoxFirst;
    @BindView(R.id.cl_box_second)
    ConstraintLayout clBoxSecond;
    @BindView(R.id.cl_box_third)
    ConstraintLayout clBoxThird;
    @BindView(R.id.iv_rush_finger)
    ImageView ivRushFinger;
    @BindView(R.id.tv_my_rank_rush)
    TextView tvRushCard;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.cl_rank_rush)
    ConstraintLayout clRankRush;
    @BindView(R.id.fl_guide)
    FrameLayout flGuide;
    @BindView(R.id.iv_change_order)
    ImageView ivOrder;
    @BindView(R.id.rv_ranking_first)
    ConstraintLayout clRankingFirst;
    @BindView(R.id.rv_ranking_second)
    ConstraintLayout clRankingSecond;
    @BindView(R.id.rv_ranking_third)
    ConstraintLayout clRankingThird;
    /**
     * Played together with MyAnimation on the matching podium block when addRank sees the user
     * land in that top-three slot.
     */
    @BindView(R.id.svga_first)
    SVGAImageView svgaFirst;
    @BindView(R.id.svga_second)
    SVGAImageView svgaSecond;
    @BindView(R.id.svga_third)
    SVGAImageView svgaThird;
    @BindView(R.id.scrollView_main)
    NestedScrollView scrollViewMain;
    /**
     * Treasure entry for the 20-floor reward. initFloatBox chooses between its animation, the
     * progress label and the got icon.
     */
    @BindView(R.id.svga_prize)
    SVGAImageView svgaPrize;
    @BindView(R.id.tv_title_right)
    TextView titleRight;
    @BindView(R.id.tv_prize_num)
    TextView tvPrizeNum;
    @BindView(R.id.iv_prize_got)
    ImageView ivPrizeGot;
    /**
     * Made visible by initDrawCount when the user has a positive draw count.
     */
    @BindView(R.id.svga_go_draw)
    SVGAImageView svgaGoDraw;
    /**
     * Shown together with tvDrawFragment by getExchangeFragment while its remaining time is
     * positive.
     */
    @BindView(R.id.svga_puzzle_piece)
    SVGAImageView svgaPuzzlePiece;
    @BindView(R.id.tv_draw_fragment)
    TextView tvDrawFragment;

    /**
     * Snapshot of the last applied list, including the top three. It is an ArrayList filled with
     * addAll, so initRankingView trimming a bean's list later does not shrink it. The next load
     * compares counts against this snapshot to set online markers.
     */
    List<NewRankingBean.Item> itemList = new ArrayList<>();
    private RankingListAdapter rankingListAdapter;

    /**
     * Session countdown, created on the first active load from the server's countDown in
     * milliseconds. Later loads read its remaining time but do not reset it.
     */
    private CountDownTimerSupport timerRanking;
    /**
     * Countdown for the fragment badge. It is created only when the remaining time is under a day,
     * and once it exists getExchangeFragment ignores further responses.
     */
    private CountDownTimerSupport timerFragment;

    /**
     * Server value from the last load or from addJump. When it is positive, actionRanking goes
     * straight to addRank after the ad. freshFinshStatus sets it to -1.
     */
    private int takeCount = 0;
    /**
     * Remaining stacks in the current round, from the server. It drives the finger hint, the
     * remaining-count label and the branches of actionRanking and checkBack, and is -1 once the
     * session has ended.
     */
    private int limit = 0;
    /**
     * Sprint card id stored by getRushCard for statuses 1 and 2. Zero means no id arrived, and the
     * card click then refuses with a toast.
     */
    private int cardId = 0;
    /**
     * Product type from the list load. A value of 2 selects the money order form and the bundled
     * money icon for the draw badge, and initProductType maps the type to cType.
     */
    int type = 0;
    /**
     * Read from KEY_PID, or -1 if absent. It is passed to the fragment, draw and 20-floor prize
     * screens and requests.
     */
    int pid = 0;
    /**
     * User's floor count as last confirmed. It is compared with afterRankingCount so the 20-floor
     * prize dialog opens when a stack or card moves the count from below 20 to 20 or more.
     */
    private int beforeRankingCount = 0;
    /**
     * User's floor count after the latest load, stack or card use. initFloatBox and the treasure
     * click compare it with 20.
     */
    private int afterRankingCount = 0;
    /**
     * User's rank from jumpInfo as of the previous apply. addRank compares it with the new rank to
     * choose between the rank-up and floor-up dialogs.
     */
    private int position = 0;
    /**
     * Sprint card state from getRushCard. With 1 the card can be used, 2 gives the already-used
     * toast, and other values open the remind dialog.
     */
    private int rushCardStatus = 0;

    /**
     * Prize image URL from the list load, painted into the draw badge animation when type isn't 2.
     */
    String img = "";
    /**
     * Count of the last row left after initRankingView has trimmed the list. checkBack tells a
     * user with no floors they need lastCount + 1, so 35 shows 36.
     */
    private int lastCount = 0;
    /**
     * Screen y of the scroll view, measured on the first scroll and then cached. Zero means it has
     * not been measured yet.
     */
    private int nestedScrollViewTop;

    /**
     * Exchange id from KEY_ID, where -1 means missing and the screen closes. The list, stack,
     * help-list and card requests are keyed by it.
     */
    int mId = -1;
    /**
     * Makes the reward-video statistic fire once per activity instance.
     */
    private boolean isReportWatchRewardVideoOnce;

    /**
     * Makes checkOnline skip its first timer callback.
     */
    private boolean isFirstCheck = true;
    /**
     * Session status from the latest list load. Values 2 and 3 are treated as finished, 1 enables
     * editing the order info, and 2 also triggers claiming the session reward.
     */
    private int status;
    /**
     * String category derived from type by initProductType on the first load; it is null before
     * that.
     */
    private String cType;
    /**
     * Session number from the list load. It is shown as the title and keys the per-session prize
     * flag and the 24-hour notice flag.
     */
    String sessionNum = "";
    /**
     * Intent extra keys written by start and read in initLayout.
     */
    public static final String KEY_ID = "key_id";
    public static final String KEY_PID = "key_pid";

    /**
     * When true, checkBack lets a user with no rounds left close the screen without the final
     * dialog.
     */
    private boolean canExit = false;
    /**
     * True while the 20-floor prize dialog is open, during which addRank holds back its floor-up
     * dialogs. The dialog's onDestroy clears it.
     */
    boolean show20 = false;

    /**
     * Lets initDrawCount open the draw screen by itself once, on the first non-refresh load that
     * produces the badge.
     */
    boolean firstGoDraw = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initLayout() {
        // Registered here and unregistered in onDestroy, so onExchangeEvent can close the screen
        // while it exists.
        EventBusHelper.register(this);

        StatisticsHelper.onEvent(this, "enter_ranking");

        // The first data load happens in onResume, not here; setup only prepares views and
        // listeners.
        mId = getIntent().getIntExtra(KEY_ID, -1);
        pid = getIntent().getIntExtra(KEY_PID, -1);
        // finish does not return, so the rest of setup still runs after a missing id.
        if (mId == -1) {
            noFindExchangeInfo();
        }
        // A pull refresh passes true, which keeps the known players' markers instead of rolling
        // new ones.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getRankInfo(true));
        rankingListAdapter = new RankingListAdapter();
        rvRanking.setLayoutManager(new LinearLayoutManager(this));
        rvRanking.setAdapter(rankingListAdapter);

        initMarquee();
        initBox();
    }

    /**
     * Fetches random avatars for the barrage view. A null result sends the request again, while an
     * error stops without retrying.
     */
    private void initMarquee() {
        RankingModel.getInstance().getRandomImg(this, new CommonCallBack<RandomImgBean>() {
            @Override
            public void onCallBack(RandomImgBean bean) {
                if (bean != null) {
                    MarqueeHelper.barrageData(bean, barrageView);
                } else {
                    initMarquee();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * First syncs each box layout with its checkbox's initial state, then makes the checkboxes
     * exclusive. Checking one unchecks the others, whose listeners fire only if they were checked
     * and then hide their own boxes. Each checkbox that actually changes plays the click sound.
     */
    private void initBox() {
        if (cbFirst.isChecked()) {
            clBoxFirst.setVisibility(View.VISIBLE);
        } else {
            clBoxFirst.setVisibility(View.GONE);
        }
        if (cbSecond.isChecked()) {
            clBoxSecond.setVisibility(View.VISIBLE);
        } else {
            clBoxSecond.setVisibility(View.GONE);
        }

        if (cbThird.isChecked()) {
            clBoxThird.setVisibility(View.VISIBLE);
        } else {
            clBoxThird.setVisibility(View.GONE);
        }
        if (cbFirst.isChecked()) {
            clBoxFirst.setVisibility(View.VISIBLE);
        } else {
            clBoxFirst.setVisibility(View.GONE);
        }

        cbFirst.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MediaPlayerUtil.playMusic(this, R.raw.click);
            if (isChecked) {
                cbSecond.setChecked(false);
                cbThird.setChecked(false);
                clBoxFirst.setVisibility(View.VISIBLE);
            } else {
                clBoxFirst.setVisibility(View.GONE);
            }
        });

        cbSecond.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MediaPlayerUtil.playMusic(this, R.raw.click);
            if (isChecked) {
                clBoxSecond.setVisibility(View.VISIBLE);
                cbFirst.setChecked(false);
                cbThird.setChecked(false);
            } else {
                clBoxSecond.setVisibility(View.GONE);
            }
        });

        cbThird.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MediaPlayerUtil.playMusic(this, R.raw.click);
            if (isChecked) {
                clBoxThird.setVisibility(View.VISIBLE);
                cbFirst.setChecked(false);
                cbSecond.setChecked(false);
            } else {
                clBoxThird.setVisibility(View.GONE);
            }
        });

        // Starts the pulsing scale animation on all three checkboxes.
        cbFirst.startAnimation(AnimationUtil.scaleCentre());
        cbSecond.startAnimation(AnimationUtil.scaleCentre());
        cbThird.startAnimation(AnimationUtil.scaleCentre());
    }

    /**
     * Decides how the 20-floor treasure looks, and does nothing unless the server returns
     * resultCode 1. For an active session it shows the opening animation at 20+ floors when
     * SpRanking has no prize record for this session, the got icon when it has one, and below 20 a
     * progress label with the flowing animation. A finished session, or a failed request, hides
     * all three views.
     */
    private void initFloatBox() {
        RankingModel.getInstance().canPopTower(new CommonCallBack<Result>() {
            @Override
            public void onCallBack(Result result) {
                if (result != null && result.getResultCode() == 1) {
                    if (status != 3 && status != 2) {
                        if (afterRankingCount >= 20) {
                            // Prize state is stored per session number, so a new session shows the
                            // treasure again.
                            if (!SpRanking.getPrize(sessionNum)) {
                                svgaPrize.setVisibility(View.VISIBLE);
                                tvPrizeNum.setVisibility(View.GONE);
                                ivPrizeGot.setVisibility(View.GONE);
                                SVGAParser parser = new SVGAParser(RankingActivity.this);
                                parser.decodeFromAssets("open_treasure.svga", new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                                        // The decode completes later, so the view is checked
                                        // before use.
                                        if (svgaPrize != null) {
                                            svgaPrize.setVideoItem(svgaVideoEntity);
                                            svgaPrize.setVisibility(View.VISIBLE);
                                            // A loop count of 0 keeps the animation repeating.
                                            svgaPrize.setLoops(0);
                                            svgaPrize.startAnimation();
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                    }
                                }, list -> {
                                });
                            } else {
                                svgaPrize.setVisibility(View.GONE);
                                tvPrizeNum.setVisibility(View.GONE);
                                ivPrizeGot.setVisibility(View.VISIBLE);
                            }
                        } else {
                            svgaPrize.setVisibility(View.VISIBLE);
                            tvPrizeNum.setVisibility(View.VISIBLE);
                            // Progress label; for example, 13 floors shows 13/20.
                            tvPrizeNum.setText(afterRankingCount + "/20");
                            ivPrizeGot.setVisibility(View.GONE);
                            SVGAParser parser = new SVGAParser(RankingActivity.this);
                            parser.decodeFromAssets("flow_treasure.svga", new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                                    if (svgaPrize != null) {
                                        svgaPrize.setVideoItem(svgaVideoEntity);
                                        svgaPrize.setVisibility(View.VISIBLE);
                                        svgaPrize.setLoops(0);
                                        svgaPrize.startAnimation();
                                    }
                                }

                                @Override
                                public void onError() {
                                }
                            }, list -> {
                            });
                        }
                    } else {
                        ivPrizeGot.setVisibility(View.GONE);
                        svgaPrize.setVisibility(View.GONE);
                        tvPrizeNum.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError() {
                if (ivPrizeGot != null) {
                    ivPrizeGot.setVisibility(View.GONE);
                }
                if (svgaPrize != null) {
                    svgaPrize.setVisibility(View.GONE);
                }
                if (tvPrizeNum != null) {
                    tvPrizeNum.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right, R.id.iv_change_order, R.id.cl_rank_rush, R.id.tv_onclick_help,
            R.id.tv_ranking_help_list, R.id.tv_my_rank_rush, R.id.svga_puzzle_piece, R.id.svga_go_draw,
            R.id.svga_prize, R.id.iv_prize_got})
    public void onViewClicked(View view) {
        // Repeated taps on the same view id are dropped before anything else runs, including the
        // click sound.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }

        MediaPlayerUtil.playMusic(this, R.raw.click);
        switch (view.getId()) {
            case R.id.iv_title_back:
                // The title-bar back goes through the same exit dialogs as the hardware back key.
                if (checkBack()) {
                    finish();
                }
                break;
            case R.id.tv_title_right:
                String url;
                // Constant.IS_SKIN picks which rules page opens in H5Activity.
                if (Constant.IS_SKIN) {
                    url = "http://www.app-host.example/static/html/ranking_rule_jb_game.html";

                } else {
                    url = "http://www.app-host.example/static/html/ranking_rule_jb_phone.html";

                }
                startActivity(new Intent(this, H5Activity.class).putExtra(H5Activity.KEY_URL, url));
                break;
            case R.id.iv_change_order:
                // Order info can be edited only while status is 1. Type 2 opens the money form;
                // otherwise IS_SKIN picks the skin form or the entity form.
                if (status == 1) {
                    if (type == 2) {
                        ModifyMoneyOrderInfoActivity.start(this, mId);
                    } else {
                        if (Constant.IS_SKIN) {
                            ModifySkinOrderInfoActivity.start(this, mId);
                        } else {
                            ModifyEntityOrderInfoActivity.start(this, mId);
                        }
                    }
                }
                break;
            case R.id.cl_rank_rush:
                actionRanking();
                break;
            case R.id.tv_onclick_help:
                DialogUtil.showRankingCopyDialog(this, getCopyStr());
                break;
            case R.id.tv_ranking_help_list:
                // Loads the friend help list and shows it. The dialog's action reopens the
                // share-text dialog.
                RankingModel.getInstance().getFriendHelpList(this, mId, new CommonCallBack<FriendHelpBean>() {
                    @Override
                    public void onCallBack(FriendHelpBean bean) {
                        DialogUtil.showFriendHelpListDialog(RankingActivity.this, bean, status, () -> DialogUtil.showRankingCopyDialog(RankingActivity.this, getCopyStr()));
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.tv_my_rank_rush:
                // A finished session refuses the card before its state is looked at.
                if (status == 2 || status == 3) {
                    ToastUtil.show("本场已结束，请刷新再试");
                    return;
                }
                if (rushCardStatus == 1) {
                    // A cardId of 0 means getRushCard delivered no id for this card.
                    if (cardId == 0) {
                        ToastUtil.show("冲刺卡获取失败，请稍后再试");
                    } else {
                        DialogUtil.showRankingUseRushCardDialog(this, new RankingUseRushCardDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                // The card is spent only after the rewarded video reports a
                                // reward, which also sends the once-per-screen statistic.
                                MediaPlayerUtil.showRewardVideoAd(RankingActivity.this, new RewardVideoAdCallBackImpls() {
                                    @Override
                                    public void onReward() {
                                        reportWatchRewardVideoOnce();
                                        useRushCard();
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                } else if (rushCardStatus == 2) {
                    ToastUtil.show("本场已使用冲刺卡");
                } else {
                    DialogUtil.showRankingUseRushCardRemindDialog(this,
                            "用户使用冲刺卡可以随机获得\n20~50层楼层",
                            () -> toLinkPageNormal(MiaoshaActivity.class));
                }
                break;
            case R.id.svga_puzzle_piece:
                FragmentCompoundActivity.start(this, pid, cType, "");
                break;
            case R.id.svga_go_draw:
                FragmentDrawActivity.start(this, pid, mId, type);
                break;
            case R.id.svga_prize:
                // At 20 or more floors the prize dialog opens. Its confirm passes 6, the product
                // and the session number to the skin or entity exchange screen, chosen by IS_SKIN.
                if (afterRankingCount >= 20) {
                    show20 = true;
                    StatisticsHelper.onEvent(this, "ranking_20_send_skin");
                    DialogUtil.showRanking20PrizeDialog(this, sessionNum, pid, type, new Ranking20PrizeDialog.Listener() {
                        @Override
                        public void onConfirm(Product product) {
                            if (Constant.IS_SKIN) {
                                SkinExchangeInfoActivity.start(RankingActivity.this,
                                        6,
                                        product,
                                        false,
                                        sessionNum);
                            } else {
                                EntityExchangeInfoActivity.start(RankingActivity.this,
                                        6,
                                        product,
                                        false,
                                        sessionNum);
                            }
                        }

                        @Override
                        public void onDestroy() {
                            show20 = false;
                        }
                    });
                } else {
                    // Below 20 floors the dialog shows how many floors remain, so 13 floors gives
                    // 7, and its action starts a normal stack.
                    DialogUtil.showRankingUnder20Dialog(this,
                            String.format("再垒<font color='#FFE9BB'> %d </font>楼必得",
                                    (20 - afterRankingCount)),
                            () -> {
                                actionRanking();
                            });
                }
                break;
            case R.id.iv_prize_got:
                ToastUtil.show("本场已领垒楼奖励");
                break;
        }
    }

    /**
     * Builds the share text, embedding the exchange id between asterisks and ending with the
     * download link from ConfigManager.
     */
    private String getCopyStr() {
        return "我马上就要免费获得好礼了，快来帮我助力一下！\n你也可以拿到~*" +
                mId +
                "*\n1.长按-复制这段话\n2.点下面的链接下载安装app，然后打开就行了！\n" +
                ConfigManager.getInstance().getFIR_URL();
    }

    /**
     * Returns true when the screen may close. A finished session leaves at once. Otherwise one
     * dialog is shown and false is returned, where confirm starts a stack and cancel closes the
     * screen. The cases are checked in this order: no floors yet, rounds left while ranked above
     * 10, rounds left inside the top ten, and no rounds left.
     */
    private boolean checkBack() {

        if (status == 3 || status == 2) {
            return true;
        }
        // No floors yet this session, so the message asks for lastCount + 1, one more than the
        // last shown row holds.
        if (beforeRankingCount == 0) {
            DialogUtil.showExitRankingDialog(this,
                    "再垒<font color=\"#FFDF30\">" + (lastCount + 1) + "</font>层必进入前十", new ExitRankingDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            actionRanking();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }

                        @Override
                        public void onDestroy() {

                        }
                    });
            return false;
        } else if (limit > 0 && position > 10) {
            DialogUtil.showExitRankingDialog(this,
                    "今日还剩" + limit + "层可垒，垒满后<font color=\"#FFDF30\">100%</font>进前十", new ExitRankingDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            actionRanking();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }

                        @Override
                        public void onDestroy() {

                        }
                    });
            return false;

        } else if (limit > 0) {
            DialogUtil.showExitRankingInTenDialog(this,
                    "继续垒楼",
                    "您快被其他小伙伴挤出前十啦<br/><br/>再垒" + limit + "次<font color=\"#FFE9BB\">必得</font>兑换资格",
                    true,
                    new ExitRankingInTenDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            actionRanking();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });
            return false;
        } else {
            // AM_PM 0 is morning and HOUR runs from 0 to 11, so hour ends up between 0 and 23; 3
            // PM gives 15.
            Calendar calendar = Calendar.getInstance();
            int hour;
            if (calendar.get(Calendar.AM_PM) == 0) {
                hour = calendar.get(Calendar.HOUR);
            } else {
                hour = calendar.get(Calendar.HOUR) + 12;
            }
            if (limit <= 0) {
                if (canExit) {
                    return true;
                }

                // The message depends on the hour: up to 7 it names the 08:00 refill, up to 15 the
                // 16:00 refill, and later it says the day is complete. Here confirm closes the
                // screen and cancel keeps it open.
                DialogUtil.showExitRankingInTenDialog(RankingActivity.this,
                        "我知道了",
                        hour <= 7 ? "<font color=\"#FFE9BB\">今日08:00</font>会新增新的可垒楼层<br/><br/><font color=\"#FFE9BB\">今日垒满三场必得兑换资格</font>"
                                : hour <= 15 ? "<font color=\"#FFE9BB\">今日16:00</font>会新增新的可垒楼层<br/><br/><font color=\"#FFE9BB\">今日垒满三场必得兑换资格</font>"
                                : "超级棒！今日楼层全部垒满<br/><br/><font color=\"#FFE9BB\">连续垒满5日必得兑换资格</font>"
                        ,
                        false,
                        new ExitRankingInTenDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                return false;
            }
        }

        return true;
    }

    /**
     * Starts one stack, and does nothing if the session is finished. If takeCount is positive, a
     * rewarded video leads straight to addRank. If only limit is left, the video is followed by
     * addJump, whose takeCount must be positive before addRank runs. With no rounds left, a
     * time-out dialog names the next refill. Ad errors are only logged.
     */
    private void actionRanking() {
        //判断用户状态
        if (status == 2 || status == 3) {
            return;
        }

        if (takeCount > 0) {
            MediaPlayerUtil.showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    reportWatchRewardVideoOnce();
                    addRank();
                }

                @Override
                public void onError(String error) {
                    KLog.e("没有广告，气不气？？？？");
                }
            });
        } else if (limit > 0) {
            MediaPlayerUtil.showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    reportWatchRewardVideoOnce();
                    // takeCount is read when the reward arrives, so a value that became positive
                    // meanwhile skips addJump and no stack happens.
                    if (takeCount == 0) {
                        RankingModel.getInstance().addJump(RankingActivity.this, mId, new CommonCallBack<NewRankingBean>() {
                            @Override
                            public void onCallBack(NewRankingBean bean) {
                                takeCount = bean.getTakeCount();
                                if (takeCount > 0) {
                                    addRank();
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                }

                @Override
                public void onError(String error) {
                    KLog.e("没有广告，气不气？？？？");
                }
            });
        } else if (limit <= 0) {
            Calendar calendar = Calendar.getInstance();
            int hour;
            if (calendar.get(Calendar.AM_PM) == 0) {
                hour = calendar.get(Calendar.HOUR);
            } else {
                hour = calendar.get(Calendar.HOUR) + 12;
            }
            // Hours 0–7 refill at 08:00, hours 8–15 at 16:00, and hours 16–23 at 00:00 the next
            // day; at 20:00 the midnight message appears.
            if (hour <= 7) {
                DialogUtil.showRankingTimeOutDialog(this, "啊噢~<br/>本时段的垒楼次数已经用完咯<br/><b><font color=\"#F25250\">今日08:00</font></b>会再次刷新垒楼次数<br/>记得来保卫名次噢~", "确定");
            } else if (hour <= 15) {
                DialogUtil.showRankingTimeOutDialog(this, "啊噢~<br/>本时段的垒楼次数已经用完咯<br/><b><font color=\"#F25250\">今日16:00</font></b>会再次刷新垒楼次数<br/>记得来保卫名次噢~", "确定");
            } else {
                DialogUtil.showRankingTimeOutDialog(this, "啊噢~<br/>本时段的垒楼次数已经用完咯<br/><b><font color=\"#F25250\">次日00:00</font></b>会再次刷新垒楼次数<br/>记得来保卫名次噢~", "确定");
            }
        }
    }

    /**
     * Shows the go-draw badge when the user has a positive draw count. Glide's blocking
     * submit().get() must not run on the main thread, so the bitmap is fetched on a new thread.
     * The SVGA decode and view updates are then handed back through ThreadHelper.runOnUiThread.
     * The bitmap replaces the pic_item slot of welfare_go_draw.svga. A failed or interrupted load
     * is printed and the badge stays hidden.
     */
    private void initDrawCount(boolean isRefresh) {
        FragmentModel.getInstance().getUserDrawCount(this, String.valueOf(pid), cType, new CommonCallBack<DrawCountBean>() {
            @Override
            public void onCallBack(DrawCountBean bean) {
                if (bean != null && bean.getCount() > 0) {
                    new Thread(() -> {
                        try {
                            // The images are rounded with GlideRoundTransform(12) and cached on
                            // disk with the automatic strategy.
                            RequestOptions options = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .transform(new GlideRoundTransform(12));
                            Bitmap bitmap = null;
                            // Type 2 uses the bundled money icon; other types load the prize image
                            // URL from the last list load.
                            if (type == 2) {
                                bitmap = Glide.with(RankingActivity.this)
                                        .asBitmap()
                                        .load(R.mipmap.ic_sign_in_money)
                                        .apply(options)
                                        .submit()
                                        .get();
                            } else {
                                bitmap = Glide.with(RankingActivity.this)
                                        .asBitmap()
                                        .load(img)
                                        .apply(options)
                                        .submit()
                                        .get();
                            }
                            Bitmap finalBitmap = bitmap;
                            ThreadHelper.runOnUiThread(() -> {
                                SVGAParser parser = new SVGAParser(RankingActivity.this);
                                parser.decodeFromAssets("welfare_go_draw.svga", new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                                        if (svgaGoDraw != null) {
                                            svgaGoDraw.setVisibility(View.VISIBLE);
                                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                            dynamicEntity.setDynamicImage(finalBitmap, "pic_item");
                                            SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                            svgaGoDraw.setImageDrawable(drawable);
                                            svgaGoDraw.setLoops(0);
                                            svgaGoDraw.startAnimation();

                                            // The draw screen opens by itself only after a
                                            // non-refresh load. firstGoDraw is cleared after any
                                            // successful decode, refresh or not.
                                            if (firstGoDraw && !isRefresh) {
                                                FragmentDrawActivity.start(RankingActivity.this, pid, mId, type);
                                            }
                                            firstGoDraw = false;
                                        }
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                }, list -> {
                                });
                            });
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }).start();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Shows the fragment badge from a remaining time in milliseconds. Over one day it shows whole
     * days, so 216000000 ms (2.5 days) prints 2. Between zero and one day it starts timerFragment
     * and ticks HH:MM:SS. Anything else, including exactly 86400000, hides the badge. Once
     * timerFragment exists, later responses change nothing.
     */
    private void getExchangeFragment() {
        FragmentModel.getInstance().getExchangeFragment(this, String.valueOf(pid), cType, new CommonCallBack<FragmentBean>() {
            @Override
            public void onCallBack(FragmentBean bean) {
                if (bean == null) {
                    return;
                }
                if (timerFragment == null) {
                    if (bean.getCountDown() > 86400000) {
                        tvDrawFragment.setText("剩余天数:" + (int) Math.floor(bean.getCountDown() / 1000 / 60 / 60 / 24) + "天");
                        tvDrawFragment.setVisibility(View.VISIBLE);
                        svgaPuzzlePiece.setVisibility(View.VISIBLE);
                    } else if (bean.getCountDown() < 86400000 && bean.getCountDown() > 0) {
                        tvDrawFragment.setVisibility(View.VISIBLE);
                        svgaPuzzlePiece.setVisibility(View.VISIBLE);
                        timerFragment = new CountDownTimerSupport(bean.getCountDown(), 1000L);
                        timerFragment.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // For example, 3725000 ms left prints 01:02:05.
                                tvDrawFragment.setText(String.format("%02d:%02d:%02d",
                                        millisUntilFinished / 1000 / 3600,
                                        (millisUntilFinished / 1000 % 3600) / 60,
                                        millisUntilFinished / 1000 % 60));
                            }

                            @Override
                            public void onFinish() {
                                // When the countdown ends the badge is hidden. timerFragment stays
                                // set, so this screen does not show the badge again.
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
                        tvDrawFragment.setVisibility(View.GONE);
                        svgaPuzzlePiece.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Loads the sprint card state for this exchange and sets the button icon. Status 1 shows the
     * colored card and stores its id, 2 shows the gray card and stores the id, and 3 shows gray
     * and leaves cardId as it was. rushCardStatus takes the raw status first, and the card click
     * reads it.
     */
    private void getRushCard() {
        if (mId > 0) {
            RankingModel.getInstance().getRushCard(this, String.valueOf(mId), new CommonCallBack<RushCardBean>() {
                @Override
                public void onCallBack(RushCardBean bean) {
                    rushCardStatus = bean.getStatus();
                    switch (bean.getStatus()) {
                        case 1: {
                            tvRushCard.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_my_rank_rush_card, 0, 0, 0);
                            cardId = bean.getSprintCard().getId();
                            break;
                        }
                        case 2:
                            tvRushCard.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_my_rank_rush_card_gray, 0, 0, 0);
                            cardId = bean.getSprintCard().getId();
                            break;
                        case 3:
                            tvRushCard.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_my_rank_rush_card_gray, 0, 0, 0);
                            break;
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Main leaderboard load: onResume passes false, while pull-to-refresh and the session timer
     * pass true. It copies type, the prize name, the user's jumpInfo and status into fields. An
     * active session gets online markers, a session timer started once, and refreshed help and
     * round views. A finished session gets the finished layout, and status 2 claims the reward. It
     * then fills the podium and list, scrolls to the user's row and chains the side loads.
     */
    private void getRankInfo(boolean isRefresh) {
        RankingModel.getInstance().getRankingList(this, mId, new CommonCallBack<NewRankingBean>() {
            @Override
            public void onCallBack(NewRankingBean bean) {

                if (bean == null) {
                    return;
                }

                type = bean.getType();
                // cType is derived on the first load and kept afterwards.
                if (cType == null || cType.isEmpty()) {
                    initProductType(type);
                }

                img = bean.getImg();
                if (!TextUtils.isEmpty(bean.getName())) {
                    mExchangeName.setText("奖品:" + bean.getName());
                } else {
                    mExchangeName.setText("奖品:未知");
                }

                if (bean.getJumpInfo() != null) {
                    NewRankingBean.JumpInfo jumpInfo = bean.getJumpInfo();
                    tvMyNum.setText("NO." + jumpInfo.getPosition());
                    ImageUtils.loadRound(ivMyIcon, jumpInfo.getImg());
                    beforeRankingCount = jumpInfo.getCount();
                    tvMyCount.setText(String.valueOf(beforeRankingCount));
                    // Only one entry is removed from a list longer than ten, the one at index 10,
                    // the eleventh.
                    if (bean.getList().size() > 10) {
                        bean.getList().remove(10);
                    }

                    position = jumpInfo.getPosition();
                    // Both counts are equal after a load, so the 20-floor prize dialog needs a
                    // later stack or card to cross the threshold.
                    afterRankingCount = beforeRankingCount;
                }

                status = bean.getStatus();

                if (status != 3 && status != 2) {
                    if (isRefresh) {
                        for (int i = 0; i < itemList.size(); i++) {
                            NewRankingBean.Item item = itemList.get(i);
                            for (int j = 0; j < bean.getList().size(); j++) {
                                NewRankingBean.Item item1 = bean.getList().get(j);
                                if (item.getName().equals(item1.getName()) && item.getId() == item1.getId()) {
                                    // The match is found at index j, and this test and its
                                    // setOnline use that same index.
                                    if (bean.getList().get(j).getName().equals("我")
                                            && SpUser.getUserInfo().getUid().equals(bean.getList().get(j).getId() + "")) {
                                        bean.getList().get(j).setOnline(true);
                                    } else {
                                        if (item1.getCount() > item.getCount()) {
                                            bean.getList().get(j).setOnline(true);
                                        } else {
                                            bean.getList().get(j).setOnline(item.isOnline());
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A first load rolls a random marker for every entry except the user's
                        // own, which is forced on.
                        Random random = new Random();
                        for (int i = 0; i < bean.getList().size(); i++) {
                            if (bean.getList().get(i).getName().equals("我") && SpUser.getUserInfo().getUid().equals(bean.getList().get(i).getId() + "")) {
                                bean.getList().get(i).setOnline(true);
                            } else {
                                boolean good = random.nextBoolean();
                                bean.getList().get(i).setOnline(good);
                            }
                        }
                    }
                    itemList.clear();
                    itemList.addAll(bean.getList());
                    ivOrder.setVisibility(View.VISIBLE);
                    tvRushCard.setVisibility(View.VISIBLE);
                    // The timer is created only when null, so refreshes, including the reload when
                    // it finishes, reuse the same timer.
                    if (timerRanking == null) {
                        timerRanking = new CountDownTimerSupport(bean.getCountDown(), 1000L);
                        initRankingTimerListener();
                        timerRanking.start();
                    }
                    // With under 24 hours left (86400 seconds) the help buttons appear, and
                    // SpNotice shows the notice dialog once per session number.
                    if (timerRanking.getMillisUntilFinished() / 1000 < 24 * 60 * 60) {
                        tvOnclickHelp.setVisibility(View.VISIBLE);
                        tvHelpList.setVisibility(View.VISIBLE);

                        //弹出好友助力提示
                        if (status != 3 && !SpNotice.isRanking24HourNoticed(bean.getNum())) {
                            DialogUtil.showRankingRushDialog(RankingActivity.this, "恭喜用户进入本场次的最后24小时。 将为你开启好友助力获得无限垒楼模式。 祝你可以挺进前十获得兑换奖品。", "确定", bean.getNum());
                        }
                    } else {
                        tvHelpList.setVisibility(View.INVISIBLE);
                        tvOnclickHelp.setVisibility(View.GONE);
                    }

                    takeCount = bean.getTakeCount();
                    limit = bean.getLimit();

                    tvRankTakeCount.setVisibility(View.VISIBLE);
                    tvOnclickRush.setVisibility(View.VISIBLE);
                    // A limit above 0 shows the pulsing finger and the remaining count. Otherwise
                    // the label names the next refill using the same hour windows as
                    // actionRanking.
                    if (limit > 0) {
                        ivRushFinger.setVisibility(View.VISIBLE);
                        ivRushFinger.setAnimation(AnimationUtil.scaleCentre());
                        tvRankTakeCount.setText(String.format("本轮剩余次数：%d", limit));
                    } else {
                        ivRushFinger.clearAnimation();
                        ivRushFinger.invalidate();
                        ivRushFinger.setVisibility(View.GONE);
                        Calendar calendar = Calendar.getInstance();
                        int hour;
                        if (calendar.get(Calendar.AM_PM) == 0) {
                            hour = calendar.get(Calendar.HOUR);
                        } else {
                            hour = calendar.get(Calendar.HOUR) + 12;
                        }
                        if (hour <= 7) {
                            tvRankTakeCount.setText("次数将在今日08:00刷新");
                        } else if (hour <= 15) {
                            tvRankTakeCount.setText("次数将在今日16:00刷新");
                        } else {
                            tvRankTakeCount.setText("次数将在次日00:00刷新");
                        }
                    }

                    //定时检查在线状态
                    if (!isRefresh) {
                        // Only the non-refresh path calls checkOnline. It also runs the guide when
                        // SpGuide has no record of it and more than a day remains.
                        checkOnline();

                        if (!SpGuide.isGuideRanking() && timerRanking.getMillisUntilFinished() / 1000 > 24 * 60 * 60) {
                            guide();
                        }
                    }
                } else {
                    // Finished session: the controls are hidden, every entry's marker is turned
                    // off and the list keeps the final standings.
                    freshFinshStatus();
                    for (int i = 0; i < bean.getList().size(); i++) {
                        bean.getList().get(i).setOnline(false);
                    }
                    itemList.clear();
                    itemList.addAll(bean.getList());
                    if (status == 2) {
                        // Status 2 claims the session result. A rank outside the top ten with
                        // non-negative points shows the points dialog. A rank inside the top ten
                        // with draws gained shows the end animation, which leads to the draw
                        // screen.
                        RankingModel.getInstance().receiveReward(RankingActivity.this, String.valueOf(bean.getId()), String.valueOf(bean.getType()), new CommonCallBack<RankingResultBean>() {
                            @Override
                            public void onCallBack(RankingResultBean bean) {
                                if (bean != null) {
                                    //弹出积分结算
                                    if (bean.getRanking() > 10 && bean.getGetIntegral() >= 0) {
                                        DialogUtil.showRankingResultDialog(RankingActivity.this, bean.getGetIntegral(), bean.getHasSpringCard());
                                    } else if (bean.getRanking() <= 10 && bean.getDrawCount() > 0) {
                                        initSVGA("本场名次:" + bean.getRanking(), "获得抽奖次数:" + bean.getDrawCount());
                                    }
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                }

                // initRankingView removes the first three entries from bean's list, so lastCount
                // below reads the last row of what remains.
                initRankingView(bean);
                type = bean.getType();
                lastCount = bean.getList().get(bean.getList().size() - 1).getCount();
                sessionNum = bean.getNum();
                mTvTitleName.setText(sessionNum);

                if (bean.getJumpInfo() != null) {
                    // Ranks 4 to 10 sit in the list, whose index is rank minus 4, so rank 7
                    // scrolls to row 3. Other ranks scroll back to the top.
                    if (position <= 10 && position >= 4) {
                        timerScroll(position - 4);
                    } else {
                        scrollViewMain.scrollTo(0, 0);
                    }
                }

                //结束刷新
                finishRefresh();

                // These run after the fields above are set because they read pid, cType, type,
                // img, status, sessionNum and afterRankingCount.
                initDrawCount(isRefresh);
                getExchangeFragment();
                initFloatBox();
            }

            @Override
            public void onError() {
                //结束刷新
                finishRefresh();
            }
        });
    }

    /**
     * Switches to the finished layout. Rounds are set to -1, the stacking, order and card controls
     * are hidden, the help text is shown but not clickable, and the adapter is told the ranking
     * ended.
     */
    private void freshFinshStatus() {
        takeCount = -1;
        limit = -1;
        rlBottomRush.setVisibility(View.GONE);
        tvRankTakeCount.setVisibility(View.GONE);
        tvOnclickRush.setVisibility(View.GONE);
        tvOnclickHelp.setVisibility(View.VISIBLE);
        tvOnclickHelp.setClickable(false);
        ivOrder.setVisibility(View.GONE);
        tvRushCard.setVisibility(View.GONE);
        rankingListAdapter.rankingEnd();
    }

    /**
     * Shows the ranking-end animation with the rank and draw count. Its action opens the draw
     * screen.
     */
    private void initSVGA(String center, String down) {
        DialogUtil.showSvgaRankingEndDialog(this, "ranking_end.svga", down, center, () -> FragmentDrawActivity.start(this, pid, mId, type));
    }

    /**
     * Performs one stack: jumpRanking first, then, if it returned data, a fresh list load applied
     * much like getRankInfo. The differences are that it checks the 20-floor threshold, shows a
     * rank-up or floor-up dialog, keeps the known markers, and reads timerRanking without creating
     * it. Of the side loads it runs only initFloatBox.
     */
    private void addRank() {
        RankingModel.getInstance().jumpRanking(this, mId, new CommonCallBack<NewRankingBean>() {
            @Override
            public void onCallBack(NewRankingBean bean) {
                if (bean == null) {
                    return;
                }
                // The stack result is used only as a signal; the displayed data comes from this
                // second request.
                RankingModel.getInstance().getRankingList(RankingActivity.this, mId, new CommonCallBack<NewRankingBean>() {
                    @Override
                    public void onCallBack(NewRankingBean bean1) {

                        if (bean1 == null) {
                            return;
                        }

                        if (!TextUtils.isEmpty(bean1.getName())) {
                            mExchangeName.setText("奖品:" + bean1.getName());
                        } else {
                            mExchangeName.setText("奖品:未知");
                        }

                        if (bean1.getJumpInfo() != null) {
                            NewRankingBean.JumpInfo jumpInfo = bean1.getJumpInfo();
                            tvMyNum.setText("NO." + jumpInfo.getPosition());
                            ImageUtils.loadRound(ivMyIcon, jumpInfo.getImg());
                            afterRankingCount = jumpInfo.getCount();

                            // Crossing from below 20 to 20 or more, such as 18 to 23, opens the
                            // prize dialog. Its confirm closes this screen before starting the
                            // exchange screen.
                            if (afterRankingCount >= 20 && beforeRankingCount < 20) {
                                show20 = true;
                                DialogUtil.showRanking20PrizeDialog(RankingActivity.this, sessionNum, pid, type, new Ranking20PrizeDialog.Listener() {
                                    @Override
                                    public void onConfirm(Product product) {
                                        finish();
                                        if (Constant.IS_SKIN) {
                                            SkinExchangeInfoActivity.start(RankingActivity.this,
                                                    6,
                                                    product,
                                                    false,
                                                    sessionNum);
                                        } else {
                                            EntityExchangeInfoActivity.start(RankingActivity.this,
                                                    6,
                                                    product,
                                                    false,
                                                    sessionNum);
                                        }
                                    }

                                    @Override
                                    public void onDestroy() {
                                        show20 = false;
                                    }
                                });
                            }

                            // The new count becomes the baseline for the next crossing check.
                            beforeRankingCount = afterRankingCount;
                            tvMyCount.setText(String.valueOf(afterRankingCount));
                            // For a new rank of 4 to 10 that improved on position, the rank-up
                            // dialog compares the user with the entry at the list index equal to
                            // the rank number; rank 5 reads index 5, the sixth entry. Otherwise
                            // the floor-up dialog shows unless the prize dialog is open. Both
                            // dialogs scroll to the row when done.
                            if (jumpInfo.getPosition() <= 10 && jumpInfo.getPosition() >= 4) {

                                //弹出名次上升提示
                                if (position > jumpInfo.getPosition()) {
                                    DialogUtil.showRankingUpDialog(RankingActivity.this, bean1.getJumpInfo().getImg(), bean1.getList().get(jumpInfo.getPosition()).getImg(), String.valueOf(jumpInfo.getPosition()), String.valueOf(bean1.getList().get(jumpInfo.getPosition()).getPosition()), "我", bean1.getList().get(jumpInfo.getPosition()).getName(), String.valueOf(jumpInfo.getCount()), String.valueOf(bean1.getList().get(jumpInfo.getPosition()).getCount()), () -> {
                                        timerScroll(bean1.getJumpInfo().getPosition() - 4);
                                    });
                                } else {
                                    if (!show20) {
                                        DialogUtil.showFloorUpDialog(RankingActivity.this, () -> {
                                            timerScroll(bean1.getJumpInfo().getPosition() - 4);
                                        });
                                    }
                                }
                            } else if (jumpInfo.getPosition() <= 3) {
                                scrollViewMain.scrollTo(0, 0);

                                if (!show20) {
                                    DialogUtil.showFloorUpDialog(RankingActivity.this, () -> {
                                        if (position > jumpInfo.getPosition()) {
                                            switch (jumpInfo.getPosition()) {
                                                case 1:
                                                    MyAnimation animation = new MyAnimation();
                                                    animation.setRepeatCount(0);
                                                    clRankingFirst.startAnimation(animation);
                                                    svgaFirst.startAnimation();
                                                    break;
                                                case 2:
                                                    MyAnimation animation2 = new MyAnimation();
                                                    animation2.setRepeatCount(0);
                                                    clRankingSecond.startAnimation(animation2);
                                                    svgaSecond.startAnimation();
                                                    break;
                                                case 3:
                                                    MyAnimation animation3 = new MyAnimation();
                                                    animation3.setRepeatCount(0);
                                                    clRankingThird.startAnimation(animation3);
                                                    svgaThird.startAnimation();
                                                    break;
                                            }
                                        }
                                    });
                                }
                            } else {
                                if (!show20) {
                                    DialogUtil.showFloorUpDialog(RankingActivity.this, () -> {

                                    });
                                }
                            }
                            // The list is trimmed only now, after the dialogs above have read
                            // indices up to the rank number.
                            if (bean1.getList().size() > 10) {
                                bean1.getList().remove(10);
                            }
                            // position is updated last so the comparisons above use the previous
                            // rank.
                            position = jumpInfo.getPosition();
                        }
                        status = bean1.getStatus();

                        if (status != 3 && status != 2) {

                            // Same marker merge as a refresh in getRankInfo: the user's entry is
                            // on, other players are on if their count rose, and unchanged
                            // otherwise.
                            for (int i = 0; i < itemList.size(); i++) {
                                NewRankingBean.Item item = itemList.get(i);
                                for (int j = 0; j < bean1.getList().size(); j++) {
                                    NewRankingBean.Item item1 = bean1.getList().get(j);
                                    if (item.getName().equals(item1.getName()) && item.getId() == item1.getId()) {
                                        if (bean1.getList().get(j).getName().equals("我")
                                                && SpUser.getUserInfo().getUid().equals(bean1.getList().get(j).getId() + "")) {
                                            bean1.getList().get(j).setOnline(true);
                                        } else {
                                            if (item1.getCount() > item.getCount()) {
                                                bean1.getList().get(j).setOnline(true);
                                            } else {
                                                bean1.getList().get(j).setOnline(item.isOnline());
                                            }
                                        }
                                    }
                                }
                            }

                            itemList.clear();
                            itemList.addAll(bean1.getList());
                            ivOrder.setVisibility(View.VISIBLE);
                            tvRushCard.setVisibility(View.VISIBLE);
                            // With under a day left the help buttons show, and the 24-hour notice
                            // appears once per session number.
                            if (timerRanking.getMillisUntilFinished() / 1000 < 24 * 60 * 60) {
                                tvOnclickHelp.setVisibility(View.VISIBLE);
                                tvHelpList.setVisibility(View.VISIBLE);

                                //弹出好友助力提示
                                if (status != 3 && !SpNotice.isRanking24HourNoticed(bean1.getNum())) {
                                    DialogUtil.showRankingRushDialog(RankingActivity.this, "恭喜用户进入本场次的最后24小时。 将为你开启好友助力获得无限垒楼模式。 祝你可以挺进前十获得兑换奖品。", "确定", bean1.getNum());
                                }
                            } else {
                                tvHelpList.setVisibility(View.INVISIBLE);
                                tvOnclickHelp.setVisibility(View.GONE);
                            }

                            takeCount = bean1.getTakeCount();
                            limit = bean1.getLimit();

                            tvRankTakeCount.setVisibility(View.VISIBLE);
                            tvOnclickRush.setVisibility(View.VISIBLE);
                            if (limit > 0) {
                                ivRushFinger.setVisibility(View.VISIBLE);
                                ivRushFinger.setAnimation(AnimationUtil.scaleCentre());
                                tvRankTakeCount.setText(String.format("本轮剩余次数：%d", limit));
                            } else {
                                ivRushFinger.clearAnimation();
                                ivRushFinger.invalidate();
                                ivRushFinger.setVisibility(View.GONE);
                                Calendar calendar = Calendar.getInstance();
                                int hour;
                                if (calendar.get(Calendar.AM_PM) == 0) {
                                    hour = calendar.get(Calendar.HOUR);
                                } else {
                                    hour = calendar.get(Calendar.HOUR) + 12;
                                }
                                if (hour <= 7) {
                                    tvRankTakeCount.setText("次数将在今日08:00刷新");
                                } else if (hour <= 15) {
                                    tvRankTakeCount.setText("次数将在今日16:00刷新");
                                } else {
                                    tvRankTakeCount.setText("次数将在次日00:00刷新");
                                }
                            }
                        } else {
                            freshFinshStatus();
                            for (int i = 0; i < bean1.getList().size(); i++) {
                                bean1.getList().get(i).setOnline(false);
                            }
                            itemList.clear();
                            itemList.addAll(bean1.getList());
                            if (status == 2) {
                                RankingModel.getInstance().receiveReward(RankingActivity.this, String.valueOf(bean1.getId()), String.valueOf(bean1.getType()), new CommonCallBack<RankingResultBean>() {
                                    @Override
                                    public void onCallBack(RankingResultBean bean) {
                                        if (bean != null) {
                                            //弹出积分结算
                                            if (bean.getRanking() > 10 && bean.getGetIntegral() >= 0) {
                                                DialogUtil.showRankingResultDialog(RankingActivity.this, bean.getGetIntegral(), bean.getHasSpringCard());
                                            } else if (bean.getRanking() <= 10 && bean.getDrawCount() > 0) {
                                                initSVGA("本场名次:" + bean.getRanking(), "获得抽奖次数:" + bean.getDrawCount());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                            }
                        }
                        // initRankingView needs at least three entries and trims them off this
                        // list.
                        initRankingView(bean1);
                        type = bean1.getType();
                        lastCount = bean1.getList().get(bean1.getList().size() - 1).getCount();
                        initFloatBox();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Spends cardId on this exchange. A response with jumpInfo goes to initSVGARushResult; other
     * responses are ignored.
     */
    private void useRushCard() {
        if (mId > 0) {
            RankingModel.getInstance().useRushCard(this, String.valueOf(mId), String.valueOf(cardId), new CommonCallBack<NewRankingBean>() {
                @Override
                public void onCallBack(NewRankingBean bean) {
                    if (bean == null) {
                        return;
                    }

                    if (bean.getJumpInfo() != null) {
                        initSVGARushResult(bean);
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Shows the sprint-card animation with the floors gained and the new rank, then applies the
     * response when the dialog finishes. The gain is the new count minus the number in tvMyCount,
     * so 71 against a displayed 42 gives 29, and tvMyCount must hold a plain integer. The apply
     * mirrors addRank, then reloads the card state and the treasure.
     */
    private void initSVGARushResult(NewRankingBean bean) {
        DialogUtil.showSvgaUseRushCardDialog(this, "ranking_rush_result.svga", bean.getJumpInfo().getCount() - Integer.parseInt(tvMyCount.getText().toString()), bean.getJumpInfo().getPosition(), () -> {
            if (bean.getJumpInfo() != null) {
                NewRankingBean.JumpInfo jumpInfo = bean.getJumpInfo();
                tvMyNum.setText("NO." + jumpInfo.getPosition());
                ImageUtils.loadRound(ivMyIcon, jumpInfo.getImg());
                afterRankingCount = jumpInfo.getCount();
                tvMyCount.setText(String.valueOf(afterRankingCount));

                // The same 20-floor crossing check as in addRank, using the baseline from the last
                // load or stack.
                if (afterRankingCount >= 20 && beforeRankingCount < 20) {
                    show20 = true;
                    DialogUtil.showRanking20PrizeDialog(this, sessionNum, pid, type, new Ranking20PrizeDialog.Listener() {
                        @Override
                        public void onConfirm(Product product) {
                            finish();
                            if (Constant.IS_SKIN) {
                                SkinExchangeInfoActivity.start(RankingActivity.this,
                                        6,
                                        product,
                                        false,
                                        sessionNum);
                            } else {
                                EntityExchangeInfoActivity.start(RankingActivity.this,
                                        6,
                                        product,
                                        false,
                                        sessionNum);
                            }
                        }

                        @Override
                        public void onDestroy() {
                            show20 = false;
                        }
                    });
                }

                beforeRankingCount = afterRankingCount;
                if (bean.getList().size() > 10) {
                    bean.getList().remove(10);
                }
                position = jumpInfo.getPosition();
            }

            // status here is still the one from the previous load, since this response does not
            // update it.
            if (status != 3 && status != 2) {

                for (int i = 0; i < itemList.size(); i++) {
                    NewRankingBean.Item item = itemList.get(i);
                    for (int j = 0; j < bean.getList().size(); j++) {
                        NewRankingBean.Item item1 = bean.getList().get(j);
                        if (item.getName().equals(item1.getName()) && item.getId() == item1.getId()) {
                            if (bean.getList().get(j).getName().equals("我")
                                    && SpUser.getUserInfo().getUid().equals(bean.getList().get(j).getId() + "")) {
                                bean.getList().get(j).setOnline(true);
                            } else {
                                if (item1.getCount() > item.getCount()) {
                                    bean.getList().get(j).setOnline(true);
                                } else {
                                    bean.getList().get(j).setOnline(item.isOnline());
                                }
                            }
                        }
                    }
                }

                itemList.clear();
                itemList.addAll(bean.getList());

                takeCount = bean.getTakeCount();
                limit = bean.getLimit();

                tvRankTakeCount.setVisibility(View.VISIBLE);
                tvOnclickRush.setVisibility(View.VISIBLE);
                // Reads the session timer created by an earlier active getRankInfo.
                if (timerRanking.getMillisUntilFinished() / 1000 < 24 * 60 * 60) {
                    tvHelpList.setVisibility(View.VISIBLE);
                    tvOnclickHelp.setVisibility(View.VISIBLE);

                } else {
                    tvHelpList.setVisibility(View.INVISIBLE);
                    tvOnclickHelp.setVisibility(View.GONE);
                }
                if (limit > 0) {
                    ivRushFinger.setVisibility(View.VISIBLE);
                    ivRushFinger.setAnimation(AnimationUtil.scaleCentre());
                    tvRankTakeCount.setText(String.format("本轮剩余次数：%d", limit));
                } else {
                    ivRushFinger.clearAnimation();
                    ivRushFinger.invalidate();
                    ivRushFinger.setVisibility(View.GONE);
                    Calendar calendar = Calendar.getInstance();
                    int hour;
                    if (calendar.get(Calendar.AM_PM) == 0) {
                        hour = calendar.get(Calendar.HOUR);
                    } else {
                        hour = calendar.get(Calendar.HOUR) + 12;
                    }
                    if (hour <= 7) {
                        tvRankTakeCount.setText("次数将在今日08:00刷新");
                    } else if (hour <= 15) {
                        tvRankTakeCount.setText("次数将在今日16:00刷新");
                    } else {
                        tvRankTakeCount.setText("次数将在次日00:00刷新");
                    }
                }
            } else {
                freshFinshStatus();
                for (int i = 0; i < bean.getList().size(); i++) {
                    bean.getList().get(i).setOnline(false);
                }
                itemList.clear();
                itemList.addAll(bean.getList());
            }

            // Called after the list was copied into itemList, because it removes the top three
            // from bean's list.
            initRankingView(bean);
            type = bean.getType();
            lastCount = bean.getList().get(bean.getList().size() - 1).getCount();
            if (bean.getJumpInfo() != null) {
                if (position <= 10 && position >= 4) {
                    timerScroll(position - 4);
                }
            }
            // Reloads the card state after use, so the icon and rushCardStatus follow the server.
            getRushCard();
            initFloatBox();
        });
    }

    /**
     * Fills the podium from entries 0, 1 and 2 and hands the rest to the adapter. It mutates the
     * given list by removing those three, so callers copy it into itemList first and read
     * lastCount from the trimmed list afterwards. The entry named 我 shows its marker while the
     * session is active, whatever its flag says; the others follow their flag.
     */
    private void initRankingView(NewRankingBean bean) {
        NewRankingBean.Item itemFirst = bean.getList().get(0);
        ImageUtils.loadRound(mFirstIcon, itemFirst.getImg());
        tvFirstName.setText(itemFirst.getName());
        tvFirstCount.setText(String.valueOf(itemFirst.getCount()));
        if (itemFirst.getName().equals("我")) {
            if (status == 3 || status == 2) {
                ivOnlineFirst.setVisibility(View.GONE);
            } else {
                ivOnlineFirst.setVisibility(View.VISIBLE);
            }
        } else {
            if (itemFirst.isOnline()) {
                ivOnlineFirst.setVisibility(View.VISIBLE);
            } else {
                ivOnlineFirst.setVisibility(View.GONE);
            }
        }

        NewRankingBean.Item itemSecond = bean.getList().get(1);
        ImageUtils.loadRound(mSecondIcon, itemSecond.getImg());
        tvSecondName.setText(itemSecond.getName());
        tvSecondCount.setText(String.valueOf(itemSecond.getCount()));
        if (itemSecond.getName().equals("我")) {
            if (status == 3 || status == 2) {
                ivOnlineSecond.setVisibility(View.GONE);
            } else {
                ivOnlineSecond.setVisibility(View.VISIBLE);
            }
        } else {
            if (itemSecond.isOnline()) {
                ivOnlineSecond.setVisibility(View.VISIBLE);
            } else {
                ivOnlineSecond.setVisibility(View.GONE);
            }
        }

        NewRankingBean.Item itemThird = bean.getList().get(2);
        ImageUtils.loadRound(mThirdIcon, itemThird.getImg());
        tvThirdName.setText(itemThird.getName());
        tvThirdCount.setText(String.valueOf(itemThird.getCount()));
        if (itemThird.getName().equals("我")) {
            if (status == 3 || status == 2) {
                ivOnlineThird.setVisibility(View.GONE);
            } else {
                ivOnlineThird.setVisibility(View.VISIBLE);
            }
        } else {
            if (itemThird.isOnline()) {
                ivOnlineThird.setVisibility(View.VISIBLE);
            } else {
                ivOnlineThird.setVisibility(View.GONE);
            }
        }

        // Each remove(0) shifts the list, so three calls drop the original indices 0, 1 and 2.
        bean.getList().remove(0);
        bean.getList().remove(0);
        bean.getList().remove(0);

        rankingListAdapter.setNewData(bean.getList());
    }

    /**
     * Starts a recurring TimerManager task with a 3-minute delay. The first callback only clears
     * isFirstCheck. Later callbacks reload the list and turn each known player's marker on if
     * their count rose and off otherwise, with no special case for the user. Only itemList
     * changes; the views pick it up on the next full apply.
     */
    private void checkOnline() {
        TimerManager.getInstance()
                .setDelayTime(3 * 60 * 1000)
                .startRecycle(this, () -> {
                    if (!isFirstCheck) {
                        //更新在线状态
                        RankingModel.getInstance().getRankingList(RankingActivity.this, mId, new CommonCallBack<NewRankingBean>() {
                            @Override
                            public void onCallBack(NewRankingBean bean) {
                                if (bean == null) {
                                    return;
                                }
                                for (int i = 0; i < itemList.size(); i++) {
                                    NewRankingBean.Item item = itemList.get(i);
                                    for (int j = 0; j < bean.getList().size(); j++) {
                                        NewRankingBean.Item item1 = bean.getList().get(j);
                                        if (item.getName().equals(item1.getName()) && item.getId() == item1.getId()) {
                                            if (item1.getCount() > item.getCount()) {
                                                bean.getList().get(j).setOnline(true);
                                            } else {
                                                bean.getList().get(j).setOnline(false);
                                            }
                                        }
                                    }
                                }
                                itemList.clear();
                                itemList.addAll(bean.getList());
                            }

                            @Override
                            public void onError() {
                                //结束刷新
                                finishRefresh();
                            }
                        });
                    } else {
                        isFirstCheck = false;
                    }
                });
    }

    /**
     * Tells the user the exchange record can't be found, then closes the screen.
     */
    private void noFindExchangeInfo() {
        ToastUtil.show("查询不到您的兑奖信息或商品已下架，您可从\"我的\"->\"兑换记录\"查询哦");
        finish();
    }

    /**
     * Launches the screen with the exchange id and product id; each one is read back as -1 if it
     * was omitted.
     */
    public static void start(Context context, int exchangeId, int pid) {
        context.startActivity(new Intent(context, RankingActivity.class)
                .putExtra(KEY_ID, exchangeId)
                .putExtra(KEY_PID, pid));
    }

    /**
     * Ticks the session countdown as HH:MM:SS without capping hours at 24, so 90061000 ms shows
     * 25:01:01. On finish it forces the finished layout and reloads as a refresh, which reuses
     * this timer.
     */
    private void initRankingTimerListener() {
        timerRanking.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers ticks that arrive when the label view is unavailable.
                if (tvRankTime != null) {
                    tvRankTime.setText(String.format("%02d:%02d:%02d",
                            millisUntilFinished / 1000 / 3600,
                            (millisUntilFinished / 1000 % 3600) / 60,
                            millisUntilFinished / 1000 % 60));
                }
            }

            @Override
            public void onFinish() {
                if (tvRankTime != null) {
                    tvRankTime.setText("00:00:00");
                    freshFinshStatus();

                    getRankInfo(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters events, cancels the shared TimerManager loop started by checkOnline, and
        // stops both countdowns before the activity goes away.
        EventBusHelper.unregister(this);
        TimerManager.getInstance().cancel();
        if (timerRanking != null) {
            timerRanking.stop();
        }
        if (timerFragment != null) {
            timerFragment.stop();
        }

        super.onDestroy();
    }

    /**
     * Ends the pull-to-refresh animation only if one is running. Success and error paths both call
     * it, so the spinner stops either way.
     */
    final void finishRefresh() {
        if ((mRefreshLayout != null) && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Reloads on every resume so that changes made on the order, exchange or draw screens appear.
     * Passing false rolls the markers again and calls checkOnline again.
     */
    @Override
    protected void onResume() {
        getRankInfo(false);
        getRushCard();
        super.onResume();
    }

    /**
     * Waits one second so the adapter has laid out its rows before measuring. The Timer runs on a
     * background thread, so the measuring and scrolling below are posted to the UI thread.
     */
    private void timerScroll(int position) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    int[] location = new int[2];
                    // position is an adapter index (rank minus 4). A row that isn't laid out yet
                    // gives null, and then nothing scrolls.
                    View itemView = rankingListAdapter.getViewByPosition(position, R.id.cl_main);
                    if (itemView != null) {
                        itemView.getLocationOnScreen(location);
                        // Aims to leave the row DpAndPx.dip2px(100) pixels below the top, measured
                        // against the scroll view in scrollByDistance.
                        scrollByDistance(location[1] - DpAndPx.dip2px(100));
                    }
                });

            }
        };
        Timer timer = new Timer();
        timer.schedule(timerTask, 1000);
    }

    /**
     * Turns a screen-relative distance into one relative to the scroll view. For a row at screen y
     * 900 with dip2px(100) returning 300, the distance is 600; with the scroll view top at 200, it
     * scrolls by 400.
     */
    public void scrollByDistance(int distance) {
        // A null scroll view leaves location at zero, so the cached top stays 0 and is measured
        // again next time.
        if (nestedScrollViewTop == 0) {
            int[] location = new int[2];
            if (scrollViewMain != null) {
                scrollViewMain.getLocationOnScreen(location);
            }
            nestedScrollViewTop = location[1];
        }
        int distance1 = distance - nestedScrollViewTop;
        //把滑动的距离告诉nsv
        scrollViewMain.fling(distance1);
        scrollViewMain.smoothScrollBy(0, distance1);
    }

    /**
     * Shows the first-time guide over flGuide with the seconds left and the remaining rounds. Its
     * action runs addRank directly, without the video.
     */
    private void guide() {
        GuideHelper.guideRanking(this, flGuide, timerRanking.getMillisUntilFinished() / 1000, limit,
                () -> {
                    addRank();
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 捕获返回键按下的事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When checkBack shows a dialog instead, false is returned without calling super, so
            // the default back handling does not close the screen.
            if (checkBack()) {
                return super.onKeyDown(keyCode, event);
            } else {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes this screen when an ExchangeEvent arrives, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeEvent(ExchangeEvent event) {
        finish();
    }

    /**
     * Called from the reward callbacks. The first call per activity instance sends the statistic,
     * and later calls return early.
     */
    private void reportWatchRewardVideoOnce() {
        if (isReportWatchRewardVideoOnce) {
            return;
        }
        isReportWatchRewardVideoOnce = true;
        StatisticsHelper.onEvent(this, "ranking_watch_reward_video_once");
    }

    /**
     * Maps type to cType: 8 gives "2", 9 gives "3", and any other value gives "1". cType is then
     * sent with the draw-count and fragment requests and to the fragment screen.
     */
    private void initProductType(int type) {
        if (type == 8) {
            cType = "2";
        } else if (type == 9) {
            cType = "3";
        } else {
            cType = "1";
        }
    }
}
