/*
 * Runs a daily spin game. The start button launches an endless one-second rotation of a bird
 * image, and a second tap on the button or on the cy_game_bird view pauses it. A random score is
 * paid only when the rotation stops within 2% of a full turn. Plays are counted per user per day
 * in shared preferences under gameBirdKey. initGameBirdNum reloads that count into times and
 * refreshes the remaining-plays label and the button text after each start or stop. gameState
 * decides whether a tap starts or stops.
 */
package com.pritania.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.common.ScoreManager;
import com.pritania.model.ScoreModel;
import com.pritania.util.DateUtil;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

/**
 * 转火鸡
 */
public class RotateTurkeyFragment extends BaseFragment {

    /**
     * The key prefix. The full key is built on each use and includes the current user id and the day.
     */
    private static final String GAME_BIRD_TIME = "game_bird_time";

    /**
     * The key includes the user id and the day formatted as yyyyMMdd, so the count starts again at
     * zero each day and is kept separately per user. It requires SpUser.getUserInfo() to return a
     * user object.
     */
    private static String gameBirdKey() {
        return GAME_BIRD_TIME + SpUser.getUserInfo().getUid() + DateUtil.format("yyyyMMdd", new Date());
    }

    @BindView(R.id.iv_game_bird_2)
    ImageView mIvGameBird2;
    /**
     * Built anew by startRotateAnimation on every start. The stop branches run only while
     * gameState is true, and gameState is set true only after the animator was built.
     */
    private ObjectAnimator mObjectAnimator;
    /**
     * Fraction of the current turn at the moment of stopping, read back from the animator.
     */
    private float animatedFraction = 0;
    @BindView(R.id.btn_game_bird_start)
    Button mBtnGameBirdStart;
    @BindView(R.id.tv_game_bird_num)
    TextView mTvGameBirdNum;


    /**
     * Plays already used today, reloaded from preferences by initGameBirdNum; timeMax caps them at
     * 5 per day.
     */
    private int times = 0;
    private int timeMax = 5;

    //默认是停止状态
    private boolean gameState = false;

    @Override
    protected int getLayout() {
        return R.layout.fragment_rotate_turkey;
    }

    @Override
    protected void initLayout() {
        initGameBirdNum(gameState);
    }


    @OnClick({R.id.btn_game_bird_start, R.id.cy_game_bird})
    public void onViewClick(View view) {
        // The fast-click check comes before the click sound, so an ignored tap stays silent.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(getContext(), R.raw.click);
        switch (view.getId()) {
            case R.id.btn_game_bird_start:
                if (gameState) {
                    //停止
                    mObjectAnimator.pause();
                    // Because the animation repeats in RESTART mode with a linear interpolator,
                    // this is the position within the current turn; for example, 0.5 means the
                    // bird stopped at 180 degrees.
                    animatedFraction = mObjectAnimator.getAnimatedFraction();
                    getReward(animatedFraction);
                    gameState = false;
                    initGameBirdNum(false);
                } else {
                    //开始
                    if (times >= timeMax) {
                        DialogUtil.showFreeDialog(getContext(), "今天剩余游戏次数为0，明天再来哦~", "知道了", o -> {});
                    } else {
                        startRotateAnimation(mIvGameBird2);
                        animatedFraction = mObjectAnimator.getAnimatedFraction();
                        mObjectAnimator.start();
                        // The play is counted as soon as it starts, before any result, so a stop
                        // without a win still uses one of the five.
                        SPUtils.put(gameBirdKey(), times + 1);
                        gameState = true;
                        initGameBirdNum(true);
                    }
                }
                break;
            case R.id.cy_game_bird:
                if (gameState) {
                    //停止
                    mObjectAnimator.pause();
                    animatedFraction = mObjectAnimator.getAnimatedFraction();
                    getReward(animatedFraction);
                    gameState = false;
                    initGameBirdNum(false);
                }
                break;
        }
    }


    public void startRotateAnimation(View view) {
        mObjectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        mObjectAnimator.setDuration(1000);
        LinearInterpolator lir = new LinearInterpolator();
        mObjectAnimator.setInterpolator(lir);
        mObjectAnimator.setRepeatCount(-1);
        mObjectAnimator.setRepeatMode(ValueAnimator.RESTART);
    }

    private void getReward(float p) {

        // The win window is 2% at either end of a turn, within 7.2 degrees of the starting angle.
        // For example, 0.01 (3.6°) and 0.99 (356.4°) win, while 0.5 (180°) loses.
        if (p < 0.02 || p > 0.98) {
            // The score is drawn once, and the same value is sent to ScoreModel and shown, cast to
            // int, in the dialog opened from the callback.
            double randomScore = ScoreManager.getInstance().addRandomScore(getActivity());
            ScoreModel.getInstance().addScore(getContext(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(randomScore), ScoreModel.TYPE_SCORE_1,
                    bean -> DialogUtil.showLoopDialog(getContext(), (int) randomScore, false));
        } else {
            DialogUtil.showFreeDialog(getContext(), "亲,继续努力哈,只要重合就有奖励哦!~", "知道了", o -> {});
        }
    }

    private void initGameBirdNum(boolean game) {
        // The count is read fresh from preferences on each refresh, so a new day or a different
        // user yields 0 from the key.
        times = (int) SPUtils.get(gameBirdKey(), 0);

        // A count at or above the cap shows 0 instead of a negative number.
        if (times < timeMax) {
            mTvGameBirdNum.setText("今天剩余次数" + (timeMax - times) + "次");
        } else {
            mTvGameBirdNum.setText("今天剩余次数" + "0次");
        }
        if (game) {
            mBtnGameBirdStart.setText("停止");
        } else {
            mBtnGameBirdStart.setText("开始");
        }
    }
}
