/*
 * Runs the one-stroke game's menu and its rounds. initLayout shows the counters and the music
 * icon, and parses the whole level table once into a grid of figures indexed by level and
 * sub-level. The start button takes one energy and starts a 60-second round on OneLineView. A
 * finished figure calls onWin, which stops the timer, moves the stored progress on, and pays coins
 * and activity through two chained calls before the result dialog. Energy, coins and activity are
 * read from UserInfo, SpScore and SpActive rather than kept in fields, so updateInfo rereads them
 * after every change.
 */
package com.pritania.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.music.SpMusic;
import com.pritania.cache.user.UserInfo;
import com.pritania.common.ScoreManager;
import com.pritania.dialog.EnergyDialog;
import com.pritania.dialog.GameDialog;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.service.BgmService;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.widget.OneLineView;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;

import java.io.InputStreamReader;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

/**
 * Home screen of the "一笔画" (one-stroke) mini-game: coins, activity points and today's game
 * energy (5 a day, UserInfo), the music switch, the rules, and energy refills by reward video (+1)
 * or coins (back to 5). A round needs one energy; with none left the no-energy tip leads to the
 * refill dialog. A round shows the current figure of the levels (res/raw/one_line.json, UserInfo's
 * level and sub-level); drawing all its lines in time pays coins and activity and moves on one
 * figure, else the time-out tip shows.
 */
public class OneLineActivity extends BaseActivity {

    /**
     * Daily energy the game starts each day with; a coin refill fills up to it.
     */
    private static final int FULL_ENERGY = 5;

    /**
     * Coins a full energy refill costs.
     */
    private static final int FULL_ENERGY_COIN = 500;

    /**
     * Time of a round in ms, and the activity a won round pays.
     */
    private static final long ROUND_TIME = 60_000;
    private static final int ROUND_ACTIVE = 1;

