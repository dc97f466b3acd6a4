package com.pritania.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.lanrotro.log.KLog;
import com.pritania.BaseActivity;
import com.pritania.activity.EmulatorActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.music.SpMusic;
import com.pritania.core.card_compose.cache.SpCardCompose;
import com.pritania.service.BgmService;
import com.pritania.util.risk.RiskStrategyHelper;
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.risk.api.RiskApi;
import com.sw.risk.api.callback.RiskCallBack;

public class MediaPlayerUtil {

    // 声音（id为音乐文件存放的位置）
    public static void playMusic(Context context, int rawResId) {
        if (context != null && SpMusic.isOpenMusic()) { // 打开声音才开启播放
            MediaPlayer mediaPlayer = MediaPlayer.create(context, rawResId);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mediaPlayer.start();
            }
        }
    }

    /**
     * Form with an ad scene number; AdManage takes no scene, so the same video is shown.
     */
    public static void showRewardVideoAd(Context context, int adScene, RewardVideoAdCallBackImpls callBack) {
        showRewardVideoAd(context, callBack);
    }

    public static void showRewardVideoAd(Context context, RewardVideoAdCallBackImpls callBack) {
        context.stopService(new Intent(context, BgmService.class)); // 停止主界面的背景音乐
        AdManage.getInstance().showRewardVideoAd((BaseActivity) context, new RewardVideoAdCallBack() {
            @Override
            public void onAdComplete() {
                callBack.onAdComplete();
            }

            @Override
            public void onReward() {
                // 每次观看广告，增加一次算力
                SpCardCompose.addDrawCardShowTimes();

                callBack.onReward();
                Intent intent = new Intent(context, BgmService.class);
                intent.setAction("com.jack..action.ACTION_MUSIC_PLAY");
                context.startService(intent); //  继续播放主界面的背景音乐
                if (AdConfig.OPEN_AD && RiskStrategyHelper.openStrategy(4)) {
                    RiskApi.reward(new RiskCallBack() {
                        @Override
                        public void onCall(int code) {
                            if (RiskApi.isDanger()) {
                                KLog.e("sw_riskrisk danger limit. score:" + RiskApi.getScore());
                                context.startActivity(new Intent(context, EmulatorActivity.class)); // 风险设备，显示模拟器风控界面
                            }
                        }

                        @Override
                        public void onError(String error) {
                        }
                    });
                }
            }

            @Override
            public void onAdShow() {
                callBack.onAdShow();
            }

            @Override
            public void onAdClicked() {
                callBack.onAdClicked();
            }

            @Override
            public void onError(String msg) {
                callBack.onError(msg);
                Intent intent = new Intent(context, BgmService.class);
                intent.setAction("com.jack..action.ACTION_MUSIC_PLAY");
                context.startService(intent);
            }
        });
    }
}
