/*
 * Shows one product's fragment draw page: it reads pid, id and type from the launching Intent,
 * then fires four separate network loads (draw count, fragment counts, running session, order
 * data). Their callbacks fill the fields and toggle the three session buttons. Tapping the draw
 * button animates it, requests a draw, picks one of three SVGA animations from the result, and
 * when that animation ends reloads the counts and shows a result dialog. The watch-video and
 * pay-coin buttons either count rewarded ad views per pid in SpRanking or, once ten are reached or
 * coins are paid, reuse the stored order to open a new session and move to RankingActivity. The
 * page registers with EventBusHelper in initLayout, unregisters in onDestroy, and closes on any
 * ExchangeEvent.
 */
package com.pritania.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.cache.guide.SpGuide;
import com.pritania.cache.ranking.SpRanking;
import com.pritania.entity.DrawCountBean;
import com.pritania.entity.DrawResultBean;
import com.pritania.entity.ExchangeBean;
import com.pritania.entity.FragmentBean;
import com.pritania.entity.FragmentOrderBean;
import com.pritania.entity.QueueInfoBean;
import com.pritania.entity.RewardItemBean;
import com.pritania.entity.SkinOrderBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.ExchangeEvent;
import com.pritania.event.FragmentOutTimeEvent;
import com.pritania.model.ExchangeModel;
import com.pritania.model.FragmentModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.CommonCallBackErrorMsg;
import com.pritania.util.AnimationUtil;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.GuideHelper;
import com.pritania.util.MarqueeHelper;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.widget.MyMarqueeView;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.cache.score.SpScore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：单个碎片抽奖页面
 */
public class FragmentDrawActivity extends BaseActivity {

    /**
     * Intent extra keys written by start() and read in initLayout; launching through start()
     * guarantees all three are present.
     */
    public static final String KEY_PID = "key_pid";
    public static final String KEY_ID = "key_id";
    public static final String KEY_TYPE = "key_type";

    /**
     * Set from the Intent in initLayout, where a missing extra becomes -1; id may later be
     * replaced by the running session's id in initSession's callback.
     */
    private int pid = 0;
    private int id = 0;
    private int type = 0;

    /**
     * drawCount is the server's remaining draw count and gates the draw button; kindCount is how
     * many fragment slots hold at least one piece and gates the compound page. Both stay 0 until
     * their callbacks arrive, so earlier taps on those views do nothing.
     */
    private int drawCount;
    private int kindCount;

    /**
     * Filled by getRankingInfo: a skin order for any type but 2, a fragment order for type 2. Each
     * stays null until loaded, and the methods that start a new session return silently while it
     * is null.
     */
    private SkinOrderBean skinOrderBean;
    private FragmentOrderBean fragmentOrderBean;

    /**
     * Views bound by ButterKnife from activity_fragment_draw; the nine tvFragment labels map in
     * order to the fragment keys "1" to "9" in initFragmentCount.
     */
    @BindView(R.id.tv_fragment_draw_count)
    TextView tvFragmentDrawCount;
    @BindView(R.id.tv_fragment_count)
    TextView tvFragmentCount;
    @BindView(R.id.iv_item)
    ImageView ivItem;
    @BindView(R.id.iv_go_draw)
    ImageView ivGoDraw;
    @BindView(R.id.tv_fragment_compound)
    TextView tvCompound;
    @BindView(R.id.tv_fragment_1)
    TextView tvFragment1;
    @BindView(R.id.tv_fragment_2)
    TextView tvFragment2;
    @BindView(R.id.tv_fragment_3)
    TextView tvFragment3;
    @BindView(R.id.tv_fragment_4)
    TextView tvFragment4;
    @BindView(R.id.tv_fragment_5)
    TextView tvFragment5;
    @BindView(R.id.tv_fragment_6)
    TextView tvFragment6;
    @BindView(R.id.tv_fragment_7)
    TextView tvFragment7;
    @BindView(R.id.tv_fragment_8)
    TextView tvFragment8;
    @BindView(R.id.tv_fragment_9)
    TextView tvFragment9;
    @BindView(R.id.tv_last_queue_info)
    TextView tvLastQueueInfo;
    @BindView(R.id.tv_coin_count)
    TextView tvCoinCount;
    @BindView(R.id.tv_watch_time)
    TextView tvWatchTime;
    @BindView(R.id.svga_draw_action)
    SVGAImageView svgaDrawAction;//抽奖显示动画
    @BindView(R.id.mv_marqueeView)
    MyMarqueeView mTvMarquee;
    @BindView(R.id.cl_fragment_list)
    ConstraintLayout clFragmentList;
    @BindView(R.id.fl_guide)
    FrameLayout flGuide;
    @BindView(R.id.ns_main)
    NestedScrollView nsMain;
    @BindView(R.id.rl_pay_coin)
    RelativeLayout rlPayCoin;
    @BindView(R.id.rl_watch_video)
    RelativeLayout rlWatchVideo;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Chosen from type by initProductType before any request, then sent with the draw-count,
     * fragment-count and draw requests.
     */
    private String cType;//产品标识

