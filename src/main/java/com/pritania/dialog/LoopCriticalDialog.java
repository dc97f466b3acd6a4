/*
 * Shows the reward dialog after a critical hit. It builds a progress tip from ScoreManager's
 * critical-hit count, plays an SVGA animation that draws the reward score over a coin bitmap, and
 * loads an info-flow ad. initLayout creates the three-second countdown, and initListener wires it
 * and starts it only if it already exists. The confirm button works at once. The cancel label
 * counts down and becomes clickable only when the countdown finishes. Listener receives the
 * confirm and cancel outcomes.
 */
package com.pritania.dialog;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.common.ScoreManager;
import com.pritania.core.card_compose.cache.SpCardCompose;
import com.pritania.core.card_compose.event.GuideCardComposeEvent;
import com.pritania.entity.ScoreBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.SVGACallBackImpls;
import com.pritania.event.EventBusHelper;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.concurrent.ExecutionException;

public class LoopCriticalDialog extends BaseDialogFragment {

    @BindView(R.id.svga_title_static)
    SVGAImageView svgaTitleStatic;
    @BindView(R.id.svga_title)
    SVGAImageView svgaTitle;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.svga_item)
    SVGAImageView svgaItem;
    @BindView(R.id.view_ad)
    FrameLayout flAd;


    private Listener listener;

    /**
     * Supplies the reward score drawn in the animation; when it is null, initLayout dismisses the
     * dialog.
     */
    ScoreBean scoreBean;

    private CountDownTimerSupport timer;
    /**
     * Optional replacement text for the confirm button; null or empty keeps the layout's text.
     */
    private String confirm;

    /**
     * With this constructor scoreBean stays null, so initLayout dismisses the dialog.
     */
    public LoopCriticalDialog() {
    }

    public LoopCriticalDialog(ScoreBean scoreBean, String confirm) {
        this.scoreBean = scoreBean;
        this.confirm = confirm;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_loop_critical;
    }

    @Override
    protected void initLayout(View view) {
        // Position inside the current block of ten critical hits, for example a count of 23 gives
        // 3.
        long times = ScoreManager.getInstance().getCriticalTimes(getActivity()) % 10;
        String tip;
        if (ScoreManager.getInstance().getHitRecordBean(getActivity()) == null) {
            // Without a hit record, the count modulo 30 picks the tip. Values 0 to 9 give the
            // hot-skin tip with 10 - times left, for example a count of 4 shows 6. Values 10 to 29
            // give the limited-skin tip with 30 - count % 30 left, for example 23 shows 7. A
            // negative count gives a negative remainder in Java, so it falls to the limited-skin
            // branch.
            if (ScoreManager.getInstance().getCriticalTimes(getActivity()) % 30 < 10
                    && ScoreManager.getInstance().getCriticalTimes(getActivity()) % 30 >= 0) {
                tip = String.format("再观看%d次将直接获得<font color=\"#FFD500\">“热门皮肤”</font>", 10 - times);
                tvTip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_loop_critical_silver, 0);
            } else {
                tip = String.format("再观看%d次将直接获得<font color=\"#FFD500\">“限量皮肤”</font>"
                        , 30 - ScoreManager.getInstance().getCriticalTimes(getActivity()) % 30);
                tvTip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_loop_critical_gold, 0);
            }
        } else {
            // Once a hit record exists, only the limited-skin countdown is shown.
            tip = String.format("再观看%d次将直接获得<font color=\"#FFD500\">“限量皮肤”</font>"
                    , 30 - ScoreManager.getInstance().getCriticalTimes(getActivity()) % 30);
            tvTip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_loop_critical_gold, 0);
        }
        // Html.fromHtml turns the font tag into the yellow colour on the skin name.
        tvTip.setText(Html.fromHtml(tip));
        if (!TextUtils.isEmpty(confirm)) tvConfirm.setText(confirm);
        // Dismissing does not end this method, so the animation and timer setup still run. The
        // parse callback checks scoreBean for null again before drawing.
        if (scoreBean == null) dismissAllowingStateLoss();
        initSvgaScore();
        // 3000 ms in total, with a tick every 1000 ms.
        timer = new CountDownTimerSupport(3000, 1000);
        InfoFlowAdHelper.initAd(getActivity(), flAd);

    }

    @Override
    protected void initListener() {
        rlConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                // The dialog is dismissed before any callback runs.
                dismissAllowingStateLoss();
                // The inner if/else runs only when a listener is set, so without one neither the
                // guide event nor onConfirm happens. The guide event replaces onConfirm when the
                // card-compose dialog has not been opened and the draw-card screen has been shown
                // more than twice.
                if (listener != null)
                    if (!SpCardCompose.getOpenCardComposeDialog()
                            && SpCardCompose.getDrawCardShowTimes() > 2) {
                        //显示卡牌合成首次引导发光
                        EventBusHelper.post(new GuideCardComposeEvent());
                    } else {
                        listener.onConfirm();
                    }

            }
        });


        if (timer != null)
            timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tvCancle != null)
                        tvCancle.setText(millisUntilFinished / 1000 + "S");
                    // Runs only on a tick whose remaining time is exactly 2000 ms. It uses the
                    // same guide condition as the confirm button, closing the dialog early to show
                    // the guide.
                    if (millisUntilFinished == 2000
                            && !SpCardCompose.getOpenCardComposeDialog()
                            && SpCardCompose.getDrawCardShowTimes() > 2) {
                        dismissAllowingStateLoss();
                        //显示卡牌合成首次引导发光
                        EventBusHelper.post(new GuideCardComposeEvent());
                    }
                }

                @Override
                public void onFinish() {
                    if (tvCancle != null)
                        tvCancle.setText("下次再说");
                    // The cancel action becomes active only here, after the full three seconds.
                    initAction();
                }
            });
        if (timer != null)
            timer.start();


        // When the animated title finishes once, it is hidden and the static title is shown in its
        // place.
        svgaTitle.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                svgaTitleStatic.setVisibility(View.VISIBLE);
                svgaTitle.setVisibility(View.INVISIBLE);
            }
        });
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Before the countdown finishes, this code attaches no click handler to the cancel label.
     */
    private void initAction() {
        if (tvCancle != null)
            tvCancle.setOnClickListener(new OnFastClickListener(requireContext()) {
                @Override
                public void onViewClick(View view) {
                    // Dismissal failures are only logged, and onCancel is still delivered.
                    try {
                        dismissAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (listener != null) listener.onCancel();
                }
            });
    }

    @Override
    protected float setWidth() {
        return 1f;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its tick and finish callbacks do not keep driving a destroyed
        // dialog.
        if (timer != null) timer.stop();
    }

    //分数
    private void initSvgaScore() {
        // Glide's submit().get() blocks until the bitmap is ready, so it runs on a worker thread.
        // The SVGA work then moves back to the UI thread.
        new Thread(() -> {
            try {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Bitmap bitmap = Glide.with(MyApplication.getAppContext()).asBitmap()
                        .load(R.mipmap.ic_coin_71px)
                        .apply(options)
                        .submit()
                        .get();
                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(getContext());
                    parser.decodeFromAssets("gold_get.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            // The views may already be unbound, or the dialog dismissed for a null
                            // scoreBean, by the time parsing completes.
                            if (svgaItem == null || scoreBean == null) return;
                            SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                            // The "picproduct" and "text" keys must match the placeholder names
                            // inside gold_get.svga for the coin image and score to appear.
                            dynamicItem.setDynamicImage(bitmap, "picproduct");
                            SpannableStringBuilder spans = new SpannableStringBuilder(
                                    String.valueOf(scoreBean.getRewardScore()).replace(".0", ""));
                            spans.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.white_E6FFFFFF)), 0,
                                    spans.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTextSize(60);
                            StaticLayout staticLayout = new StaticLayout(spans,
                                    0, spans.length(), textPaint, spans.length(),
                                    Layout.Alignment.ALIGN_CENTER, 1f, 1f, false);
                            dynamicItem.setDynamicText(staticLayout, "text");
                            SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem);
                            svgaItem.setImageDrawable(drawable);
                            // The animation plays once, starting from frame 0.
                            svgaItem.setLoops(1);
                            svgaItem.setVisibility(View.VISIBLE);
                            svgaItem.stepToFrame(0, true);
                        }

                        @Override
                        public void onError() {

                        }
                    }, list -> {
                    });
                });
            } catch (ExecutionException | InterruptedException e) {
                // If the coin bitmap fails to load, the score animation is never parsed or shown.
                e.printStackTrace();
            }
        }).start();
    }


    /**
     * Callbacks for the confirm button and for the cancel label once it is enabled.
     */
    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
