/*
 * Builds the profile tab: the user's name and avatar, coin and activity balances, a promotional
 * banner, a music toggle and a daily mission list with rows for account binding, three lucky-wheel
 * spins, a wish list and sharing. Taps arrive at onViewClicked, which drops repeat taps, plays a
 * click sound and requires login for most actions before it opens a screen or asks ScoreModel or
 * ActiveModel for a reward. Each reward's success callback updates a flag in SpDailyMission and
 * then calls initMissionList, which repaints every mission button from those stored flags.
 * initUserInfo and initMissionList run again on every onResume and on EventBus events; the
 * fragment registers for these in initLayout and unregisters in onDestroy. When AdConfig.OPEN_AD
 * is off, the banner, the daily task block and the quick add-coin and add-activity icons are
 * hidden, and the banner is never started or stopped.
 */
package com.pritania.fragment;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.pritania.BaseActivity;
import com.pritania.BaseFragment;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.activity.AnswerActivity;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.activity.FeedbackActivity;
import com.pritania.activity.LuckyWheelActivity;
import com.pritania.activity.OneLineActivity;
import com.pritania.activity.SettingActivity;
import com.pritania.adapter.MineBannerAdapter;
import com.pritania.cache.daily_mission.SpDailyMission;
import com.pritania.cache.luckywheel.SpLuckyWheelTimes;
import com.pritania.cache.music.SpMusic;
import com.pritania.common.ScoreManager;
import com.pritania.core.bag.MyBagActivity;
import com.pritania.core.card_collect.CardCollectActivity;
import com.pritania.core.clock_in.ClockInActivity;
import com.pritania.core.customer.CustomerServiceActivity;
import com.pritania.core.exchange.NewExchangeActivity;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.core.user.UserInfoActivity;
import com.pritania.core.wish_list.EditWishActivity;
import com.pritania.core.zero_bidding.ZeroBiddingActivity;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.dialog.ScoreExchangeDialog;
import com.pritania.entity.ActiveBean;
import com.pritania.entity.ScoreBean;
import com.pritania.event.DailyTaskStatusEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.event.RedPointEvent;
import com.pritania.login.LoginActivity;
import com.pritania.login.LoginListener;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.share.UmShareListener;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.service.BgmService;
import com.pritania.util.ConfigStyleHelper;
import com.pritania.util.CustomerServerHelper;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.SignHelper;
import com.pritania.util.ViewUtils;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.enums.LoginPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.transformer.RotateYTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields are filled by ButterKnife from the ids in fragment_mine, so they can be used
 * only after the layout is bound. initMissionList null-checks a few of them before it touches
 * them.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.cb_music)
    CheckBox cbMusic;
    @BindView(R.id.tv_mine_active)
    TextView mTvActive;
    @BindView(R.id.tv_mine_score)
    TextView mTvScore;
    @BindView(R.id.iv_mine_head)
    ShapeableImageView mIvHead;
    @BindView(R.id.tv_mine_name)
    TextView mTvName;
    @BindView(R.id.tv_mine_tip)
    TextView mTvTip;
    @BindView(R.id.iv_binding_account)
    ImageView ivBindingAccount;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.iv_daily_task)
    ImageView ivDailyTask;
    @BindView(R.id.ll_daily_task)
    LinearLayout llDailyTask;
    @BindView(R.id.tv_wheel_times_title)
    TextView tvWheelTimesTitle;
    @BindView(R.id.tv_wheel_times_desc)
    TextView tvWheelTimesDesc;
    @BindView(R.id.tv_wheel_times_goto)
    TextView tvWheelTimesGoto;
    @BindView(R.id.rl_wheel_times)
    RelativeLayout rlWheelTimes;
    @BindView(R.id.tv_wish_list_desc)
    TextView tvWishListDesc;
    @BindView(R.id.tv_wish_list_goto)
    TextView tvWishListGoto;
    @BindView(R.id.rl_wish_list)
    RelativeLayout rlWishList;
    @BindView(R.id.tv_share_desc)
    TextView tvShareDesc;
    @BindView(R.id.tv_share_goto)
    TextView tvShareGoto;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_binding_account)
    RelativeLayout rlBinding;
    @BindView(R.id.tv_binding_account_desc)
    TextView tvBindingDesc;
    @BindView(R.id.tv_binding_account_goto)
    TextView tvBindingGoto;
    @BindView(R.id.tv_red_point)
    TextView tvRedPoint;
    @BindView(R.id.iv_add_score)
    ImageView ivAddScore;
    @BindView(R.id.iv_add_active)
    ImageView ivAddActive;


    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * One-time setup: it registers for EventBus, gives the balance TextViews to MyApplication and
     * refreshes them, picks the ad or no-ad layout, paints the mission list and restores the music
     * toggle.
     */
    @Override
    protected void initLayout() {
        EventBusHelper.register(this);
        // The score TextView is handed to MyApplication before updateScore is called, so the
        // refresh has a view to write into. Activity follows the same pairing of set and update.
        MyApplication.setMineScoreTv(mTvScore);
        MyApplication.updateScore();
        MyApplication.setTvActiveMine(mTvActive);
        MyApplication.updateActive();
        if (AdConfig.OPEN_AD) {
            mBanner.setVisibility(View.VISIBLE);
            initBanner();
        } else {
            mBanner.setVisibility(View.GONE);
            ivDailyTask.setVisibility(View.GONE);
            llDailyTask.setVisibility(View.GONE);
            ivAddActive.setVisibility(View.GONE);
            ivAddScore.setVisibility(View.GONE);
            // This runs only when ads are off. In the vertical spend-money style, the score shows
            // a money icon on its left in place of the hidden add-coin icon.
            if (ConfigStyleHelper.useVerticalAndSpendMoneyStyle()) {
                ViewUtils.setDrawLeft(getContext(), R.mipmap.ic_money, mTvScore);
            }
        }
        initMissionList();
        // The threshold of 10000 coins decides which reward the wheel row advertises. For example,
        // a balance of 12000 gets the activity text and a balance of 8000 gets the coin text.
        // doDrawLuckyWheelMission uses the same test to pick the reward it actually grants.
        if (SpScore.getScore() > 10000) {
            tvWheelTimesDesc.setText(Html.fromHtml("最高可获得<font color=\"#FF8B06\">20</font>活跃度"));
        } else {
            tvWheelTimesDesc.setText(Html.fromHtml("最高可获得<font color=\"#FF8B06\">1000</font>金币"));
        }
        tvWishListDesc.setText(Html.fromHtml("最高可获得<font color=\"#FF8B06\">1000</font>金币"));
        tvShareDesc.setText(Html.fromHtml("最高可获得<font color=\"#FF8B06\">20</font>活跃度"));

        // The listener is attached before setChecked on the last line of this method. setChecked
        // fires the listener only when the checked state really changes, so restoring a saved "on"
        // state starts the music service through this same code.
        cbMusic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Intent intent = new Intent(getContext(), BgmService.class);
                // The action string is what the started BgmService receives on its intent to begin
                // playback. Turning the box off instead stops the service outright.
                intent.setAction("com.jack..action.ACTION_MUSIC_PLAY");
                getContext().startService(intent);
                SpMusic.setMusic(true);
                MediaPlayerUtil.playMusic(getContext(), R.raw.click);
            } else {
                getContext().stopService(new Intent(getContext(), BgmService.class));
                SpMusic.setMusic(false);
            }
        });
        cbMusic.setChecked(SpMusic.isOpenMusic());
    }

    /**
     * The order of the images added here fixes the banner positions that the click listener
     * switches on. Position 0 is the card-collect image, 6 is the miaosha image. Adding or
     * reordering an image needs a matching change to the switch cases.
     */
    private void initBanner() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.ic_mine_banner_card_collect);
        list.add(R.mipmap.ic_mine_banner_lucky_wheel);
        list.add(R.mipmap.ic_mine_banner_one_line);
        list.add(R.mipmap.ic_mine_banner_dati);
        list.add(R.mipmap.ic_mine_banner_clock_in);
        list.add(R.mipmap.ic_mine_banner_bidding);
        list.add(R.mipmap.ic_mine_banner_miaosha);
        try {
            mBanner.setAdapter(new MineBannerAdapter(list))
                    .setPageTransformer(new RotateYTransformer())
                    .setLoopTime(3000)
                    .isAutoLoop(true)
                    .setOnBannerListener((data, position) -> {
                        // Any banner tap while logged out opens the login screen instead of the
                        // linked activity.
                        if (!SpUser.checkLogin()) {
                            showLogin();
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
                                toLinkPageNormal(ZeroBiddingActivity.class);
                                break;
                            case 6:
                                toLinkPageNormal(MiaoshaActivity.class);
                                break;
                        }
                    }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This single handler serves every clickable id listed in the annotation. Ids left out of the
     * list never reach it.
     */
    @OnClick({R.id.iv_mine_sign_in, R.id.iv_call_service, R.id.iv_feedback, R.id.iv_setting,
            R.id.rl_binding_account, R.id.iv_mine_head, R.id.tv_mine_name, R.id.rl_mine_exchange_code,
            R.id.rl_exchange_record, R.id.rl_mine_bag, R.id.rl_wheel_times, R.id.rl_wish_list, R.id.rl_share, R.id.rl_mine_exchange_detail,
            R.id.iv_add_score, R.id.iv_add_active})
    public void onViewClicked(View view) {
        // Taps that come too fast on the same view id are dropped before the click sound plays, so
        // a double tap cannot claim a reward twice.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(getContext(), R.raw.click);
        switch (view.getId()) {
            case R.id.iv_mine_head:
            case R.id.tv_mine_name:
                toLinkPageNormal(UserInfoActivity.class);
                break;
            case R.id.iv_setting:
                toLinkPageNormal(SettingActivity.class);
                break;
            case R.id.iv_mine_sign_in:
                if (!SpUser.checkLogin()) {
                    showLogin();
                    return;
                }
                openSignInDialog();
                break;
            case R.id.iv_call_service:
                startCustomerService();
                break;
            case R.id.iv_feedback:
                toLinkPageNormal(FeedbackActivity.class);
                break;
            // Tourists are sent to the user info screen to bind an account. For other users the
            // 888-coin reward is claimed only while the stored binding flag is true. Clearing the
            // flag on success makes initMissionList hide the row.
            case R.id.rl_binding_account:
                if (SpUser.getUserInfo().getLoginPlatform() == LoginPlatform.Tourist) {
                    toLinkPageNormal(UserInfoActivity.class);
                    break;
                }
                if (!SpDailyMission.getBinding()) {
                    break;
                }
                ScoreModel.getInstance().addScore(getActivity(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(888), ScoreModel.TYPE_SCORE_1, bean -> {
                    SpDailyMission.setBinding(false);
                    initMissionList();
                    DialogUtil.showLoopDialog(getActivity(), (int) bean.getRewardScore(), false);
                });
                break;
            // This branch acts only with ads on and a logged-in user. Unlike most other branches,
            // it returns silently without offering login.
            case R.id.iv_add_score:
                if (AdConfig.OPEN_AD) {
                    if (!SpUser.checkLogin()) {
                        return;
                    }
                    DialogUtil.showSimpleAlertDialog(getActivity(), R.mipmap.ic_get_coin_title, "大量金币", R.mipmap.ic_coin_71px, "立即获取", true, dialog -> {
                        // The random amount from ScoreManager is sent as the score string. The
                        // loop dialog shows that local amount cast to int, not the amount the
                        // server response reports.
                        double score = ScoreManager.getInstance().addRandomScore(getActivity());
                        ScoreModel scoreModel = ScoreModel.getInstance();
                        scoreModel.addScore(getContext(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(score), ScoreModel.TYPE_SCORE_1,
                                bean -> DialogUtil.showLoopDialog(getContext(), (int) score, false));
                    });
                }
                break;
            case R.id.iv_add_active:
                if (AdConfig.OPEN_AD) {
                    if (!SpUser.checkLogin()) {
                        return;
                    }
                    DialogUtil.showSimpleAlertDialog(getActivity(), R.mipmap.ic_get_active_title, "大量活跃度", R.mipmap.ic_active_73px, "立即获取", true, dialog -> {
                        // Confirming the dialog adds one activity point of the mine-video type.
                        // The activity loop dialog then shows 1.
                        ActiveModel.getInstance().addActiveCheckLogin(getActivity(), ActiveModel.TYPE_ACTIVE_MINE_VIDEO, 1, true, activeBean -> DialogUtil.showActiveLoopDialog(getContext(), 1));
                    });
                }
                break;
            case R.id.rl_wheel_times:
                if (!SpUser.checkLogin()) {
                    showLogin();
                    return;
                }
                doDrawLuckyWheelMission();
                break;
            case R.id.rl_wish_list:
                if (!SpUser.checkLogin()) {
                    showLogin();
                    return;
                }
                doWishListMission();
                break;
            case R.id.rl_share:
                if (!SpUser.checkLogin()) {
                    showLogin();
                    return;
                }
                doShareMission();
                break;
            case R.id.rl_exchange_record:
                if (!SpUser.checkLogin()) {
                    showLogin();
                    return;
                }
                startActivity(new Intent(getContext(), NewExchangeActivity.class));
                break;
            case R.id.rl_mine_exchange_code:
                if (!SpUser.checkLogin()) {
                    showLogin();
                    return;
                }
                // The two paths of the exchange-code dialog differ. A score result only shows the
                // amount and refreshes the displayed balance, while an activity result is sent
                // through ActiveModel before the dialog shows it.
                DialogUtil.showScoreExchangeDialog((BaseActivity) getActivity(), new ScoreExchangeDialog.Listener() {
                    @Override
                    public void onGetScore(int score) {
                        DialogUtil.showLoopDialog(getContext(), score, false);
                        MyApplication.updateScore();
                    }

                    @Override
                    public void onGetActive(int active) {
                        ActiveModel.getInstance().addActiveCheckLogin(getContext(), ActiveModel.TYPE_ACTIVE_EXCHANGE_CODE, active, true, activeBean -> DialogUtil.showActiveLoopDialog(getContext(), active));
                    }
                });
                break;
            case R.id.rl_mine_bag:
                if (!SpUser.checkLogin()) {
                    showLogin();
                    return;
                }
                startActivity(new Intent(getContext(), MyBagActivity.class));
                break;
            case R.id.rl_mine_exchange_detail:
                toLinkPageNormal(ExchangeDetailActivity.class);
                break;
        }
    }

    /**
     * If no wish was recorded today, this opens the wish editor with an empty argument. Otherwise
     * it claims a random coin reward, clears the wish flag, repaints the rows and offers to double
     * the reward with a video ad.
     */
    private void doWishListMission() {
        if (!SpDailyMission.getTodayWish()) {
            EditWishActivity.start(getContext(), "");
            return;
        }
        double score = ScoreManager.getInstance().addRandomScore(getActivity());
        ScoreModel scoreModel = ScoreModel.getInstance();
        scoreModel.addScore(getActivity(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(score), ScoreModel.TYPE_SCORE_1,
                bean -> {
                    // The flag is cleared inside the success callback, before the dialog appears.
                    // That way the row switches away from its claim state even if the dialog is
                    // dismissed.
                    SpDailyMission.addTodayWish(false);
                    initMissionList();
                    if (getActivity() != null) {
                        DialogUtil.showDoubleKillDialog(getActivity().getSupportFragmentManager(), bean.getRewardScore(), false, new ScoreChangeTipDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                // The activity is checked again because this runs after an
                                // asynchronous reward call and a user dialog. The fragment may
                                // have been detached by then.
                                if (getActivity() != null && !getActivity().isFinishing()
                                        && getActivity().getSupportFragmentManager() != null) {
                                    // Watching the reward video doubles the reward
                                    MediaPlayerUtil.showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                                        @Override
                                        public void onReward() {
                                            ScoreModel scoreModel = new ScoreModel();
                                            // The bonus sends twice the first reward as a decimal
                                            // string. A first reward of 150 sends "300.0", and the
                                            // dialog then shows whatever the response's reward
                                            // score is, cast to int.
                                            scoreModel.addScore(MineFragment.this.getActivity(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(bean.getRewardScore() * 2.0), ScoreModel.TYPE_SCORE_1, result -> {
                                                if (MineFragment.this.getActivity() != null && MineFragment.this.getActivity().getSupportFragmentManager() != null) {
                                                    DialogUtil.showLoopDialog(MineFragment.this.getActivity(), (int) result.getRewardScore(), false);
                                                }
                                            });
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
    }

    /**
     * Sharing pays once per stored period. A share count of 1 or more shows the already-claimed
     * notice instead of opening the share sheet.
     */
    private void doShareMission() {
        if (SpDailyMission.getShareTime() >= 1) {
            DialogUtil.showFreeDialog(getContext(), "任务奖励已领取，明天再来哦~", "知道了", dialog -> {
            });
            return;
        }
        UmSharePlug.getInstance().share(getActivity(), new UmShareListener(getActivity()) {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // The activity point is requested only when the share reports a result. Errors and
                // cancels just defer to UmShareListener's default handling. The share count goes
                // up only after the server accepts the point, and then the rows repaint.
                ActiveModel.getInstance()
                        .addActiveCheckLogin(MineFragment.this.getActivity(), ActiveModel.TYPE_ACTIVE_DAILY_MISSION, 1, true, new ActiveModel.AddActiveListener() {
                            @Override
                            public void onAddSuccess(ActiveBean baseResponse) {
                                DialogUtil.showActiveLoopDialog(MineFragment.this.getContext(), 1);
                                SpDailyMission.addShareTime();
                                MineFragment.this.initMissionList();
                            }
                        });
                super.onResult(share_media);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                super.onError(platform, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                super.onCancel(share_media);
            }
        });
    }

    /**
     * This runs the wheel mission. Fewer than three spins opens the wheel itself, three or more
     * claims the reward once, and a claim already made today shows a notice.
     */
    private void doDrawLuckyWheelMission() {
        int times = SpLuckyWheelTimes.getLuckyWheelDrawTimes();
        if (SpDailyMission.isTodayLuckWheel()) {
            DialogUtil.showFreeDialog(getContext(), "任务奖励已领取，明天再来哦~", "知道了", dialog -> {
            });
            return;
        }
        // The reward type follows the balance. With 3 spins and 12000 coins, it requests 5
        // activity points. With 3 spins and 8000 coins, it requests 300 coins. Either success
        // marks today's wheel reward as taken and repaints the rows.
        if (times >= 3) {
            if (SpScore.getScore() > 10000) {
                ActiveModel.getInstance()
                        .addActiveCheckLogin(getActivity(), ActiveModel.TYPE_ACTIVE_DAILY_MISSION, 5, true, new ActiveModel.AddActiveListener() {
                            @Override
                            public void onAddSuccess(ActiveBean baseResponse) {
                                DialogUtil.showActiveLoopDialog(getContext(), 5);
                                SpDailyMission.setTodayLuckWheel(true);
                                initMissionList();
                            }
                        });
            } else {
                ScoreModel.getInstance().addScore(getContext(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(300), ScoreModel.TYPE_SCORE_1, new ScoreModel.AddScoreListener() {
                    @Override
                    public void onAddSuccess(ScoreBean bean) {
                        DialogUtil.showLoopDialog(getContext(), (int) bean.getRewardScore(), false);
                        SpDailyMission.setTodayLuckWheel(true);
                        initMissionList();
                    }
                });
            }
        } else {
            toLinkPageNormal(LuckyWheelActivity.class);
        }
    }

    /**
     * Repaints every mission button from locally stored progress. All reward paths, onResume and
     * DailyTaskStatusEvent call it, so it must stay cheap and safe to repeat.
     */
    private void initMissionList() {
        // The binding row has three states. It always shows a go-bind button for tourists, a claim
        // button for others while the binding flag is set, and it is hidden otherwise.
        if (SpUser.getUserInfo().getLoginPlatform() == LoginPlatform.Tourist) {
            rlBinding.setVisibility(View.VISIBLE);
            tvBindingGoto.setText("去绑定");
            tvBindingGoto.setTextColor(getContext().getResources().getColor(R.color.brown_662D02));
            tvBindingGoto.setBackgroundResource(R.mipmap.bg_common_go_complete);
        } else {
            if (SpDailyMission.getBinding()) {
                rlBinding.setVisibility(View.VISIBLE);
                tvBindingGoto.setText("领取");
                tvBindingGoto.setTextColor(getContext().getResources().getColor(R.color.white));
                tvBindingGoto.setBackgroundResource(R.mipmap.bg_common_get_reward);
            } else {
                rlBinding.setVisibility(View.GONE);
            }
        }
        if (tvShareGoto != null) {
            if (SpDailyMission.getShareTime() >= 1) {
                tvShareGoto.setText("已完成");
                tvShareGoto.setTextColor(getContext().getResources().getColor(R.color.white));
                tvShareGoto.setBackgroundResource(R.mipmap.bg_common_end_complete);
            } else {
                tvShareGoto.setText("去完成");
                tvShareGoto.setTextColor(getContext().getResources().getColor(R.color.brown_662D02));
                tvShareGoto.setBackgroundResource(R.mipmap.bg_common_go_complete);
            }
        }
        // The wheel title caps its counter at 3. For example, times 2 shows "2/3" with a
        // go-to-wheel button, while times 5 shows "3/3" with either a claim button or a done
        // button, depending on today's flag.
        int times = SpLuckyWheelTimes.getLuckyWheelDrawTimes();
        if (times >= 3) {
            if (tvWheelTimesTitle != null) {
                tvWheelTimesTitle.setText("转三次转盘（3/3）");
            }
            if (tvWheelTimesGoto != null) {
                if (!SpDailyMission.isTodayLuckWheel()) {
                    tvWheelTimesGoto.setText("领取");
                    tvWheelTimesGoto.setTextColor(getContext().getResources().getColor(R.color.white));
                    tvWheelTimesGoto.setBackgroundResource(R.mipmap.bg_common_get_reward);
                } else {
                    tvWheelTimesGoto.setText("已完成");
                    tvWheelTimesGoto.setTextColor(getContext().getResources().getColor(R.color.white));
                    tvWheelTimesGoto.setBackgroundResource(R.mipmap.bg_common_end_complete);
                }
            }
        } else {
            if (tvWheelTimesTitle != null) {
                tvWheelTimesTitle.setText(String.format("转三次转盘（%d/3）", times));
            }
            if (tvWheelTimesGoto != null) {
                tvWheelTimesGoto.setText("去转盘");
                tvWheelTimesGoto.setTextColor(getContext().getResources().getColor(R.color.brown_662D02));
                tvWheelTimesGoto.setBackgroundResource(R.mipmap.bg_common_go_complete);
            }
        }
        // The wish button offers a claim only while a wish has been recorded today. This matches
        // the branch taken in doWishListMission.
        if (SpDailyMission.getTodayWish()) {
            tvWishListGoto.setText("领取");
            tvWishListGoto.setTextColor(getContext().getResources().getColor(R.color.white));
            tvWishListGoto.setBackgroundResource(R.mipmap.bg_common_get_reward);
        } else {
            tvWishListGoto.setText("去完成");
            tvWishListGoto.setTextColor(getContext().getResources().getColor(R.color.brown_662D02));
            tvWishListGoto.setBackgroundResource(R.mipmap.bg_common_go_complete);
        }
    }

    /**
     * After a successful login, only the name and avatar are refreshed here. Balances, the tip and
     * the mission rows are updated by initUserInfo and initMissionList on the next resume or
     * event.
     */
    private void showLogin() {
        LoginActivity.start(getActivity(), new LoginListener() {
            @Override
            public void onLogin() {
                mTvName.setText(SpUser.getUserInfo().getName());
                ImageUtils.loadImgByUrl(mIvHead, SpUser.getUserInfo().getIconUrl());
            }
        });
    }

    private void startCustomerService() {
        openCustomer();
    }

    /**
     * If the stored user lacks a name or id, the in-app customer service activity opens. Otherwise
     * CustomerServerHelper starts a session, passing the service id, the name and the user id.
     */
    private void openCustomer() {
        if (TextUtils.isEmpty(SpUser.getUserInfo().getName()) || TextUtils.isEmpty(SpUser.getUserInfo().getUserId())) {
            toLinkPageNormal(CustomerServiceActivity.class);
        } else {
            CustomerServerHelper customerServerHelper = new CustomerServerHelper(requireActivity());
            customerServerHelper.startServer("YOUR_CUSTOMER_SERVICE_ID", SpUser.getUserInfo().getName(), SpUser.getUserInfo().getUserId());
        }
    }

    /**
     * Logged-in users who signed in with QQ or Wechat have the tip and the bind icon hidden. Any
     * other logged-in platform shows them. Logged-out users get the login prompt text and a
     * default avatar.
     */
    private void initUserInfo() {
        if (SpUser.checkLogin()) {
            mTvName.setText(SpUser.getUserInfo().getName());
            ImageUtils.loadImgByUrl(mIvHead, SpUser.getUserInfo().getIconUrl());
            if (SpUser.getUserInfo().getLoginPlatform() == LoginPlatform.QQ || SpUser.getUserInfo().getLoginPlatform() == LoginPlatform.Wechat) {
                mTvTip.setVisibility(View.GONE);
                ivBindingAccount.setVisibility(View.GONE);
            } else {
                mTvTip.setVisibility(View.VISIBLE);
                ivBindingAccount.setVisibility(View.VISIBLE);
            }
        } else {
            mTvName.setText("点击登录");
            mIvHead.setImageResource(R.mipmap.ic_bind_account);
        }
        // The balances are rewritten from local storage whether or not the user is logged in.
        mTvScore.setText(SpScore.getNoZeroScoreStr());
        mTvActive.setText(String.valueOf(SpActive.getActive()));
    }

    /**
     * The sign-in flow is left entirely to SignHelper, so the completion callback here does
     * nothing.
     */
    private void openSignInDialog() {
        SignHelper.querySignData((BaseActivity) getActivity(), () -> {});
    }

    /**
     * This handler and the two below it run on the main thread because each one writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatusEvent event) {
        initUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReFreshEventEvent(DailyTaskStatusEvent event) {
        initMissionList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPointEvent(RedPointEvent event) {
        if (event.isRedPoint()) {
            tvRedPoint.setVisibility(View.VISIBLE);
        } else {
            tvRedPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Coming back to the tab re-reads the user and mission state, so rewards earned on other
     * screens show up. The banner restarts only when ads are on.
     */
    @Override
    public void onResume() {
        super.onResume();
        initUserInfo();
        initMissionList();
        try {
            if (AdConfig.OPEN_AD) {
                mBanner.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stopping the banner's auto-loop here pairs with the start in onResume, so it does not cycle
     * while the tab is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (AdConfig.OPEN_AD) {
                mBanner.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This unregisters from EventBus, pairing with the register call in initLayout, so events stop
     * reaching this fragment's views after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