    @Override
    protected int getLayout() {
        return R.layout.activity_fragment_draw;
    }

    @Override
    protected void initLayout() {
        // Registered before the early returns below, so the page still receives ExchangeEvent and
        // is unregistered in onDestroy even when validation fails.
        EventBusHelper.register(this);
        pid = getIntent().getIntExtra(KEY_PID, -1);
        type = getIntent().getIntExtra(KEY_TYPE, -1);
        id = getIntent().getIntExtra(KEY_ID, -1);

        // cType must be set before the loads below, which all send it; for example type 8 gives
        // "2".
        initProductType(type);
        StatisticsHelper.onEvent(this, "enter_ranking_fragment_draw");

        // With pid missing (-1) or 0, the page shows a toast and stays open with nothing loaded; a
        // missing type likewise stops here.
        if (pid <= 0) {
            ToastUtil.show("商品信息有误");
            return;
        }

        if (type == -1) {
            ToastUtil.show("商品类型有误");
            return;
        }

        // Initial button state before any load returns: types 1 and 3 show pay-coin, while type 2
        // and every other type hide it. The draw-count and session callbacks later overwrite these
        // visibilities, and whichever of them arrives last decides what stays shown.
        if (type == 1 || type == 3) {
            tvNext.setVisibility(View.VISIBLE);
            rlPayCoin.setVisibility(View.VISIBLE);
            rlWatchVideo.setVisibility(View.VISIBLE);
            StatisticsHelper.onEvent(this, "enter_ranking_luck_draw_can_open_next_ranking");
        } else if (type == 2) {
            tvNext.setVisibility(View.VISIBLE);
            rlPayCoin.setVisibility(View.GONE);
            rlWatchVideo.setVisibility(View.VISIBLE);
            StatisticsHelper.onEvent(this, "enter_ranking_luck_draw_can_open_next_ranking");
        } else {
            tvNext.setVisibility(View.VISIBLE);
            rlPayCoin.setVisibility(View.GONE);
            rlWatchVideo.setVisibility(View.VISIBLE);
            StatisticsHelper.onEvent(this, "enter_ranking_luck_draw_can_open_next_ranking");
        }

        // SpRanking keeps a per-pid count of watched reward videos; at 10 or more the label reads
        // 立即兑换, otherwise it shows the progress, e.g. a count of 4 shows 看视频（4/10）.
        if (SpRanking.getTime(pid) >= 10) {
            tvWatchTime.setText("立即兑换");
        } else {
            tvWatchTime.setText("看视频（" + SpRanking.getTime(pid) + "/10）");
        }

        // The four loads run independently; getRankingInfo uses id as it stands at this call, and
        // initSession's callback may replace id afterwards.
        initDrawCount();
        initFragmentCount();
        initSession();
        getRankingInfo();

        MarqueeHelper.normalMarqueeData(this, mTvMarquee, "兑换");
    }

