/*
 * Shows a won prize with its claim progress (invites out of 3, watched rewarded ads out of 10) and
 * a countdown after which the dialog closes. initLayout sets the button texts from getHitBean and
 * the ad count that SpCriticalPrize stores per prize id. It then either plays the product reveal
 * chain (product animation, coin animation at frame 5, a slide of llPrize at frame 19, then
 * initMissionSvga) or goes straight to initMissionSvga. Each animation step first loads a bitmap
 * with Glide on a new background thread, then parses an SVGA asset on the UI thread. A claim
 * reaches the caller through Listener.onConfirm.
 */
package com.pritania.dialog;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pritania.MyApplication;
import com.pritania.util.ThreadHelper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.critical_prize.SpCriticalPrize;
import com.pritania.entity.GetHitBean;
import com.pritania.entity.ScoreBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.SVGACallBackImpls;
import com.pritania.util.AnimationUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.concurrent.ExecutionException;

public class CriticalPrizeDialog extends BaseDialogFragment {

    @BindView(R.id.svga_title_static)
    SVGAImageView svgaTitleStatic;
    @BindView(R.id.svga_title)
    SVGAImageView svgaTitle;
    @BindView(R.id.svga_product)
    SVGAImageView svgaProduct;
    @BindView(R.id.ll_prize)
    LinearLayout llPrize;
    @BindView(R.id.svga_item_product)
    SVGAImageView svgaItemProduct;
    @BindView(R.id.svga_item_coin)
    SVGAImageView svgaItemCoin;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.fl_watch_video)
    FrameLayout flWatchVideo;
    @BindView(R.id.tv_watch_video)
    TextView tvWatchVideo;
    @BindView(R.id.cl_select)
    ConstraintLayout clSelect;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    /**
     * Prize data: getId keys the stored ad counter, getCount is the invite progress, getImg and
     * getName are drawn into the animations, and getCountDown seeds the timer in milliseconds.
     */
    GetHitBean getHitBean;
    /**
     * Read only in initSvgaCoin, where its reward score is drawn into the coin animation.
     */
    ScoreBean scoreBean;
    /**
     * True plays the product and coin intro before the mission animation; false starts the mission
     * animation directly.
     */
    private boolean show;
    /**
     * Must be set with setListener before the user taps a claim button, since both click handlers
     * call it without a check.
     */
    private Listener listener;

    public CriticalPrizeDialog(GetHitBean getHitBean, ScoreBean scoreBean, boolean show) {
        this.getHitBean = getHitBean;
        this.scoreBean = scoreBean;
        this.show = show;
    }

    /**
     * A fragment recreated by the system comes through this constructor, so getHitBean stays null
     * and initLayout shows a toast and dismisses.
     */
    public CriticalPrizeDialog() {
    }

    @Override
    protected void initLayout(View v) {
        // Every later step reads getHitBean, so without data the dialog closes at once.
        if (getHitBean == null) {
            ToastUtil.show("没获取到商品信息，请重试~");
            dismissAllowingStateLoss();
            return;
        }

        // The stored count for this prize id is shown against 10, e.g. a count of 4 gives
        // "(4/10)".
        tvWatchVideo.setText("看视频（" + SpCriticalPrize.getAdTimes(getHitBean.getId()) + "/10）");

        // Below 3 invites the confirm button shows progress, e.g. 2 gives "(2/3)". At 3 or more it
        // becomes the claim button and the video button is removed.
        if (getHitBean.getCount() < 3) tvConfirm.setText("邀请好友（" + getHitBean.getCount() + "/3）");
        else {
            tvConfirm.setText("领取奖励");
            flWatchVideo.setVisibility(View.GONE);
        }
        // Ten watched ads also unlock the reward; the confirm button is then hidden and the video
        // button does the claiming. If both goals are met, the confirm button does the claiming.
        if (getHitBean.getCount() < 3 && SpCriticalPrize.getAdTimes(getHitBean.getId()) >= 10) {
            tvWatchVideo.setText("领取奖励");
            tvConfirm.setVisibility(View.GONE);
        }
        if (show) initSvgaProduct();
        else initMissionSvga();
        // Starts the expiry countdown, which runs alongside the animations.
        winPrize();

        MediaPlayerUtil.playMusic(getActivity(), R.raw.skin_get);

        // The ad is placed into flAd, the container bound from view_ad.
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        // Below 10 stored ads, a tap plays a rewarded ad. Each reward adds one to this prize's
        // counter. When the counter reaches 10, the dialog claims at once. At 10 or more a tap
        // claims directly. For example, a count of 9 plus one reward gives 10 and calls
        // onConfirm(5).
        flWatchVideo.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                //广告
                if (SpCriticalPrize.getAdTimes(getHitBean.getId()) < 10) {
                    MediaPlayerUtil.showRewardVideoAd(getActivity(),new RewardVideoAdCallBackImpls(){
                        @Override
                        public void onReward() {
                            SpCriticalPrize.addAdTimes(getHitBean.getId());
                            // The counter is read again after the increment so the label and the
                            // claim decision use the new value.
                            if (SpCriticalPrize.getAdTimes(getHitBean.getId()) < 10)
                                tvWatchVideo.setText("看视频(" + SpCriticalPrize.getAdTimes(getHitBean.getId()) + "/10)");
                            else {
                                dismissAllowingStateLoss();
                                tvWatchVideo.setText("领取奖励");
                                tvConfirm.setVisibility(View.GONE);
                                listener.onConfirm(5);
                            }
                        }
                    });
                } else {
                    dismissAllowingStateLoss();
                    tvWatchVideo.setText("领取奖励");
                    tvConfirm.setVisibility(View.GONE);
                    // The ad route always passes the fixed value 5, while the confirm button
                    // passes the invite count.
                    listener.onConfirm(5);
                }
            }
        });

        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
                // When the count is 3 or more this is the claim, and the video button is already
                // gone. Below 3 the invite count is passed as it stands.
                listener.onConfirm(getHitBean.getCount());
            }
        });

        // When the animated title ends, the static title takes its place so the header stays on
        // screen.
        svgaTitle.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                svgaTitleStatic.setVisibility(View.VISIBLE);
                svgaTitle.setVisibility(View.INVISIBLE);
            }
        });
        // At frame 5 of the product animation the coin animation is started, so the two overlap.
        svgaItemProduct.setCallback(new SVGACallBackImpls() {
            @Override
            public void onStep(int frame, double percentage) {
                if (frame == 5) initSvgaCoin();
            }
        });
        // At frame 19 of the coin animation the coin view is hidden and llPrize is slid with
        // hTranslate(-width/2, 0). For a product view 300 px wide that gives -150. When the slide
        // ends, the mission animation starts.
        svgaItemCoin.setCallback(new SVGACallBackImpls() {
            @Override
            public void onStep(int frame, double percentage) {
                if (frame == 19) {
                    svgaItemCoin.setVisibility(View.GONE);
                    Animation mAnimation = AnimationUtil.hTranslate(-svgaItemProduct.getWidth() / 2, 0);
                    mAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            initMissionSvga();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    llPrize.startAnimation(mAnimation);
                }
            }
        });
    }

    /**
     * Glide's submit().get() blocks, so the load runs on a new thread and only the SVGA parse and
     * the view updates are posted to the UI thread. The loaded image replaces the "picproduct"
     * layer of skin_get.svga. It plays once from frame 0, and its onStep callbacks drive the rest
     * of the chain. If the image load fails, the mission animation is started directly.
     */
    private void initSvgaProduct() {
        new Thread(() -> {
            try {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Bitmap bitmap = Glide.with(MyApplication.getAppContext()).asBitmap().load(getHitBean.getImg()).apply(options).submit().get(); // 在子线程中加载图片
                ThreadHelper.runOnUiThread(() -> new SVGAParser(getContext())
                        .decodeFromAssets("skin_get.svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                // The parse finishes later on the UI thread, by which time the
                                // views may have been unbound to null.
                                if (svgaItemProduct != null) {
                                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                    dynamicEntity.setDynamicImage(bitmap, "picproduct");
                                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                    svgaItemProduct.setImageDrawable(drawable);
                                    svgaItemProduct.setLoops(1);
                                    svgaItemProduct.setVisibility(View.VISIBLE);
                                    svgaItemProduct.stepToFrame(0, true);
                                }
                            }

                            @Override
                            public void onError() {
                            }
                        }, list -> {
                        }));
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                initMissionSvga();
            }
        }).start();
    }

    /**
     * Same load-then-parse pattern for gold_get.svga, with the coin image under "picproduct" and
     * the reward score under "text". A failed load only prints the stack trace.
     */
    private void initSvgaCoin() {
        new Thread(() -> {
            try {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Bitmap bitmap = Glide.with(MyApplication.getAppContext()).asBitmap().load(R.mipmap.ic_coin_71px).apply(options).submit().get(); // 在子线程中加载图片
                ThreadHelper.runOnUiThread(() -> new SVGAParser(getContext())
                        .decodeFromAssets("gold_get.svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                if (svgaItemCoin != null) {
                                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                    dynamicEntity.setDynamicImage(bitmap, "picproduct");
                                    // The score is cast to int before it becomes text, e.g. 12.0
                                    // is drawn as "12".
                                    SpannableStringBuilder pairPriceSpannable = new SpannableStringBuilder((int) scoreBean.getRewardScore() + "");
                                    pairPriceSpannable.setSpan(new ForegroundColorSpan(getContext().getResources()
                                                    .getColor(R.color.gold_FFE9BB)), 0, pairPriceSpannable.length(),
                                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    TextPaint textPaint = new TextPaint();
                                    textPaint.setTextSize(60f);
                                    // The laid-out score, in gold at 60px, is handed to the SVGA
                                    // as a dynamic text layer.
                                    StaticLayout textFlowText = new StaticLayout(pairPriceSpannable,
                                            0, pairPriceSpannable.length(), textPaint,
                                            pairPriceSpannable.length(), Layout.Alignment.ALIGN_CENTER, 1, 1,
                                            false);
                                    dynamicEntity.setDynamicText(textFlowText, "text");
                                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                    svgaItemCoin.setImageDrawable(drawable);
                                    svgaItemCoin.setLoops(1);
                                    svgaItemCoin.setVisibility(View.VISIBLE);
                                    svgaItemCoin.stepToFrame(0, true);
                                }
                            }

                            @Override
                            public void onError() {
                            }
                        }, list -> {
                        }));
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Final stage: the prize image goes into the "pic" layer and the prize name, in gold at 40px,
     * into "productname" of critical_detail.svga, which plays once. llPrize then runs mixAnimation
     * and is hidden when it ends, while clSelect is shown with show(1000). A failed image load or
     * SVGA parse falls back to showSelectPanel, so the buttons still appear.
     */
    private void initMissionSvga() {
        new Thread(() -> {
            try {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                // This loader uses the application context, so a detached fragment does not stop
                // it.
                Bitmap bitmap = Glide.with(MyApplication.getAppContext()).asBitmap().load(getHitBean.getImg()).apply(options).submit().get(); // 在子线程中加载图片
                ThreadHelper.runOnUiThread(() -> new SVGAParser(getActivity())
                        .decodeFromAssets("critical_detail.svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                // Guards against views that were unbound after the dialog closed.
                                if (svgaProduct != null) {
                                    svgaProduct.setVisibility(View.VISIBLE);
                                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                    dynamicEntity.setDynamicImage(bitmap, "pic");
                                    SpannableStringBuilder pairPriceSpannable = new SpannableStringBuilder(getHitBean.getName());
                                    pairPriceSpannable.setSpan(new ForegroundColorSpan(getResources()
                                                    .getColor(R.color.gold_FFE9BB)), 0, pairPriceSpannable.length(),
                                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    TextPaint textPaint = new TextPaint();
                                    textPaint.setTextSize(40f);
                                    StaticLayout textFlowText = new StaticLayout(pairPriceSpannable,
                                            0, pairPriceSpannable.length(), textPaint,
                                            pairPriceSpannable.length(), Layout.Alignment.ALIGN_CENTER, 1, 1,
                                            false);
                                    dynamicEntity.setDynamicText(textFlowText, "productname");
                                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                    svgaProduct.setImageDrawable(drawable);
                                    svgaProduct.setLoops(1);
                                    svgaProduct.startAnimation();
                                    Animation mLAnimation = AnimationUtil.mixAnimation();
                                    mLAnimation.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            llPrize.setVisibility(View.INVISIBLE);
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {
                                        }
                                    });
                                    llPrize.startAnimation(mLAnimation);
                                    clSelect.setVisibility(View.VISIBLE);
                                    clSelect.startAnimation(AnimationUtil.show(1000));
                                }
                            }

                            @Override
                            public void onError() {
                                showSelectPanel();
                            }
                        }, list -> {
                        }));
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                showSelectPanel();
            }
        }).start();
    }

    /**
     * Called from the background thread on a load failure, so the visibility change is posted to
     * the UI thread and skipped if the views are already unbound.
     */
    private void showSelectPanel() {
        ThreadHelper.runOnUiThread(() -> {
            if (clSelect != null) clSelect.setVisibility(View.VISIBLE);
        });
    }

    /**
     * The timer is created only once, runs for getCountDown milliseconds and ticks every 1000 ms.
     * Each tick shows hours, minutes and seconds. For example, 3725000 ms is 3725 s, which shows
     * as 01:02:05. When it finishes, the dialog closes.
     */
    private void winPrize() {
        if (timer == null) {
            timer = new CountDownTimerSupport(getHitBean.getCountDown(), 1000);
            timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tvInvite != null)
                        tvInvite.setText(String.format("%02d:%02d:%02d%s", millisUntilFinished / 1000 / 3600, millisUntilFinished / 1000 % 3600 / 60, millisUntilFinished / 1000 % 60, "后失去兑换机会"));
                }

                @Override
                public void onFinish() {
                    timer.stop();
                    dismissAllowingStateLoss();
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                }
            });
            timer.start();
        }
    }

    /**
     * Created in winPrize and stopped in onDestroy.
     */
    private CountDownTimerSupport timer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks once the fragment is destroyed. The timer stays null if initLayout
        // returned early.
        if (timer != null) timer.stop();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * count is the invite count from the confirm button or 5 from the rewarded-ad route.
     */
    public interface Listener {
        void onConfirm(int count);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_critical_prize;
    }
}
