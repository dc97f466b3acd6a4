/*
 * Plays a one-shot SVGA animation with the score and an image drawn in, and hands an ad container
 * to InfoFlowAdHelper. The constructor stores the score, the button text and the image choice.
 * initLayout uses them and creates a 3-second countdown; initListener starts that countdown and
 * wires the buttons. The cancel button shows the remaining seconds and gets a click listener only
 * when the countdown finishes, while the confirm area works at once. Each button dismisses the
 * dialog and then reports to the optional Listener.
 */
package com.pritania.dialog;

import android.content.Context;
import android.graphics.Bitmap;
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

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pritania.util.ThreadHelper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.SVGACallBackImpls;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.ExecutionException;

public class ScoreChangeTipDialog extends BaseDialogFragment {

    @BindView(R.id.svga_title)
    SVGAImageView svgaTitle;
    @BindView(R.id.svga_title_static)
    SVGAImageView svgaTitleStatic;

    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;

    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.svga_item)
    SVGAImageView svgaItem;

    @BindView(R.id.view_ad)
    FrameLayout flAd;

    /**
     * Created in initLayout and started in initListener; stopped in onDestroy so it does not keep
     * ticking after the dialog is destroyed.
     */
    private CountDownTimerSupport timer;
    private int score;
    /**
     * Replaces the confirm button text only when non-empty; null or "" keeps the layout's text.
     */
    private String confirm;
    private Listener listener;
    /**
     * Chooses the image drawn into the animation: the activity icon when true, the coin icon
     * otherwise.
     */
    private boolean isActive;

    /**
     * Leaves score 0, confirm null and isActive false, so the dialog shows 0 with the coin image
     * and the layout's button text.
     */
    public ScoreChangeTipDialog() {
    }

    public ScoreChangeTipDialog(int score, String confirm, boolean isActive) {
        this.score = score;
        this.confirm = confirm;
        this.isActive = isActive;
    }

    @Override
    protected void initLayout(@NonNull View v) {
        if (!TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        initSvgaScore(score, isActive);

        // Runs 3000 ms in total with a 1000 ms interval; it is only started later, in
        // initListener.
        timer = new CountDownTimerSupport(3000, 1000);

        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {

        // Dismisses first and then calls onConfirm if a listener was set.
        rlConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        // If timer is null, no countdown starts and initAction is never reached, so the cancel
        // button gets no listener.
        if (timer != null) {
            timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
                @Override
                public void onTick(long millis) {


                    if (tvCancle != null) {
                        // Integer division truncates, so for example 2400 ms is shown as "2S".
                        tvCancle.setText(millis / 1000 + "S");
                    }
                }

                @Override
                public void onFinish() {
                    tvCancle.setText("下次再说");
                    // Only now does the cancel button become clickable, so it cannot be used
                    // during the countdown.
                    initAction();
                }
            });

            timer.start();
        }

        svgaTitle.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {

                // Once the animated title has played through, the static one is shown; INVISIBLE
                // keeps the animated view's space in the layout.
                svgaTitleStatic.setVisibility(View.VISIBLE);
                svgaTitle.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Called from the countdown's onFinish. The cancel button dismisses the dialog and then calls
     * onCancel.
     */
    private void initAction() {

        tvCancle.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                try {
                    // An exception from the dismiss is printed and swallowed, so onCancel still
                    // runs.
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.stop();
        }
    }

    /**
     * 初始化金币动画
     */
    private void initSvgaScore(int score, boolean isActive) {
        final Context appContext = requireContext().getApplicationContext();
        // Glide's submit().get() blocks until the bitmap is ready, so the load runs on a new
        // thread and only the SVGA work is posted back to the UI thread.
        new Thread(() -> {
            try {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Bitmap bitmap;
                if (isActive) {
                    // The application context is captured before the thread starts, so it stays
                    // valid if the dialog is detached first.
                    bitmap = Glide.with(appContext).asBitmap().load(R.mipmap.ic_active_73px).apply(requestOptions).submit().get();
                } else {
                    bitmap = Glide.with(appContext).asBitmap().load(R.mipmap.ic_coin_71px).apply(requestOptions).submit().get();
                }
                ThreadHelper.runOnUiThread(() -> {
                    // Parses the bundled gold_get.svga asset; the parsed entity arrives in
                    // onComplete.
                    SVGAParser parser = new SVGAParser(getContext());
                    parser.decodeFromAssets("gold_get.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                            // The dialog's views may already be unbound when parsing finishes, and
                            // in that case nothing is drawn.
                            if (svgaItem == null) {
                                return;
                            }
                            SVGADynamicEntity svgaDynamicEntity = new SVGADynamicEntity();
                            // Replaces the animation's image keyed "picproduct" with the loaded
                            // bitmap.
                            svgaDynamicEntity.setDynamicImage(bitmap, "picproduct");

                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.valueOf(score));
                            // The colour span covers the whole score string, e.g. indices 0 to 3
                            // for a score of 150.
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.white_E6FFFFFF)), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            TextPaint textPaint = new TextPaint();
                            textPaint.setTextSize(60);
                            // Text size is 60 px, and the width argument is the string length, 3
                            // for a score of 150.
                            StaticLayout layout = new StaticLayout(spannableStringBuilder, 0, spannableStringBuilder.length(), textPaint, spannableStringBuilder.length(), Layout.Alignment.ALIGN_CENTER, 1f, 1f, false);

                            // Binds the laid-out score to the animation's text slot keyed "text".
                            svgaDynamicEntity.setDynamicText(layout, "text");

                            SVGADrawable svgaDrawable = new SVGADrawable(videoItem, svgaDynamicEntity);
                            svgaItem.setImageDrawable(svgaDrawable);
                            // Plays once, and stepToFrame(0, true) starts it from the first frame.
                            // svgaItem is made visible only here, so a failed load or parse leaves
                            // it as the layout set it.
                            svgaItem.setLoops(1);
                            svgaItem.setVisibility(View.VISIBLE);
                            svgaItem.stepToFrame(0, true);
                        }

                        @Override
                        public void onError() {
                        }
                    }, (list) -> {

                    });
                });
            } catch (ExecutionException | InterruptedException e) {
                // A failed or interrupted bitmap load is only printed, and svgaItem gets no
                // animation.
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_score_tip;
    }

    @Override
    protected float setWidth() {
        return 1f;
    }

    /**
     * Callbacks for the two buttons, each called right after the dialog's dismissal is requested.
     */
    public interface Listener {
        void onCancel();

        void onConfirm();
    }
}
