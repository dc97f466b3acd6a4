/*
 * Runs a small spend-and-win game. Pressing the start button while the cached score is at least 50
 * spends 50 through ScoreModel. The spend callback then decodes and plays the moneygun SVGA
 * animation once, requests a random reward and shows the credited amount in a dialog. Each step
 * starts inside the previous step's callback, so the order is fixed: spend, decode, play and
 * reward, then dialog. initLayout does nothing, and all behaviour lives in the click handler.
 */
package com.pritania.fragment;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.common.ScoreManager;
import com.pritania.entity.ScoreBean;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CallBack;
import com.pritania.util.DateUtil;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;

import java.util.Date;

public class SpendMoneyFragment extends BaseFragment {

    @BindView(R.id.iv_game_bird_2)
    SVGAImageView mIvGameBird2;
    @BindView(R.id.btn_game_bird_start)
    Button mBtnGameBirdStart;
    @BindView(R.id.tv_game_bird_num)
    TextView mTvGameBirdNum;

    private float animatedFraction = 0f;

    private ObjectAnimator mObjectAnimator;

    private int times = 0;
    private int timeMax = 5;
    private boolean gameState; //游戏状态

    private static final String GAME_BIRD_TIME = "game_bird_time" + SpUser.getUserInfo().getUid() + DateUtil.format("yyyyMMdd", new Date());

    /**
     * Takes no arguments, so no Bundle is attached.
     */
    public static SpendMoneyFragment newInstance() {
        SpendMoneyFragment fragment = new SpendMoneyFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_spend_money;
    }

    @Override
    protected void initLayout() {

    }

    @OnClick({R.id.btn_game_bird_start})
    public void onViewClick(View view) {
        // Repeated taps on the start button within FastClickUtil's window are dropped.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_game_bird_start:

                // Checked locally before any server call. For example, a cached score of 49 shows
                // a toast and stops, while 50 goes ahead.
                if (SpScore.getScore() < 50){
                    ToastUtil.show("当前钞票不够哦~");
                    return;
                }

                ScoreModel scoreModel = new ScoreModel();
                // Spends 50, passed as a string, under the same id and type constants that the
                // reward call below uses.
                scoreModel.consumeScore(getContext(), ScoreModel.ID_ADD_SCORE_4, "50", ScoreModel.TYPE_SCORE_1, new CallBack<ScoreBean>() {
                    @Override
                    public void call(ScoreBean object1) {
                        SVGAParser parser1 = new SVGAParser(getContext());
                        // The animation is decoded from the app's assets. The last argument is an
                        // empty callback.
                        parser1.decodeFromAssets("moneygun.svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                // If the view has been cleared while decoding, nothing plays and
                                // no reward is requested.
                                if (null != mIvGameBird2) {
                                    mIvGameBird2.setVideoItem(svgaVideoEntity);
                                    // Plays once, starting from frame 0.
                                    mIvGameBird2.setLoops(1);
                                    mIvGameBird2.setVisibility(View.VISIBLE);
                                    mIvGameBird2.stepToFrame(0, true);

                                    ScoreModel scoreModel1 = new ScoreModel();
                                    // The requested amount comes from ScoreManager.addRandomScore.
                                    // The dialog, however, shows bean.getRewardScore() from the
                                    // response, not that local value.
                                    scoreModel1.addScore(getContext(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(ScoreManager.getInstance().addRandomScore(getActivity())), ScoreModel.TYPE_SCORE_1, new CallBack<ScoreBean>() {
                                        @Override
                                        public void call(ScoreBean bean) {
                                            // The dialog's callback is empty, so closing it does
                                            // nothing more.
                                            DialogUtil.showFreeDialog(getActivity(), "恭喜您 获得钞票" + bean.getRewardScore(), "知道了", new CallBack() {
                                                @Override
                                                public void call(Object object1) {

                                                }
                                            });

                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        }, list -> {
                        });

                    }
                });



                break;
        }
    }


}
