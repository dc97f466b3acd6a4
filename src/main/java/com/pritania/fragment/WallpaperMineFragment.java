/*
 * Drives the profile tab: it shows the user's name, avatar, score and activity counters, a game
 * banner, a background-music toggle and a list of daily tasks, each with a button whose background
 * shows its state. Task progress and reward flags live in stored preference helpers such as
 * UserInfo, SpDailyMission, SpLuckyWheelTimes and SpBindPrize. Each task handler advances or
 * claims a task there, then calls initTask, which rereads every flag and repaints all task
 * buttons. initLayout registers the fragment on the event bus, onDestroy unregisters it, and the
 * bus events rerun initTask or initUserInfo on the main thread. onResume also refreshes both, so
 * changes made in other screens show when the tab returns.
 */
package com.pritania.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.BaseActivity;
import com.pritania.BaseFragment;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.activity.AnswerActivity;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.activity.FeedbackActivity;
import com.pritania.activity.LuckyWheelActivity;
import com.pritania.core.bag.MyBagActivity;
import com.pritania.activity.OneLineActivity;
import com.pritania.activity.SettingActivity;
import com.pritania.adapter.MineBannerAdapter;
import com.pritania.cache.SpBindPrize;
import com.pritania.cache.daily_mission.SpDailyMission;
import com.pritania.cache.luckywheel.SpLuckyWheelTimes;
import com.pritania.cache.music.SpMusic;
import com.pritania.cache.user.UserInfo;
import com.pritania.common.ScoreManager;
import com.pritania.core.card_collect.CardCollectActivity;
import com.pritania.core.clock_in.ClockInActivity;
import com.pritania.core.customer.CustomerServiceActivity;
import com.pritania.login.LoginActivity;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.core.user.UserInfoActivity;
import com.pritania.core.wish_list.EditWishActivity;
import com.pritania.core.exchange.NewExchangeActivity;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.event.DailyTaskStatusEvent;
import com.pritania.event.ExchangeCodeToSkinEvent;
import com.pritania.event.HasReplyInfoEvent;
import com.pritania.event.LoginStatusEvent;
import com.pritania.event.MainTabCoverEvent;
import com.pritania.event.RedPointEvent;
import com.pritania.event.RotateEvent;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.SimpleSVGACallback;
import com.pritania.service.BgmService;
import com.pritania.util.CustomerServerHelper;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.SignHelper;
import com.pritania.util.ThreadHelper;
import com.pritania.util.ViewUtils;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.enums.LoginPlatform;
import com.pritania.event.EventBusHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are injected by ButterKnife from fragment_mine_wallpaper, and every click in the tab goes
 * through onViewClicked.
 */
public class WallpaperMineFragment extends BaseFragment {
    /**
     * Avatar view, loaded from the stored icon URL when logged in and set to a fixed mipmap when
     * logged out.
     */
    @BindView(R.id.iv_mine_head)
    CircleImageView mIvHead;

    @BindView(R.id.tv_mine_name)
    TextView mTvName;

    /**
     * Handed to MyApplication in initLayout, so global score updates write straight into this
     * view; initUserInfo also sets it directly.
     */
    @BindView(R.id.tv_mine_score)
    TextView mTvScore;