    @OnClick({R.id.iv_back, R.id.tv_fragment_compound, R.id.rl_pay_coin,
            R.id.rl_watch_video, R.id.iv_go_draw, R.id.cl_fragment_list, R.id.tv_last_queue_info})
    public void onViewClicked(View view) {
        // Repeated taps on the same view within FastClickUtil's window are dropped before the
        // click sound plays.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(FragmentDrawActivity.this, R.raw.click);
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving is blocked while the draw animation runs, matching the back-key handling
                // in onKeyDown, so the page cannot close between the draw and its result dialog.
                if (!svgaDrawAction.isAnimating()) {
                    finish();
                }
                break;
            case R.id.cl_fragment_list:
            case R.id.tv_fragment_compound:
                // Both the fragment grid and the compound label open the compound page only after
                // initFragmentCount has found at least one owned kind.
                if (kindCount > 0) {
                    FragmentCompoundActivity.start(this, pid, cType, "");
                }
                break;
            case R.id.tv_last_queue_info:
                // Opens the session using id, which initSession may have replaced with the running
                // session's id, and closes this page.
                RankingActivity.start(this, id, pid);
                finish();
                break;
            case R.id.iv_go_draw:
                // The draw request is sent only after the button animation's callback fires; a
                // non-null result goes to drawResult, while an error is ignored and drawCount
                // stays as it was until the next reload.
                if (drawCount > 0) {
                    AnimationUtil.drawFragment(ivGoDraw, new CallBack() {
                        @Override
                        public void call(Object o) {
                            FragmentModel.getInstance().drawFragment(FragmentDrawActivity.this, String.valueOf(pid), cType, new CommonCallBack<DrawResultBean>() {
                                @Override
                                public void onCallBack(DrawResultBean bean) {
                                    if (bean != null) {
                                        drawResult(bean);
                                    }
                                }

                                @Override
                                public void onError() {

                                }
                            });
                        }
                    });
                } else {
                    ToastUtil.show("快去垒楼积累抽奖次数吧");
                }
                break;
            case R.id.rl_pay_coin:
                // Pay-coin does nothing for type 2, where initLayout also hides the button;
                // passing true selects the coin branch of startOtherSkinRanking.
                if (type != 2) {
                    startOtherSkinRanking(true);
                }
                break;
            case R.id.rl_watch_video:
                // Once 10 videos are counted, the tap opens a new session (money path for type 2,
                // skin video path otherwise); below 10 it plays a rewarded ad instead.
                if (SpRanking.getTime(pid) >= 10) {
                    if (type == 2) {
                        startOtherMoneyRanking();
                    } else {
                        startOtherSkinRanking(false);
                    }
                } else {
                    MediaPlayerUtil.showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            // Each reward adds one to this pid's count and refreshes the label,
                            // e.g. 9 becomes 10 and the label reads 立即兑换, so the next tap opens a
                            // session instead of another ad.
                            SpRanking.addTime(pid);
                            if (SpRanking.getTime(pid) < 10) {
                                tvWatchTime.setText("看视频（" + SpRanking.getTime(pid) + "/10）");
                            } else {
                                tvWatchTime.setText("立即兑换");
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Loads the remaining draw count and sets the page mode from it: with draws left, the three
     * session buttons hide, the draw button is lit and the draw guide shows once; with none, the
     * buttons follow the type as in initLayout, the start-session guide shows once and the draw
     * button is greyed. It is called again after each draw animation, so the mode switches as
     * draws run out.
     */
    private void initDrawCount() {
        FragmentModel.getInstance().getUserDrawCount(this, String.valueOf(pid), cType, new CommonCallBack<DrawCountBean>() {
            @Override
            public void onCallBack(DrawCountBean bean) {
                if (bean != null) {
                    drawCount = bean.getCount();
                    tvFragmentDrawCount.setText(String.valueOf(drawCount));
                    if (drawCount > 0) {
                        rlWatchVideo.setVisibility(View.GONE);
                        rlPayCoin.setVisibility(View.GONE);
                        tvNext.setVisibility(View.GONE);
                        ivGoDraw.setImageResource(R.mipmap.ic_go_draw);
                        if (!SpGuide.isGuideDrawFragment()) {
                            GuideHelper.guideDrawFragment(FragmentDrawActivity.this, nsMain, flGuide, () -> {
                            });
                        }
                    } else {
                        // Same type rules as initLayout; only types 1 and 3 pass true to the
                        // session guide, matching the pay-coin button they show.
                        if (type == -1) {
                            ToastUtil.show("商品类型有误");
                            return;
                        }
                        if (type == 1 || type == 3) {
                            tvNext.setVisibility(View.VISIBLE);
                            rlPayCoin.setVisibility(View.VISIBLE);
                            rlWatchVideo.setVisibility(View.VISIBLE);
                            if (!SpGuide.isGuideStartSession()) {
                                GuideHelper.guideStartSession(FragmentDrawActivity.this, nsMain, flGuide, true, () -> {
                                });
                            }
                        } else if (type == 2) {
                            tvNext.setVisibility(View.VISIBLE);
                            rlPayCoin.setVisibility(View.GONE);
                            rlWatchVideo.setVisibility(View.VISIBLE);
                            if (!SpGuide.isGuideStartSession()) {
                                GuideHelper.guideStartSession(FragmentDrawActivity.this, nsMain, flGuide, false, () -> {
                                });
                            }
                        } else {
                            tvNext.setVisibility(View.VISIBLE);
                            rlPayCoin.setVisibility(View.GONE);
                            rlWatchVideo.setVisibility(View.VISIBLE);
                            if (!SpGuide.isGuideStartSession()) {
                                GuideHelper.guideStartSession(FragmentDrawActivity.this, nsMain, flGuide, false, () -> {
                                });
                            }
                        }
                        ivGoDraw.setImageResource(R.mipmap.ic_go_draw_gray);
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Counts fragment kinds from a map keyed "1", "2" and onward: each key's count is shown in its
     * slot and each nonzero count adds one kind. For example counts 2, 0, 1 for keys 1 to 3 give
     * kindCount 2 and the header 已拥有碎片2/9.
     */
    private void initFragmentCount() {
        FragmentModel.getInstance().getExchangeFragment(this, String.valueOf(pid), cType, new CommonCallBack<FragmentBean>() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onCallBack(FragmentBean bean) {
                if (bean != null) {
                    // Reset before counting because this runs again after every draw; without it
                    // kinds would pile up across reloads.
                    kindCount = 0;
                    for (int i = 0; i < bean.getFragments().size(); i++) {
                        int fragmentCount = bean.getFragments().get(String.valueOf(i + 1));
                        if (fragmentCount > 0) {
                            kindCount++;
                        }
                        // Only positions 0 to 8 have a label; a larger map still adds its extra
                        // kinds to kindCount but shows them nowhere.
                        switch (i) {
                            case 0:
                                tvFragment1.setText(String.valueOf(fragmentCount));
                                break;
                            case 1:
                                tvFragment2.setText(String.valueOf(fragmentCount));
                                break;
                            case 2:
                                tvFragment3.setText(String.valueOf(fragmentCount));
                                break;
                            case 3:
                                tvFragment4.setText(String.valueOf(fragmentCount));
                                break;
                            case 4:
                                tvFragment5.setText(String.valueOf(fragmentCount));
                                break;
                            case 5:
                                tvFragment6.setText(String.valueOf(fragmentCount));
                                break;
                            case 6:
                                tvFragment7.setText(String.valueOf(fragmentCount));
                                break;
                            case 7:
                                tvFragment8.setText(String.valueOf(fragmentCount));
                                break;
                            case 8:
                                tvFragment9.setText(String.valueOf(fragmentCount));
                                break;
                        }
                    }
                    tvFragmentCount.setText(String.format("已拥有碎片%d/9", kindCount));
                    // The grid and compound label hide when no kind is owned, matching the
                    // kindCount check in onViewClicked.
                    if (kindCount > 0) {
                        clFragmentList.setVisibility(View.VISIBLE);
                        tvCompound.setVisibility(View.VISIBLE);
                    } else {
                        clFragmentList.setVisibility(View.GONE);
                        tvCompound.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Asks for a running session of this pid; when one exists its number is shown with 进行中, its id
     * replaces id for the tv_last_queue_info tap, and the three buttons for starting a new session
     * are hidden. A null result or an error hides the label and leaves the buttons as they were.
     */
    private void initSession() {
        FragmentModel.getInstance().getLastQueueInfo(this, String.valueOf(pid), new CommonCallBack<QueueInfoBean>() {
            @Override
            public void onCallBack(QueueInfoBean bean) {
                if (bean != null) {
                    tvLastQueueInfo.setVisibility(View.VISIBLE);
                    tvLastQueueInfo.setText(bean.getNum() + "   进行中");
                    id = bean.getId();

                    rlPayCoin.setVisibility(View.GONE);
                    rlWatchVideo.setVisibility(View.GONE);
                    tvNext.setVisibility(View.GONE);
                } else {
                    tvLastQueueInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                tvLastQueueInfo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Picks the animation from the draw result: a timed-out fragment shows the failure dialog; an
     * exchange uses draw_exchange; two or more fragments, or a single one with a spring card, use
     * draw_magic_box; otherwise draw_fragment. E.g. fragments [3] without a card give
     * draw_fragment, while [3, 5] give the box.
     */
    private void drawResult(DrawResultBean bean) {
        if (bean.isFragmentTimeOut()) {
            DialogUtil.showCompoundFailDialog(this, () -> {
                // finish runs before the post, so this page is already closing when
                // FragmentOutTimeEvent is delivered.
                finish();
                EventBusHelper.post(new FragmentOutTimeEvent());
            });
        } else {
            if (bean.isExchange()) {
                initDrawKind("draw_exchange.svga", bean);
            } else {
                if (bean.getFragments().length > 1) {
                    initDrawKind("draw_magic_box.svga", bean);
                } else {
                    if (bean.isHasSpringCard()) {
                        initDrawKind("draw_magic_box.svga", bean);
                    } else {
                        initDrawKind("draw_fragment.svga", bean);
                    }
                }
            }
        }
    }

    /**
     * Decodes the named asset with a fresh parser and plays it from frame 0 in place of ivItem;
     * the callback set below runs when playback ends and drives the rest of the draw flow through
     * initResult.
     */
    private void initDrawKind(String svgaName, DrawResultBean bean) {
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // Checked because decoding reports back later, after the asset has been read.
                if (svgaDrawAction != null) {
                    svgaDrawAction.setVideoItem(videoItem);

                    ivItem.setVisibility(View.GONE);
                    svgaDrawAction.stepToFrame(0, true);
                    svgaDrawAction.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError() {

            }
        }, list -> {
        });
        // Set right after starting the decode, before playback begins, so onFinished is in place
        // when the animation ends; it replaces the callback left by any earlier draw.
        svgaDrawAction.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // Counts reload first so the draw button and grid reflect the draw; the view is
                // then rewound to frame 0 without playing and hidden, restoring ivItem before the
                // result appears.
                initDrawCount();
                initFragmentCount();

                svgaDrawAction.stepToFrame(0, false);
                svgaDrawAction.setVisibility(View.INVISIBLE);
                ivItem.setVisibility(View.VISIBLE);

                initResult(svgaName, bean);
            }

            @Override
            public void onPause() {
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
     * Branches on the same asset name drawResult chose; each case sets ivItem's background and
     * then shows a result dialog.
     */
    private void initResult(String svgaName, DrawResultBean bean) {
        switch (svgaName) {
            case "draw_exchange.svga":
                ivItem.setBackgroundResource(R.mipmap.bg_draw_fragment_item_exchange);
                // After the exchange dialog, the order page opens with the current id and
                // ExchangeEvent is posted, which also reaches this page's onExchangeEvent and
                // finishes it.
                DialogUtil.showSvgaDrawResultDialog(this, "immediate_get.svga", s -> {
                    OrderInfoActivity.start(FragmentDrawActivity.this, id);
                    EventBusHelper.post(new ExchangeEvent());
                });
                break;
            case "draw_fragment.svga":
                ivItem.setBackgroundResource(R.mipmap.bg_draw_fragment_item_fragment);
                // Counts reload here a second time, on top of the reload already done in
                // onFinished.
                initDrawCount();
                initFragmentCount();
                // One row per drawn fragment, labelled 拼图碎片 followed by the fragment value, with
                // no image and a quantity of 1.
                List<RewardItemBean> rewardItemBeans = new ArrayList<>();
                for (int i = 0; i < bean.getFragments().length; i++) {
                    RewardItemBean rewardItemBean = new RewardItemBean("", 0, "拼图碎片" + bean.getFragments()[i], 1);
                    rewardItemBeans.add(rewardItemBean);
                }
                DialogUtil.showDrawResultDialog(this, rewardItemBeans);
                break;
            case "draw_magic_box.svga":
                ivItem.setBackgroundResource(R.mipmap.bg_draw_fragment_item_box);
                // Rows are built only after the box dialog reports back; a spring card comes
                // first, so fragments [2, 7] with a card give three rows: 冲刺卡, 拼图碎片2, 拼图碎片7.
                DialogUtil.showSvgaDrawResultDialog(this, "magic_box.svga", s -> {
                    initDrawCount();
                    initFragmentCount();
                    List<RewardItemBean> rewardItemBeans1 = new ArrayList<>();
                    if (bean.isHasSpringCard()) {
                        RewardItemBean rewardItemBean = new RewardItemBean("", R.mipmap.ic_my_rank_rush_card, "冲刺卡", 1);
                        rewardItemBeans1.add(rewardItemBean);
                    }
                    for (int i = 0; i < bean.getFragments().length; i++) {
                        RewardItemBean rewardItemBean = new RewardItemBean("", 0, "拼图碎片" + bean.getFragments()[i], 1);
                        rewardItemBeans1.add(rewardItemBean);
                    }
                    DialogUtil.showDrawResultDialog(this, rewardItemBeans1);
                });
                break;
        }
    }

    /**
     * Loads the order this page can repeat: type 2 stores a FragmentOrderBean for
     * startOtherMoneyRanking; other types store a SkinOrderBean for startOtherSkinRanking and show
     * its amount as the coin price.
     */
    private void getRankingInfo() {
        if (type == 2) {
            ExchangeModel.getInstance().getFragmentOrderData(this, id, new CommonCallBack<FragmentOrderBean>() {
                @Override
                public void onCallBack(FragmentOrderBean bean) {
                    if (bean != null) {
                        fragmentOrderBean = bean;
                    }
                }

                @Override
                public void onError() {

                }
            });
        } else {
            ExchangeModel.getInstance().getSkinOrderData(this, id, new CommonCallBack<SkinOrderBean>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onCallBack(SkinOrderBean bean) {
                    if (bean != null) {
                        skinOrderBean = bean;
                        tvCoinCount.setText(bean.getAmount() + "金币");
                    } else {
                        ToastUtil.show("发送未知异常，请重新尝试哦~");
                    }
                }

                @Override
                public void onError() {
                    // A failed skin-order load closes the page, whereas a null result only shows a
                    // toast and leaves skinOrderBean null, so both session buttons then do
                    // nothing.
                    ToastUtil.show("发送未知异常，请重新尝试哦~");
                    finish();
                }
            });
        }
    }

    /**
     * Repeats the stored skin order to open a new session. The coin path calls exchangeSkin; the
     * video path calls exchangeOtherSnapSkin when the order type is 8 or 9 and
     * exchangeNewUserWelfare otherwise. In the exchangeSkin and exchangeNewUserWelfare calls the
     * final number is 1 when typeId is nonzero and 4 when it is 0.
     */
    private void startOtherSkinRanking(boolean payCoin) {
        if (skinOrderBean == null) {
            return;
        }
        if (payCoin) {
            if (skinOrderBean.getTypeId() != 0) {
                ExchangeModel.getInstance().exchangeSkin(this, skinOrderBean.getPid(), skinOrderBean.getGameType(),
                        skinOrderBean.getLoginType(), skinOrderBean.getPlatform(), skinOrderBean.getServiceArea(),
                        skinOrderBean.getGameId(), skinOrderBean.getContact(), skinOrderBean.getContactType(), skinOrderBean.getRemark(), skinOrderBean.getNum(), 1, new CommonCallBackErrorMsg<ExchangeBean>() {
                            @Override
                            public void onCallBack(ExchangeBean bean) {
                                // All four success branches in this method do the same steps:
                                // store the returned integral, refresh the app-wide score, log the
                                // event (by_coin here, by_ten_video on the video path), reset this
                                // pid's video count and move to the new session.
                                if (bean != null) {
                                    StatisticsHelper.onEvent(FragmentDrawActivity.this, "open_next_ranking_by_coin");
                                    SpScore.saveScore(bean.getIntegral());
                                    MyApplication.updateScore();
                                    SpRanking.resetTime(pid);
                                    showRankingDialog(bean);
                                } else {
                                    // A null bean is treated as a failed exchange; a reported
                                    // error shows the server's message instead.
                                    ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.show(msg);
                            }
                        });
            } else {
                ExchangeModel.getInstance().exchangeSkin(this, skinOrderBean.getPid(), skinOrderBean.getGameType(),
                        skinOrderBean.getLoginType(), skinOrderBean.getPlatform(), skinOrderBean.getServiceArea(),
                        skinOrderBean.getGameId(), skinOrderBean.getContact(), skinOrderBean.getContactType(), skinOrderBean.getRemark(), skinOrderBean.getNum(), 4, new CommonCallBackErrorMsg<ExchangeBean>() {
                            @Override
                            public void onCallBack(ExchangeBean bean) {
                                if (bean != null) {
                                    SpScore.saveScore(bean.getIntegral());
                                    MyApplication.updateScore();
                                    StatisticsHelper.onEvent(FragmentDrawActivity.this, "open_next_ranking_by_coin");
                                    SpRanking.resetTime(pid);
                                    showRankingDialog(bean);
                                } else {
                                    ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.show(msg);
                            }
                        });
            }
        } else {
            // The video path sends the order's own type when it is 8 or 9; errors from this call
            // and from exchangeNewUserWelfare show nothing, so a failed call leaves the page
            // unchanged.
            if (skinOrderBean.getType() == 8 || skinOrderBean.getType() == 9) {
                ExchangeModel.getInstance().exchangeOtherSnapSkin(this, skinOrderBean.getPid(), skinOrderBean.getGameType(),
                        skinOrderBean.getLoginType(), skinOrderBean.getPlatform(), skinOrderBean.getServiceArea(),
                        skinOrderBean.getGameId(), skinOrderBean.getContact(), skinOrderBean.getContactType(), skinOrderBean.getRemark(), skinOrderBean.getNum(), skinOrderBean.getType(), new CommonCallBackErrorMsg<ExchangeBean>() {
                            @Override
                            public void onCallBack(ExchangeBean bean) {
                                if (bean != null) {
                                    SpScore.saveScore(bean.getIntegral());
                                    MyApplication.updateScore();
                                    StatisticsHelper.onEvent(FragmentDrawActivity.this, "open_next_ranking_by_ten_video");
                                    SpRanking.resetTime(pid);
                                    showRankingDialog(bean);
                                } else {
                                    ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                                }
                            }

                            @Override
                            public void onError(String msg) {

                            }
                        });

            } else {
                // Same nonzero-typeId split into 1 or 4 as the coin path, with a fixed 2 passed
                // after the pid.
                if (skinOrderBean.getTypeId() != 0) {
                    ExchangeModel.getInstance().exchangeNewUserWelfare(this, skinOrderBean.getPid(), 2, skinOrderBean.getGameType(),
                            skinOrderBean.getLoginType(), skinOrderBean.getPlatform(), skinOrderBean.getServiceArea(),
                            skinOrderBean.getGameId(), skinOrderBean.getContact(),
                            skinOrderBean.getContactType(), skinOrderBean.getNum(), 1, new CommonCallBack<ExchangeBean>() {
                                @Override
                                public void onCallBack(ExchangeBean bean) {
                                    if (bean != null) {
                                        SpScore.saveScore(bean.getIntegral());
                                        MyApplication.updateScore();
                                        StatisticsHelper.onEvent(FragmentDrawActivity.this, "open_next_ranking_by_ten_video");
                                        SpRanking.resetTime(pid);
                                        showRankingDialog(bean);
                                    } else {
                                        ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                                    }
                                }

                                @Override
                                public void onError() {

                                }
                            });
                } else {
                    ExchangeModel.getInstance().exchangeNewUserWelfare(this, skinOrderBean.getPid(), 2, skinOrderBean.getGameType(),
                            skinOrderBean.getLoginType(), skinOrderBean.getPlatform(), skinOrderBean.getServiceArea(),
                            skinOrderBean.getGameId(), skinOrderBean.getContact(),
                            skinOrderBean.getContactType(), skinOrderBean.getNum(), 4, new CommonCallBack<ExchangeBean>() {
                                @Override
                                public void onCallBack(ExchangeBean bean) {
                                    if (bean != null) {
                                        SpScore.saveScore(bean.getIntegral());
                                        MyApplication.updateScore();
                                        StatisticsHelper.onEvent(FragmentDrawActivity.this, "open_next_ranking_by_ten_video");
                                        SpRanking.resetTime(pid);
                                        showRankingDialog(bean);
                                    } else {
                                        ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                                    }
                                }

                                @Override
                                public void onError() {

                                }
                            });
                }
            }
        }
    }

    /**
     * Opens a new money session from the stored fragment order. A null bean is ignored.
     */
    private void startOtherMoneyRanking() {
        if (fragmentOrderBean == null) {
            return;
        }
        // Unlike the skin paths, success here stores no new score; the count reset and event still
        // run after showRankingDialog because its finish() does not stop this method. Null results
        // and errors are ignored.
        ExchangeModel.getInstance().exchangeOtherSixtyMoney(this, 2, String.valueOf(2),
                fragmentOrderBean.getAccount(), fragmentOrderBean.getNum(), new CommonCallBack<ExchangeBean>() {
                    @Override
                    public void onCallBack(ExchangeBean bean) {
                        if (bean != null) {
                            showRankingDialog(bean);
                            SpRanking.resetTime(pid);
                            StatisticsHelper.onEvent(FragmentDrawActivity.this, "open_next_ranking_by_ten_video");
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * Launches the page with all three extras; type picks the buttons and cType, and id names the
     * session used for order data and the queue link.
     */
    public static void start(Context context, int pid, int id, int type) {
        context.startActivity(new Intent(context, FragmentDrawActivity.class)
                .putExtra(KEY_PID, pid).putExtra(KEY_ID, id).putExtra(KEY_TYPE, type));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed by returning false while the draw animation plays; other keys, and
        // back when idle, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!svgaDrawAction.isAnimating()) {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared end of every session start: post ExchangeEvent so subscribed pages react, open
     * RankingActivity with the new session's id, then close.
     */
    private void showRankingDialog(ExchangeBean exchangeBean) {
        ToastUtil.show("新场次开启成功");
        EventBusHelper.post(new ExchangeEvent());
        RankingActivity.start(this, exchangeBean.getId(), pid);
        finish();
    }

    /**
     * Any ExchangeEvent delivered on the main thread closes this page, including the one it posts
     * itself in showRankingDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeEvent(ExchangeEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register at the top of initLayout, which runs even when validation
        // returns early.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    private boolean isReportDrawFragmentOnce;

    /**
     * The flag makes the event log at most once per activity instance.
     */
    private void reportDrawFragmentOnce() {
        if (isReportDrawFragmentOnce) {
            return;
        }
        isReportDrawFragmentOnce = true;
        StatisticsHelper.onEvent(this, "ranking_fragment_draw");
    }

    /**
     * 根据奖励类型设置产品标识
     */
    private void initProductType(int RewardType) {
        // Types 8 and 9 map to cType "2" and "3"; every other type, including -1, maps to "1".
        switch (RewardType) {
            case 8:
                this.cType = "2";
                break;
            case 9:
                this.cType = "3";
                break;
            default:
                this.cType = "1";
                break;
        }
    }
}
