/*
 * Runs the lucky-wheel screen: a spin animates the wheel, lands on a randomly weighted slot, and
 * credits coins through ScoreModel or activity points through ActiveModel. Each completed spin
 * uses up one chance. Remaining chances live in SpLuckyWheelTimes, and updateView refreshes the
 * counter text from there after each change. When AdConfig.OPEN_AD is set, rewarded videos grant
 * extra chances and can double a coin prize; when it is off, the add-chance button is hidden and
 * only plain dialogs appear.
 */
package com.pritania.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.luckywheel.SpLuckyWheelTimes;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.event.DailyTaskStatusEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.widget.luckywheel.LuckyWheelLayout;
import com.pritania.widget.luckywheel.RotateImageListener;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.utils.AppStoreHelper;

import java.util.Random;

/**
 * 幸运转盘
 */
public class LuckyWheelActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;

    @BindView(R.id.lucky_wheel)
    LuckyWheelLayout mLuckyWheel;

    @BindView(R.id.tv_times)
    TextView mTvTimes;
    @BindView(R.id.rl_add_time)
    RelativeLayout rlAddTime;
    @BindView(R.id.tv_rotate)
    TextView mTvGoRotate;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    /**
     * Guards against starting a second spin while one is in progress; cleared in rotateEnd and rotateTimeout.
     */
    boolean isRotating = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_lucky_wheel;
    }

    @Override
    protected void initLayout() {
        // The wheel image and the text button both start a spin. All three views share onClick,
        // which tells them apart by id.
        findViewById(R.id.tv_rotate).setOnClickListener(this);
        findViewById(R.id.iv_rotate).setOnClickListener(this);
        findViewById(R.id.rl_add_time).setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
        mTvTitleRight.setText("活动规则");
        mTvTitleRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        mTvTitleRight.setVisibility(View.VISIBLE);
        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                onBackPressed();
            }
        });
        updateView();
        mLuckyWheel.setRotateListener(new RotateImageListener() {
            @Override
            public void rotating(ValueAnimator valueAnimator) {

            }

            @Override
            public void beforeDrawALottery(ImageView beforeView) {

            }

            @Override
            public void rotateEnd(int type) {
                isRotating = false;
                // A chance is spent only when the wheel actually stops; rotateTimeout below spends
                // none.
                SpLuckyWheelTimes.reduceTimes();
                // A separate draw counter is raised, and a DailyTaskStatusEvent posted, only while
                // it is below 3, so the counter stops at 3.
                if (SpLuckyWheelTimes.getLuckyWheelDrawTimes() < 3) {
                    SpLuckyWheelTimes.addLuckyWheelDrawTimes();
                    EventBusHelper.post(new DailyTaskStatusEvent());
                }
                updateView();
                // Slot 6 pays activity points instead of coins. For example, r = 12 in rotate
                // lands on 6 and calls getActive(8); every other slot is credited as coins.
                if (type != 6) {
                    double score = getRewardScore(type);
                    ScoreModel.getInstance().addScore(LuckyWheelActivity.this, ScoreModel.ID_ADD_SCORE_4,
                            String.valueOf(score), ScoreModel.TYPE_SCORE_1, bean -> {
                        // With ads on, the result dialog offers to double the prize by watching a
                        // video. On reward, bean's score times two is credited again, so a
                        // reported 188 sends "376.0". With ads off, a plain dialog shows the
                        // credited amount.
                        if (AdConfig.OPEN_AD) {
                            DialogUtil.showDoubleKillDialog(getSupportFragmentManager(), bean.getRewardScore(), false, new ScoreChangeTipDialog.Listener() {
                                @Override
                                public void onConfirm() { MediaPlayerUtil.showRewardVideoAd(LuckyWheelActivity.this, new RewardVideoAdCallBackImpls() {
                                @Override
                                public void onReward() {
                                    StatisticsHelper.onEventObject(LuckyWheelActivity.this, "reward_ad_luck_draw");
                                    ScoreModel.getInstance().addScore(LuckyWheelActivity.this, ScoreModel.ID_ADD_SCORE_4,
                                            String.valueOf(bean.getRewardScore() * 2.0), ScoreModel.TYPE_SCORE_1,
                                            scoreBean -> DialogUtil.showLoopDialog(LuckyWheelActivity.this,
                                                    (int) scoreBean.getRewardScore(), false));
                                }
                            }); }

                                @Override
                                public void onCancel() {
                                }
                            });
                        } else {
                            DialogUtil.showFreeDialog(LuckyWheelActivity.this,
                                    "恭喜您 获得金币" + bean.getRewardScore(), "知道了", v -> {

                            });
                        }
                    });
                } else {
                    getActive(8);
                }
            }

            @Override
            public void rotateTimeout() {
                // A timeout frees the wheel for another try without spending a chance.
                isRotating = false;
                ToastUtil.show("请重新再试!");
            }
        });
        // The feed ad loads only when ads are on and AppStoreHelper.isAppStore returns false. With
        // ads off, the add-chance button is hidden, since the code here grants chances only
        // through ads.
        if (AdConfig.OPEN_AD) {
            if (!AppStoreHelper.isAppStore(this)) {
                InfoFlowAdHelper.initAd(this, mFlAd);
            }
        } else {
            rlAddTime.setVisibility(View.GONE);
        }
    }

    /**
     * Credits activeScore points of the lucky-wheel activity type through ActiveModel. Its
     * callback shows a dialog with the requested activeScore, not a value from the returned bean.
     */
    final void getActive(int activeScore) {
        ActiveModel.getInstance().addActiveCheckLogin(LuckyWheelActivity.this, ActiveModel.TYPE_ACTIVE_LUCKY_WHEEL, activeScore, true,
                bean -> DialogUtil.showActiveLoopDialog(LuckyWheelActivity.this, activeScore));
    }

    /**
     * 获取转盘获得的奖励
     */
    public int getRewardScore(int type) {
        // Maps a landing slot to coins: 5 gives 288, 8 gives 188, and any other slot, including 3,
        // gives 100.
        int score = 100;
        if (type == 5) {
            score = 288;
        } else if (type == 8) {
            score = 188;
        }
        return score;
    }

    final void updateView() {
        // Also called from asynchronous ad and wheel callbacks, so the bound view is checked
        // before use.
        if (mTvTimes != null) {
            mTvTimes.setText("剩余次数：" + SpLuckyWheelTimes.getTimes());
        }
    }

    private void showRuleDialog(FragmentManager fragmentManager) {
        DialogUtil.showRuleDialog(fragmentManager, "用户参与本活动，即表示已理解并同意活动规则。每位用户需严格遵守活动规则并完成活动任务后才能获得奖励。参与活动即有机会获得金币等奖品，若发现作弊行为则扣除奖励。在法律许可范围内，活动的最终解释权归本APP所有");
    }

    @Override
    public void onClick(View v) {
        // Repeat clicks on the same id that FastClickUtil reports as too fast are dropped before
        // the click sound plays.
        if (FastClickUtil.isFastClick(v.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(LuckyWheelActivity.this, R.raw.click);
        switch (v.getId()) {
            case R.id.rl_add_time:
                addRotateTime(false);
                break;
            case R.id.tv_title_right://规则说明
                showRuleDialog(getSupportFragmentManager());
                break;
            case R.id.iv_rotate:
            case R.id.tv_rotate://去抽奖
                rotate();
                break;
        }
    }

    final void rotate() {
        // Ignored while a spin is running, so quick taps cannot start two animations.
        if (isRotating) {
            return;
        }
        if (SpLuckyWheelTimes.getTimes() >= 1) {
            isRotating = true;
            mLuckyWheel.startRotate();
            // The wheel spins freely for 3000 ms before a target is chosen and the landing
            // animation begins.
            mLuckyWheel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mLuckyWheel == null) {
                        return;
                    }
                    Random random = new Random();
                    // r is uniform in 1..12. Values 1-6 (half) land on 3, 7-9 (a quarter) on 8,
                    // 10-11 (a sixth) on 5, and 12 (a twelfth) on 6.
                    int r = random.nextInt(12) + 1;
                    if (r <= 6) {
                        mLuckyWheel.startDrawALottery(3);
                    } else if (r <= 9) {
                        mLuckyWheel.startDrawALottery(8);
                    } else if (r <= 11) {
                        mLuckyWheel.startDrawALottery(5);
                    } else {
                        mLuckyWheel.startDrawALottery(6);
                    }
                }
            }, 3000);
        } else {
            // With no chance left, the tap becomes the ad prompt for an extra chance.
            addRotateTime(true);
        }
    }

    /**
     * isNext is true when called from rotate after chances ran out, and a prompt dialog is shown
     * first. It is false when called from the add-chance button, and the video plays right away.
     * In both cases a granted reward adds a chance, refreshes the counter, and offers a dialog
     * whose button calls rotate again.
     */
    private void addRotateTime(boolean isNext) {
        if (AdConfig.OPEN_AD) {
            if (isNext) {
                DialogUtil.showFreeDialog(LuckyWheelActivity.this, "次数不足，赶紧看广告赚次数吧", "立即领取", v -> MediaPlayerUtil.showRewardVideoAd(LuckyWheelActivity.this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        SpLuckyWheelTimes.addTimes();
                        updateView();
                        DialogUtil.showFreeDialog(LuckyWheelActivity.this, "次数+1", "立即转起来", v -> rotate());
                    }
                }));
            } else {
                MediaPlayerUtil.showRewardVideoAd(LuckyWheelActivity.this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        SpLuckyWheelTimes.addTimes();
                        updateView();
                        DialogUtil.showFreeDialog(LuckyWheelActivity.this, "次数+1", "立即转起来", v -> rotate());
                    }
                });
            }
        } else {
            // With ads off no chance can be earned here, so both callers just get a notice.
            DialogUtil.showFreeDialog(this, "次数不足，明天再来吧", "知道了", v -> {

            });
        }
    }
}