    @BindView(R.id.btPrimary)
    Button btPrimary;
    @BindView(R.id.img_logo_text)
    ImageView img_logo_text;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    @BindView(R.id.tv_active)
    TextView tv_active;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.img_music)
    ImageView img_music;
    @BindView(R.id.tv_energy)
    TextView tv_energy;
    @BindView(R.id.one_line_view)
    OneLineView oneLineView;

    /**
     * Row is the level and column the figure within it, so its shape must cover every level and
     * sub-level UserInfo can hold.
     */
    private OneLineView.Figure[][] levels;
    /**
     * Set anew by each startRound and null until the first round, hence the check in onDestroy.
     */
    private CountDownTimerSupport timer;

    @Override
    protected int getLayout() {
        return R.layout.activity_one_line;
    }

    @Override
    protected void initLayout() {
        updateInfo();
        updateMusicIcon();
        InfoFlowAdHelper.initAd(this, mFlAd);
        // Must load before any round, since startRound and onWin index it directly.
        levels = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.one_line)), OneLineView.Figure[][].class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateInfo();
    }

    @OnClick({R.id.btPrimary, R.id.img_music, R.id.img_out, R.id.rl_energy, R.id.img_guize})
    public void onclick(View view) {
        // A repeated click that isFastClick reports for the same view id is ignored, before the
        // click sound plays.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(this, R.raw.click);
        switch (view.getId()) {
            case R.id.btPrimary:
                startRound();
                break;
            case R.id.img_music:
                // The stored switch decides which way to toggle. The icon is redrawn from it
                // afterwards, so icon and switch agree.
                if (SpMusic.isOpenMusic()) {
                    stopService(new Intent(this, BgmService.class));
                    SpMusic.setMusic(false);
                } else {
                    Intent intent = new Intent(this, BgmService.class);
                    intent.setAction("com.jack..action.ACTION_MUSIC_PLAY");
                    startService(intent);
                    SpMusic.setMusic(true);
                }
                updateMusicIcon();
                break;
            case R.id.img_out:
                finish();
                break;
            case R.id.rl_energy:
                showEnergyDialog();
                break;
            case R.id.img_guize:
                DialogUtil.showRuleDialog(getSupportFragmentManager(),
                        "1.从任意一点出发，一笔连完所有线段即可过关；\n2.每次闯关消耗1点能量，每天免费获得5点能量；\n3.能量不足时可观看视频获得1点能量，或使用" + FULL_ENERGY_COIN + "金币补满能量。");
                break;
            default:
                break;
        }
    }

    private void startRound() {
        // Checked before anything is spent. With less than one energy, the dialog's confirm leads
        // to the refill dialog and cancel does nothing.
        if (UserInfo.getGameEnergy(getUid()) < 1) {
            DialogUtil.showGameDialog(getSupportFragmentManager(), new GameDialog(GameDialog.TYPE_NO_ENERGY, new GameDialog.Listener() {
                @Override
                public void onConfirm() {
                    showEnergyDialog();
                }

                @Override
                public void onCancel() {
                }
            }));
            return;
        }
        // Energy is taken when the round starts, so a timed-out round still costs it.
        UserInfo.subGameEnergy(getUid());
        updateInfo();
        int level = UserInfo.getGameLevel();
        // The figure is the stored sub-level of the stored level: level 1 at sub-level 2 gives
        // levels[1][2]. onWin is called back when it is finished.
        oneLineView.setFigure(levels[level][UserInfo.getGameLevelDetail(level)], this::onWin);
        oneLineView.setVisibility(View.VISIBLE);
        // Disabled so the button cannot start a second round over the running one; endRound
        // enables it again.
        btPrimary.setEnabled(false);
        timer = new CountDownTimerSupport(ROUND_TIME, 1000);
        timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 59,400 ms shows as 剩余59秒.
                btPrimary.setText(String.format("剩余%d秒", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                endRound();
                DialogUtil.showGameDialog(getSupportFragmentManager(), new GameDialog(GameDialog.TYPE_TIMEOUT, null));
            }
        });
        timer.start();
    }

    /**
     * Every line drawn: the next figure (the next level after a level's last one, the first again
     * after the last level), then coins and activity, then the result with its "下一关".
     */
    private void onWin() {
        // Stopped first, so onFinish cannot also fire and show the time-out tip after a win.
        timer.stop();
        endRound();
        // For example, a level with 3 figures at sub-level 2 gives detail 3, which is not below 3,
        // so the level moves on instead. At the last level, UserInfo.clearOneLone is called.
        int level = UserInfo.getGameLevel(), detail = UserInfo.getGameLevelDetail(level) + 1;
        if (detail < levels[level].length) {
            UserInfo.setGameLevelDetail(level, detail);
        } else if (level + 1 < levels.length) {
            UserInfo.setGameLevel(level + 1);
        } else {
            UserInfo.clearOneLone();
        }
        // The same random amount is sent to ScoreModel and shown in the dialog, so the two match.
        int coin = ScoreManager.getInstance().addRandomScore(this);
        // The activity call runs only inside the coin call's callback and the dialog only inside
        // the activity call's, so the dialog appears after both answer.
        ScoreModel.getInstance().addScore(this, ScoreModel.ID_ADD_SCORE_4, String.valueOf(coin), ScoreModel.TYPE_SCORE_1, score ->
                ActiveModel.getInstance().addActiveCheckLogin(this, ActiveModel.TYPE_ACTIVE_ONE_LINE, ROUND_ACTIVE, true, active -> {
                    updateInfo();
                    GameDialog dialog = new GameDialog(GameDialog.TYPE_SUCCESS, new GameDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            // 下一关 starts the next round directly, which again costs one energy or
                            // shows the no-energy tip.
                            startRound();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    dialog.setCoin(coin);
                    dialog.setActive(ROUND_ACTIVE);
                    DialogUtil.showGameDialog(getSupportFragmentManager(), dialog);
                }));
    }

    /**
     * Shared by a win and a time-out: it hides the board and resets the button.
     */
    private void endRound() {
        oneLineView.setVisibility(View.GONE);
        btPrimary.setEnabled(true);
        btPrimary.setText("开始游戏");
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.stop();
        }
        super.onDestroy();
    }

    private void showEnergyDialog() {
        EnergyDialog energyDialog = new EnergyDialog();
        energyDialog.setListener(new EnergyDialog.Listener() {
            @Override
            public void onVideo() {
                MediaPlayerUtil.showRewardVideoAd(OneLineActivity.this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        // A watched video adds one energy and then shows the got-energy tip.
                        UserInfo.addGameEnergy(getUid(), 1);
                        onEnergyGot();
                    }
                });
            }

            @Override
            public void onCoin() {
                // For example, 2 energy left gives missing 3; after 500 coins are paid, 3 are
                // added, making 5.
                int missing = FULL_ENERGY - UserInfo.getGameEnergy(getUid());
                // At 5 or more, for example after video refills, nothing is charged and only the
                // got-energy tip shows.
                if (missing <= 0) {
                    onEnergyGot();
                    return;
                }
                // Checked against the local coin count, so a short balance never reaches
                // ScoreModel.
                if (SpScore.getScore() < FULL_ENERGY_COIN) {
                    ToastUtil.show("金币不足哦~");
                    return;
                }
                ScoreModel.getInstance().consumeScore(OneLineActivity.this, ScoreModel.ID_ADD_SCORE_4, String.valueOf(FULL_ENERGY_COIN), bean -> {
                    // missing was computed before the call, and the energy is added only when
                    // consumeScore calls back.
                    UserInfo.addGameEnergy(getUid(), missing);
                    onEnergyGot();
                });
            }
        });
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(energyDialog, "energy_dialog");
        // Allowing state loss lets the dialog be added even after the activity saved its state,
        // where a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void onEnergyGot() {
        updateInfo();
        DialogUtil.showGameDialog(getSupportFragmentManager(), new GameDialog(GameDialog.TYPE_GET_ENERGY, null));
    }

    private void updateInfo() {
        // Returns without effect while the views are not bound.
        if (tv_gold == null) {
            return;
        }
        tv_gold.setText(SpScore.getNoZeroScoreStr());
        tv_active.setText(String.valueOf(SpActive.getActive()));
        tv_energy.setText(String.valueOf(UserInfo.getGameEnergy(getUid())));
    }

    private void updateMusicIcon() {
        img_music.setImageResource(SpMusic.isOpenMusic() ? R.mipmap.ic_music_open : R.mipmap.ic_music_close);
    }

    /**
     * Energy is read and changed per uid, while the level and sub-level reads take no uid.
     */
    private String getUid() {
        return SpUser.getUserInfo().getUid();
    }
}