    /**
     * Handed to MyApplication like the score view, so MyApplication.updateActive, also called from
     * initTask, refreshes it.
     */
    @BindView(R.id.tv_mine_active)
    TextView mTvActive;
    @BindView(R.id.tv_wish_list_desc)
    TextView mTvWishList;
    /**
     * Its text depends on the same score-above-10000 test that doDrawLuckyWheelThreeTimes uses to
     * pick the reward type.
     */
    @BindView(R.id.tv_sign_times_desc)
    TextView mTvSignTimesDesc;
    /**
     * This tip and the icon below show only when ads are on and the login platform is neither of
     * the two platforms checked in initUserInfo.
     */
    @BindView(R.id.tv_binding_tip)
    TextView tvBindingTip;
    @BindView(R.id.iv_binding_account)
    ImageView ivBindingAccount;
    /**
     * Stays hidden except while the card-to-bag animation in onExchangeCodeToSkinEvent plays.
     */
    @BindView(R.id.svga_mine_to_bag)
    SVGAImageView svgaMineToBag;
    @BindView(R.id.rl_mine_my_bag)
    RelativeLayout rlMineMyBag;
    /**
     * Made visible for the whole card-to-bag animation, together with MainTabCoverEvent(1), and
     * hidden again with MainTabCoverEvent(2).
     */
    @BindView(R.id.v_mine_cover)
    View vMineCover;
    //banner
    @BindView(R.id.banner)
    Banner mBanner;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine_wallpaper;
    }

    /**
     * Runs once the views are bound. Registering on the bus comes first, so events posted during
     * setup already reach the handlers below.
     */
    @Override
    protected void initLayout() {
        EventBusHelper.register(this);

        // The view has to be registered before updateScore, since the update writes into the view
        // MyApplication holds.
        MyApplication.setMineScoreTv(mTvScore);
        MyApplication.updateScore();

        MyApplication.setTvActiveMine(mTvActive);
        MyApplication.updateActive();
        // With ads off, the banner, the wish-list row, the ten-video row, the binding hint and the
        // bind-account row are all hidden, and the counters get different left icons.
        if (AdConfig.OPEN_AD) {
            mBanner.setVisibility(View.VISIBLE);
            initBanner();
        } else {
            mBanner.setVisibility(View.GONE);
            mRlWishList.setVisibility(View.GONE);
            mRlWatchVideoTimes.setVisibility(View.GONE);
            ivBindingAccount.setVisibility(View.GONE);
            tvBindingTip.setVisibility(View.GONE);
            rlBindAccount.setVisibility(View.GONE);
            ViewUtils.setDrawLeft(getContext(), R.mipmap.ic_next_coin, mTvScore);
            ViewUtils.setDrawLeft(getContext(), R.mipmap.ic_active_free, mTvActive);
        }
        // Paints the task buttons from stored state before the descriptions and music toggle are
        // set up.
        initTask();
        // The test is strict: a score of 10001 shows the activity text, and a score of exactly
        // 10000 shows the coin text.
        if (SpScore.getScore() > (10000)) {
            mTvSignTimesDesc.setText(Html.fromHtml("最高可获得<font color=\"#6D0482\">20</font>活跃度"));
        } else {
            mTvSignTimesDesc.setText(Html.fromHtml("最高可获得<font color=\"#6D0482\">1000</font>金币"));
        }
        // Html.fromHtml renders the font tag, so only the number is shown in the highlight color.
        mTvWatchVideoDesc.setText(Html.fromHtml("最高可获得<font color=\"#6D0482\">" + 1000 + "</font>金币"));
        mTvWishList.setText(Html.fromHtml("最高可获得<font color=\"#6D0482\">" + 1000 + "</font>金币"));
        mTvWatchVideoTimesDesc.setText(Html.fromHtml("最高可获得<font color=\"#6D0482\">50</font>活跃度"));
        tvBindAccountDesc.setText(Html.fromHtml("可获得<font color=\"#6D0482\">" + 888 + "</font>金币"));
        // Toggling on starts BgmService with a play action, stores the choice and plays the click
        // sound. Toggling off stops the service and stores false, with no click sound.
        cbMusic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Intent intent = new Intent(getContext(), BgmService.class);
                intent.setAction("com.example..action.ACTION_MUSIC_PLAY");
                getContext().startService(intent);
                SpMusic.setMusic(true);
                MediaPlayerUtil.playMusic(getContext(), R.raw.click);
            } else {
                getContext().stopService(new Intent(getContext(), BgmService.class));
                SpMusic.setMusic(false);
            }
        });
        // The listener is attached before the saved state is applied, so a stored "on" value fires
        // it. That starts BgmService and plays the click sound as soon as the tab is created.
        cbMusic.setChecked(SpMusic.isOpenMusic());

    }

    /**
     * Background reflects SpDailyMission.getTodayWish: reward pending or still to do.
     */
    @BindView(R.id.tv_daily_wish_list)
    TextView mTvWishListStatus;

    @BindView(R.id.tv_watch_video_times_desc)
    TextView mTvWatchVideoTimesDesc;
    @BindView(R.id.tv_watch_video_desc)
    TextView mTvWatchVideoDesc;
    /**
     * Hidden in initLayout when ads are off, so the wish-list task is then unreachable from this
     * tab.
     */
    @BindView(R.id.rl_wish_list)
    RelativeLayout mRlWishList;
    /**
     * One handler serves every clickable view. Two login paths exist. showLoginDialog only
     * refreshes name and avatar afterwards, so the user must tap again. LoginActivity.start with a
     * lambda resumes the bind or wish-list action after login.
     */
    @OnClick({R.id.iv_call_service, R.id.iv_feedback, R.id.iv_setting, R.id.ll_mini_coin, R.id.ll_active,
            R.id.rl_watch_video, R.id.rl_sign_times, R.id.rl_watch_video_times, R.id.rl_mine_exchange_code, R.id.iv_mine_head,
            R.id.tv_mine_name, R.id.tv_mine_sign_in, R.id.rl_wish_list, R.id.rl_mine_exchange_detail, R.id.tv_daily_bind_account,
            R.id.rl_mine_my_bag,R.id.rl_exchange_record, R.id.tv_red_point})
    public void onViewClicked(View view) {
        // The guard is keyed by view id, so a quick repeat tap on the same view is dropped while
        // taps on different views still go through.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // With ads off, tapping the avatar or name does nothing at all.
            case R.id.iv_mine_head:
            case R.id.tv_mine_name:
                if (AdConfig.OPEN_AD) {
                    if (!SpUser.checkLogin()) {
                        showLoginDialog();
                    } else {
                        toLinkPageNormal(UserInfoActivity.class);
                    }
                }
                break;
            case R.id.iv_call_service:
                startCustomerService();
                break;
            case R.id.iv_feedback:
                toLinkPageNormal(FeedbackActivity.class);
                break;
            case R.id.iv_setting:
                toLinkPageNormal(SettingActivity.class);
                break;
            case R.id.tv_mine_sign_in:
                if (SpUser.checkLogin()) {
                    openSignInDialog();
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.rl_mine_my_bag:
                if (SpUser.checkLogin()) {
                    startActivity(new Intent(getContext(), MyBagActivity.class));
                } else {
                    showLoginDialog();
                }

                break;
            case R.id.rl_mine_exchange_code:
                if (SpUser.checkLogin()) {
                    DialogUtil.showScoreExchangeDialog(getActivity().getSupportFragmentManager());
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.rl_exchange_record://兑换记录
                if (SpUser.checkLogin()) {
                    startActivity(new Intent(getContext(), NewExchangeActivity.class));
                } else {
                    showLoginDialog();
                }
                break;
            // Unlike most cases, a logged-out user gets no login prompt here. Confirming the
            // dialog adds 1 activity point of the mine-video type and then shows the activity
            // dialog with 1.
            case R.id.ll_active:
                if (AdConfig.OPEN_AD) {
                    if (SpUser.checkLogin()) {
                        DialogUtil.showSimpleAlertDialog(getActivity(), R.mipmap.ic_dialog_title_get_active,
                                "大量活跃度",
                                R.mipmap.ic_simple_tip_active,
                                "立即获取", true, 26, o -> {
                                    ActiveModel.getInstance().addActiveCheckLogin(getActivity(), ActiveModel.TYPE_ACTIVE_MINE_VIDEO,
                                            1, true, activeBean -> {
                                                DialogUtil.showActiveLoopDialog(getContext(), 1);
                                            });
                                });
                    }
                }
                break;
            // The random amount is drawn locally first and sent as a string. The success dialog
            // shows that local amount, not a value from the response.
            case R.id.ll_mini_coin:
                if (AdConfig.OPEN_AD) {
                    if (SpUser.checkLogin()) {
                        DialogUtil.showSimpleAlertDialog(getActivity(), R.mipmap.ic_dialog_title_get_score,
                                "大量金币",
                                R.mipmap.ic_simple_tip_coin,
                                "立即获取", true, 16, o -> {
                                    final double score = ScoreManager.getInstance()
                                            .addRandomScore(getActivity());
                                    ScoreModel.getInstance().addScore(getContext(), ScoreModel.ID_ADD_SCORE_4,
                                            String.valueOf(score), ScoreModel.TYPE_SCORE_1
                                            , beanAddScore -> {
                                                // The callback can run after the fragment has lost
                                                // its context, so the coin sound is skipped then.
                                                // MediaPlayer.create returns null when it cannot
                                                // build a player, which the next check covers.
                                                if (getContext() != null) {
                                                    MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.base_coin_drop);
                                                    if (mp != null) {
                                                        mp.start();
                                                    }
                                                }
                                                DialogUtil.showLoopDialog(getContext(), score, false);
                                            });
                                });
                    }
                }
                break;
            // A logged-out user is sent to login, and doBind runs afterwards through the callback.
            case R.id.tv_daily_bind_account:
                if (SpUser.checkLogin()) {
                    doBind();
                } else {
                    LoginActivity.start(getContext(), () -> doBind());
                }
                break;
            // Same login-then-continue pattern as binding, but it resumes with doWishList.
            case R.id.rl_wish_list:
                if (SpUser.checkLogin()) {
                    doWishList();
                } else {
                    LoginActivity.start(getContext(), () -> doWishList());
                }

                break;
            case R.id.rl_watch_video:
                if (SpUser.checkLogin()) {
                    doDailyTask1();
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.rl_watch_video_times:
                if (SpUser.checkLogin()) {
                    doDailyTask2();
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.rl_sign_times:
                if (SpUser.checkLogin()) {
                    doDrawLuckyWheelThreeTimes();
                } else {
                    showLoginDialog();
                }
                break;

            case R.id.tv_red_point:

                break;

            // Opens the score history with no login check, unlike the other account entries.
            case R.id.rl_mine_exchange_detail:
                //积分记录
                toLinkPageNormal(ExchangeDetailActivity.class);
                break;
        }
    }

    /**
     * Three-state one-video task. If already rewarded, an info dialog is shown. Below one view, an
     * ad is shown. Otherwise 300 coins are claimed. For example, with a count of 0 the first tap
     * plays an ad, onReward raises the count to 1 and initTask turns the button to claim, and the
     * second tap claims the coins.
     */
    private void doDailyTask1() {
        if (UserInfo.isRewardMineVideo()) {
            DialogUtil.showFreeDialog(getContext(), "任务奖励已领取，明天再来哦~", "知道了", null);
            return;
        }
        if (UserInfo.getMineVideoTimes() < 1) {
            if (AdConfig.OPEN_AD) {
                // The count only grows inside onReward, so it rises only when the ad helper calls
                // back with a reward.
                MediaPlayerUtil.showRewardVideoAd(getActivity(), 15, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        UserInfo.addMineVideoTimes();
                        initTask();
                    }
                });
            } else {
                // Without ads the view is counted at once, so the task becomes claimable with a
                // single tap.
                UserInfo.addMineVideoTimes();
                initTask();
            }
        } else {
            // The dialog shows bean.getRewardScore() rather than the 300 requested. The task is
            // marked rewarded inside the callback, so it stays claimable until ScoreModel calls
            // back.
            ScoreModel.getInstance().addScore(getContext(), ScoreModel.ID_ADD_SCORE_4,
                    String.valueOf(300), ScoreModel.TYPE_SCORE_1, bean -> {
                        DialogUtil.showLoopDialog((BaseActivity) getContext(), bean.getRewardScore(), false);
                        UserInfo.rewardMineVideo();
                        initTask();
                    });
        }
    }

    /**
     * Same pattern as doDailyTask1, with a target of ten views and a reward of 20 activity points.
     * For example, a count of 9 plays one more ad, reaches 10, and the next tap claims. Counting
     * stops at 10 because increments only happen below 10.
     */
    private void doDailyTask2() {
        if (UserInfo.isRewardMineVideos()) {
            DialogUtil.showFreeDialog(getContext(), "任务奖励已领取，明天再来哦~", "知道了", null);
            return;
        }
        if (UserInfo.getMineVideosTimes() < 10) {
            if (AdConfig.OPEN_AD) {
                MediaPlayerUtil.showRewardVideoAd(getActivity(), 15, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        UserInfo.addMineVideosTimes();
                        initTask();
                    }
                });
            } else {
                UserInfo.addMineVideosTimes();
                initTask();
            }
        } else {
            ActiveModel.getInstance().addActiveCheckLogin(getActivity(), ActiveModel.TYPE_ACTIVE_DAILY_MISSION,
                    20, true, bean -> {
                        DialogUtil.showActiveLoopDialog(getContext(), 20);
                        UserInfo.rewardMineVideos();
                        initTask();
                    });
        }
    }

    /**
     * The spin count comes from SpLuckyWheelTimes, which this fragment only reads. Fewer than
     * three spins opens the wheel. From three spins on, the reward is 5 activity points when the
     * score is above 10000, otherwise 300 coins.
     */
    private void doDrawLuckyWheelThreeTimes() {
        int times = SpLuckyWheelTimes.getLuckyWheelDrawTimes();
        if (UserInfo.isRewardMineSignIns()) {
            DialogUtil.showFreeDialog(getContext(), "任务奖励已领取，明天再来哦~", "知道了", null);
            return;
        }
        if (times >= 3) {
            if (SpScore.getScore() > (10000)) {
                ActiveModel.getInstance().addActiveCheckLogin(getActivity(), ActiveModel.TYPE_ACTIVE_DAILY_MISSION,
                        5, true, bean -> {
                            DialogUtil.showActiveLoopDialog(getContext(), 5);
                            UserInfo.rewardMineSignIns();
                            initTask();
                        });
            } else {
                ScoreModel.getInstance().addScore(getContext(), ScoreModel.ID_ADD_SCORE_4,
                        String.valueOf(300), ScoreModel.TYPE_SCORE_1, bean -> {
                            DialogUtil.showLoopDialog((BaseActivity) getContext(), bean.getRewardScore(), false);
                            UserInfo.rewardMineSignIns();
                            initTask();
                        });
            }
        } else {
            toLinkPageNormal(LuckyWheelActivity.class);
        }

    }

    /**
     * Recomputes every task button from stored flags. It is called from initLayout, onResume, each
     * task step, and the DailyTaskStatusEvent and RotateEvent handlers, so it must stay
     * idempotent. Each view is null-checked before use, except the bind row in the override
     * further down.
     */
    private void initTask() {
        // Bind-row states: a tourist sees the row (with ads on) as "go complete"; a bound user who
        // has not claimed sees "get reward"; an unbound non-tourist or anyone who has already
        // claimed gets it hidden.
        if (SpUser.getUserInfo().getLoginPlatform() == LoginPlatform.Tourist) {
            if (rlBindAccount != null) {
                if (AdConfig.OPEN_AD) {
                    rlBindAccount.setVisibility(View.VISIBLE);
                }
            }
            if (tvDailyBindAccount != null) {
                tvDailyBindAccount.setBackgroundResource(R.mipmap.bg_common_go_complete);
            }
        } else {
            if (!SpBindPrize.getIsBind() || SpBindPrize.getIsBindGetPrize()) {
                if (rlBindAccount != null) {
                    rlBindAccount.setVisibility(View.GONE);
                }
            } else {
                if (rlBindAccount != null) {
                    if (AdConfig.OPEN_AD) {
                        rlBindAccount.setVisibility(View.VISIBLE);
                    }
                }
                if (tvDailyBindAccount != null) {
                    tvDailyBindAccount.setBackgroundResource(R.mipmap.bg_common_get_reward);
                }
            }
        }

        // Overrides the branches above. A tourist whose bind prize was already claimed first gets
        // the row made visible and then hidden here.
        if (SpBindPrize.getIsBindGetPrize() || (SpUser.getUserInfo().getLoginPlatform() != LoginPlatform.Tourist && !SpBindPrize.getIsBind())) {
            rlBindAccount.setVisibility(View.GONE);
        }
        // True means a wish was made and its reward is pending; doWishList pays it out and resets
        // the flag to false.
        if (mTvWishListStatus != null) {
            if (SpDailyMission.getTodayWish()) {
                mTvWishListStatus.setBackgroundResource(R.mipmap.bg_common_get_reward);
            } else {
                mTvWishListStatus.setBackgroundResource(R.mipmap.bg_common_go_complete);
            }
        }


        // Order matters: the rewarded state wins over the count, so a claimed task shows "end"
        // even with a count of 1.
        if (tvWatchVideoGoto != null) {
            if (UserInfo.isRewardMineVideo()) {
                tvWatchVideoGoto.setBackgroundResource(R.mipmap.bg_common_end_complete);
            } else if (UserInfo.getMineVideoTimes() < 1) {
                tvWatchVideoGoto.setBackgroundResource(R.mipmap.bg_common_go_complete);
            } else {
                tvWatchVideoGoto.setBackgroundResource(R.mipmap.bg_common_get_reward);
            }
        }
        // At three or more spins the title is fixed at 3/3, so five spins still reads 3/3. Below
        // that the live count is shown, for example two spins gives (2/3).
        int times = SpLuckyWheelTimes.getLuckyWheelDrawTimes();
        if (times >= 3) {
            if (tvSignTimesTitle != null) {
                tvSignTimesTitle.setText("转三次转盘（3/3）");
            }
            if (tvSignTimesGoto != null) {
                if (!UserInfo.isRewardMineSignIns()) {
                    tvSignTimesGoto.setBackgroundResource(R.mipmap.bg_common_get_reward);
                } else {
                    tvSignTimesGoto.setBackgroundResource(R.mipmap.bg_common_end_complete);
                }
            }
        } else {
            if (tvSignTimesTitle != null) {
                tvSignTimesTitle.setText(String.format("转三次转盘(%d/3)", times));
            }
            if (tvSignTimesGoto != null) {
                tvSignTimesGoto.setBackgroundResource(R.mipmap.bg_common_go_complete);
            }
        }
        if (tvWatchVideoTimesTitle != null) {
            // The raw count is shown uncapped. doDailyTask2 never raises it past 10.
            tvWatchVideoTimesTitle.setText(String.format("观看10个精彩视频(%d/10)", UserInfo.getMineVideosTimes()));
        }

        if (tvWatchVideoTimesGoto != null) {
            // The rewarded branch also refreshes the activity counter so the 20 claimed points
            // appear.
            if (UserInfo.isRewardMineVideos()) {
                tvWatchVideoTimesGoto.setBackgroundResource(R.mipmap.bg_common_end_complete);
                MyApplication.updateActive();
            } else if (UserInfo.getMineVideosTimes() < 10) {
                tvWatchVideoTimesGoto.setBackgroundResource(R.mipmap.bg_common_go_complete);
            } else {
                tvWatchVideoTimesGoto.setBackgroundResource(R.mipmap.bg_common_get_reward);
            }
        }
    }

    @BindView(R.id.rl_watch_video_times)
    RelativeLayout mRlWatchVideoTimes;
    @BindView(R.id.rl_bind_account)
    RelativeLayout rlBindAccount;
    @BindView(R.id.tv_bind_account_desc)
    TextView tvBindAccountDesc;
    @BindView(R.id.tv_watch_video_times_goto)
    TextView tvWatchVideoTimesGoto;
    @BindView(R.id.tv_sign_times_goto)
    TextView tvSignTimesGoto;
    @BindView(R.id.tv_watch_video_goto)
    TextView tvWatchVideoGoto;
    @BindView(R.id.tv_daily_bind_account)
    TextView tvDailyBindAccount;
    @BindView(R.id.tv_watch_video_times_title)
    TextView tvWatchVideoTimesTitle;
    @BindView(R.id.tv_sign_times_title)
    TextView tvSignTimesTitle;
    /**
     * Listener attached and state restored in initLayout; the choice persists through SpMusic.
     */
    @BindView(R.id.cb_music)
    CheckBox cbMusic;

    /**
     * Only the pair requestCode 33 and resultCode 33 is handled; any other result goes to super
     * alone. The award is 500 coins of the phone-binding type, with the dialog style chosen by the
     * ads flag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reward for binding a phone number
        if (requestCode == 33 && resultCode == 33) {
            ScoreModel.getInstance().addScore(getActivity(),
                    ScoreModel.ID_ADD_SCORE_4, "500",
                    ScoreModel.TYPE_SCORE_BIND_PHONE, bean -> {
                        if (AdConfig.OPEN_AD) {
                            DialogUtil.showLoopDialog(((BaseActivity) getContext()), bean.getRewardScore(), false);
                        } else {
                            DialogUtil.showFreeDialog(getContext(), "获得金币" + bean.getRewardScore(), "知道了", new CallBack() {
                                @Override
                                public void call(Object o) {

                                }
                            });
                        }
                    });
        }
    }

    /**
     * After login only the name and avatar are refreshed; the action the user tapped is not
     * resumed.
     */
    private void showLoginDialog() {
        LoginActivity.start(getActivity(), () -> {
            mTvName.setText(SpUser.getUserInfo().getName());
            ImageUtils.loadImgByUrl(mIvHead, SpUser.getUserInfo().getIconUrl());
        });
    }

    private void startCustomerService() {
        openCustomer();
    }

    /**
     * If the stored name or user id is empty, the in-app customer service screen opens; otherwise
     * CustomerServerHelper starts a session with that name and id.
     */
    private void openCustomer() {
        if (TextUtils.isEmpty(SpUser.getUserInfo().getName()) || TextUtils.isEmpty(SpUser.getUserInfo().getUserId())) {
            toLinkPageNormal(CustomerServiceActivity.class);
        } else {
            new CustomerServerHelper(requireActivity()).startServer("YOUR_CUSTOMER_SERVICE_APP_ID", SpUser.getUserInfo().getName(), SpUser.getUserInfo().getUserId());
        }

    }

    /**
     * When logged out, the binding hint's visibility is left unchanged. Score and activity are
     * always rewritten from storage, whether logged in or not.
     */
    private void initUserInfo() {
        if (SpUser.checkLogin()) {
            mTvName.setText(SpUser.getUserInfo().getName());
            ImageUtils.loadImgByUrl(mIvHead, SpUser.getUserInfo().getIconUrl());
            // The hint needs both conditions: a platform other than the two checked and ads on.
            // For one of those two platforms it is hidden even with ads off.
            if (SpUser.getUserInfo().getLoginPlatform() != LoginPlatform.QQ && SpUser.getUserInfo().getLoginPlatform() != LoginPlatform.Wechat) {
                if (AdConfig.OPEN_AD) {
                    tvBindingTip.setVisibility(View.VISIBLE);
                    ivBindingAccount.setVisibility(View.VISIBLE);
                }
            } else {
                tvBindingTip.setVisibility(View.GONE);
                ivBindingAccount.setVisibility(View.GONE);
            }
        } else {
            mTvName.setText("点击登录");
            mIvHead.setImageResource(R.mipmap.ic_bind_account);
        }
        mTvScore.setText(SpScore.getNoZeroScoreStr());
        mTvActive.setText(String.valueOf(SpActive.getActive()));
    }

    /**
     * The completion callback is empty, so nothing here is refreshed after the sign-in data loads.
     */
    private void openSignInDialog() {
        SignHelper.querySignData((BaseActivity) getActivity(), () -> {
        });
    }

    /**
     * Main-thread delivery lets the handler touch views directly after a login or logout
     * elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatusEvent event) {
        initUserInfo();
    }

    /**
     * Lets other screens force a repaint of the task buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReFreshEventEvent(DailyTaskStatusEvent event) {
        initTask();
    }

    @BindView(R.id.tv_red_point)
    TextView tvRedPoint;


    @BindView(R.id.iv_reply_info_red)
    ImageView tvReplyInfoRed;

    /**
     * Shows or hides the red point by the event's flag; the red point's own click case does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPointEvent(RedPointEvent event) {
        if (event.isRedPoint()) {
            tvRedPoint.setVisibility(View.VISIBLE);
        } else {
            tvRedPoint.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHasReplyInfoEvent(HasReplyInfoEvent event) {
        if (event.isRedPoint()) {
            tvReplyInfoRed.setVisibility(View.VISIBLE);
        } else {
            tvReplyInfoRed.setVisibility(View.GONE);
        }
    }

    /**
     * Plays the card-to-bag animation once. The cover goes on, the main tabs get
     * MainTabCoverEvent(1), and the bag row becomes INVISIBLE, which keeps its layout space.
     * Normal finish, parse error and a caught exception each undo this: cover gone,
     * MainTabCoverEvent(2), bag row visible and animation view hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeCodeToSkinEvent(ExchangeCodeToSkinEvent event) {
        vMineCover.setVisibility(View.VISIBLE);
        EventBusHelper.post(new MainTabCoverEvent(1));
        rlMineMyBag.setVisibility(View.INVISIBLE);
        new Thread(() -> {
            try {
                // The decode is started from the UI thread through ThreadHelper, even though the
                // lambda runs on a new thread.
                ThreadHelper.runOnUiThread(() -> new SVGAParser(getActivity())
                        .decodeFromAssets("card_to_bag.svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                if (svgaMineToBag != null) {
                                    svgaMineToBag.setVideoItem(svgaVideoEntity);
                                    svgaMineToBag.setVisibility(View.VISIBLE);
                                    // A single loop makes onFinished run after one play, and that
                                    // is where the cover is removed.
                                    svgaMineToBag.setLoops(1);
                                    svgaMineToBag.startAnimation();
                                    svgaMineToBag.setCallback(new SimpleSVGACallback() {
                                        @Override
                                        public void onFinished() {
                                            super.onFinished();
                                            vMineCover.setVisibility(View.GONE);
                                            EventBusHelper.post(new MainTabCoverEvent(2));
                                            rlMineMyBag.setVisibility(View.VISIBLE);
                                            svgaMineToBag.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError() {
                                vMineCover.setVisibility(View.GONE);
                                EventBusHelper.post(new MainTabCoverEvent(2));
                                rlMineMyBag.setVisibility(View.VISIBLE);
                                svgaMineToBag.setVisibility(View.GONE);
                            }
                        }, mutableListOf -> {
                        }));
            } catch (Exception e) {
                // Same restore steps as onFinished and onError, so the tab is not left covered.
                e.printStackTrace();
                vMineCover.setVisibility(View.GONE);
                EventBusHelper.post(new MainTabCoverEvent(2));
                rlMineMyBag.setVisibility(View.VISIBLE);
                svgaMineToBag.setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * Rereads the user and task state each time the tab resumes, so spins or bindings done in
     * other activities show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        initUserInfo();
        initTask();

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initLayout. Events can still arrive after the view is
        // gone and before this runs.
        EventBusHelper.unregister(this);
    }


    /**
     * The click position indexes the same order as the images, so adding or reordering an image
     * means changing both lists. Any exception while building the banner is printed and swallowed,
     * so initLayout carries on.
     */
    private void initBanner() {
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.ic_game_list_jika_banner);
        data.add(R.mipmap.ic_game_list_luck_wheel_banner);
        data.add(R.mipmap.ic_game_list_one_line_banner);
        data.add(R.mipmap.ic_game_list_dati_banner);
        data.add(R.mipmap.ic_game_list_daka_banner);
        data.add(R.mipmap.ic_game_list_choujiang_banner);
        try {
            mBanner.setAdapter(new MineBannerAdapter(data))
                    .addBannerLifecycleObserver(this)
                    .setBannerRound(32)
                    .setIndicator(new CircleIndicator(requireActivity()))
                    .setOnBannerListener((data1, position) -> {
                        // Banner taps need a login; a logged-out tap only opens login and does not
                        // follow the tapped item.
                        if (!SpUser.checkLogin()) {
                            showLoginDialog();
                            return;
                        }
                        switch (position) {
                            case 0:
                                toLinkPageNormal(CardCollectActivity.class);
                                break;
                            case 1:
                                toLinkPageNormal(LuckyWheelActivity.class);
                                break;
                            case 2:
                                toLinkPageNormal(OneLineActivity.class);
                                break;
                            case 3:
                                toLinkPageNormal(AnswerActivity.class);
                                break;
                            case 4:
                                toLinkPageNormal(ClockInActivity.class);
                                break;
                            case 5:
                                toLinkPageNormal(MiaoshaActivity.class);
                                break;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When a wish is pending, a random coin amount is claimed, the flag is cleared and the buttons
     * are repainted. With ads on, the user can then watch ad 17 to claim twice the rewarded
     * amount. For example, a reward of 120 sends "240.0", because multiplying by 2.0 yields a
     * double. With no pending wish, the wish editor opens with an empty string.
     */
    private void doWishList() {
        if (SpDailyMission.getTodayWish()) {
            final double score = ScoreManager.getInstance().addRandomScore(getActivity());
            ScoreModel.getInstance().addScore(getActivity(), ScoreModel.ID_ADD_SCORE_4,
                    String.valueOf(score), ScoreModel.TYPE_SCORE_1, bean -> {
                        // The flag is cleared in the callback, before any dialog, so a second tap
                        // cannot claim the same wish again.
                        SpDailyMission.addTodayWish(false);
                        initTask();
                        if (getActivity() != null) {
                            if (AdConfig.OPEN_AD) {
                                DialogUtil.showDoubleKillDialog(getActivity().getSupportFragmentManager(),
                                        bean.getRewardScore(), false, new ScoreChangeTipDialog.Listener() {
                                            @Override
                                            public void onConfirm() {
                                                if (getActivity() != null && !getActivity().isFinishing()) {
                                                    if (getActivity().getSupportFragmentManager() != null) {
                                                        MediaPlayerUtil.showRewardVideoAd(getActivity(), 17,
                                                                new RewardVideoAdCallBackImpls() {
                                                                    @Override
                                                                    public void onReward() {
                                                                        ScoreModel.getInstance().addScore(getActivity(), ScoreModel.ID_ADD_SCORE_4,
                                                                                String.valueOf(bean.getRewardScore() * 2.0),
                                                                                ScoreModel.TYPE_SCORE_1, doubleBean -> {
                                                                                    // The activity may be gone by the time the doubled
                                                                                    // reward returns, so the dialog is skipped then.
                                                                                    if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                                                                                        DialogUtil.showLoopDialog(getActivity(),
                                                                                                getActivity().getSupportFragmentManager(),
                                                                                                doubleBean.getRewardScore());
                                                                                    }
                                                                                });
                                                                    }

                                                                });
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            } else {
                                DialogUtil.showFreeDialog(getActivity(), "恭喜您 获得金币" + bean.getRewardScore(), "知道了", new CallBack() {
                                    @Override
                                    public void call(Object o) {
                                    }
                                });
                            }

                        }
                    });
        } else {
            EditWishActivity.start(getContext(), "");
        }
    }

    /**
     * Sent around wheel spins, so the spin count in the task title updates without leaving the
     * tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRotateEvent(RotateEvent rotateEvent) {
        initTask();
    }

    /**
     * A tourist, an unbound user or one who has already claimed goes to the profile screen. Only a
     * bound, unclaimed user gets the 888 coins, which matches the "get reward" state set in
     * initTask.
     */
    private void doBind() {
        if (SpUser.getUserInfo().getLoginPlatform().equals(LoginPlatform.Tourist) || !SpBindPrize.getIsBind() || SpBindPrize.getIsBindGetPrize()) {
            toLinkPageNormal(UserInfoActivity.class);
        } else {
            ScoreModel.getInstance().addScore(getActivity(), ScoreModel.ID_ADD_SCORE_4,
                    String.valueOf(888), ScoreModel.TYPE_SCORE_1, bean -> {
                        // The claimed flag is stored before the dialog, so later initTask runs
                        // keep the row hidden.
                        SpBindPrize.setIsBindGetPrize(true);
                        rlBindAccount.setVisibility(View.GONE);
                        if (getActivity() != null) {
                            if (AdConfig.OPEN_AD) {
                                if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                                    DialogUtil.showLoopDialog(getActivity(), getActivity().getSupportFragmentManager(),
                                            bean.getRewardScore());
                                }
                            } else {
                                DialogUtil.showFreeDialog(getActivity(), "恭喜您 获得金币" + bean.getRewardScore(), "知道了", new CallBack() {
                                    @Override
                                    public void call(Object o) {
                                    }
                                });
                            }
                        }
                    });
        }
    }
}
