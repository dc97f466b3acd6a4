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

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.music.SpMusic;
import com.pritania.cache.user.UserInfo;
import com.pritania.dialog.EnergyDialog;
import com.pritania.dialog.GameDialog;
import com.pritania.model.ScoreModel;
import com.pritania.service.BgmService;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;

/**
 * Home screen of the "一笔画" (one-stroke) mini-game: coins, activity points and today's game
 * energy (5 a day, UserInfo), the music switch, the rules, and energy refills by reward video (+1)
 * or coins (back to 5). A round needs one energy; with none left the no-energy tip leads to the
 * refill dialog.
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

    @Override
    protected int getLayout() {
        return R.layout.activity_one_line;
    }

    @Override
    protected void initLayout() {
        updateInfo();
        updateMusicIcon();
        InfoFlowAdHelper.initAd(this, mFlAd);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateInfo();
    }

    @OnClick({R.id.btPrimary, R.id.img_music, R.id.img_out, R.id.rl_energy, R.id.img_guize})
    public void onclick(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(this, R.raw.click);
        switch (view.getId()) {
            case R.id.btPrimary:
                // The puzzle board of a round is not part of this screen; only its energy gate is.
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
                }
                break;
            case R.id.img_music:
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

    private void showEnergyDialog() {
        EnergyDialog energyDialog = new EnergyDialog();
        energyDialog.setListener(new EnergyDialog.Listener() {
            @Override
            public void onVideo() {
                MediaPlayerUtil.showRewardVideoAd(OneLineActivity.this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        UserInfo.addGameEnergy(getUid(), 1);
                        onEnergyGot();
                    }
                });
            }

            @Override
            public void onCoin() {
                int missing = FULL_ENERGY - UserInfo.getGameEnergy(getUid());
                if (missing <= 0) {
                    onEnergyGot();
                    return;
                }
                if (SpScore.getScore() < FULL_ENERGY_COIN) {
                    ToastUtil.show("金币不足哦~");
                    return;
                }
                ScoreModel.getInstance().consumeScore(OneLineActivity.this, ScoreModel.ID_ADD_SCORE_4, String.valueOf(FULL_ENERGY_COIN), bean -> {
                    UserInfo.addGameEnergy(getUid(), missing);
                    onEnergyGot();
                });
            }
        });
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(energyDialog, "energy_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void onEnergyGot() {
        updateInfo();
        DialogUtil.showGameDialog(getSupportFragmentManager(), new GameDialog(GameDialog.TYPE_GET_ENERGY, null));
    }

    private void updateInfo() {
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

    private String getUid() {
        return SpUser.getUserInfo().getUid();
    }
}
