/*
 * Shows a prize reveal for a Product in stages. initLayout hides the main panel and starts
 * initProduct, which loads the product image on a background thread and plays an info animation
 * with the image and name inserted. When that animation finishes, or the image load fails,
 * initMainView shows the main panel, starts the product animation, loads an ad and runs a
 * three-second countdown, after which the cancel button works. Cancel swaps the buttons for a
 * give-up panel whose buttons either close the dialog or restore the buttons. Confirm reports the
 * product to the listener, logs an event and closes the dialog.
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
import android.widget.FrameLayout;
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
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.Product;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.SVGACallBackImpls;
import com.pritania.util.MediaPlayerUtil;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.concurrent.ExecutionException;

public class Critical30PrizeDialog extends BaseDialogFragment {
    @BindView(R.id.svga_title)
    SVGAImageView svgaTitle;
    @BindView(R.id.svga_title_static)
    SVGAImageView svgaTitleStatic;
    @BindView(R.id.svga_product_info)
    SVGAImageView svgaProductInfo;
    @BindView(R.id.svga_product)
    SVGAImageView svgaProduct;
    @BindView(R.id.cl_give_up)
    ConstraintLayout clGiveUp;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_give_up_confirm)
    TextView tvGiveUpConfirm;
    @BindView(R.id.tv_give_up_cancel)
    TextView tvGiveUpCancel;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    /**
     * Receives the product on confirm. It is optional: confirm still logs and dismisses without
     * it.
     */
    private Listener listener;
    /**
     * Product whose image and name are shown. Only the one-argument constructor sets it.
     */
    Product product;
    /**
     * Countdown created by initMainView, kept so that onDestroy can stop it.
     */
    private CountDownTimerSupport timer;

    public Critical30PrizeDialog() {
    }

    public Critical30PrizeDialog(Product product) {
        this.product = product;
    }

    @Override
    protected void initLayout(View view) {
        // The main panel stays hidden until the product-info animation has played or the image
        // load has failed.
        clMain.setVisibility(View.GONE);
        initProduct();
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onConfirm(product);
                }
                // The event is logged and the dialog dismissed whether or not a listener is set.
                StatisticsHelper.onEvent(getContext(), "twenty_critical_hit_receive");
                dismissAllowingStateLoss();
            }
        });
        tvGiveUpConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // Giving up closes the dialog without calling the listener.
                dismissAllowingStateLoss();
            }
        });
        tvGiveUpCancel.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // Undoes the give-up step: restores the product animation and both buttons, and
                // hides the give-up panel.
                svgaProduct.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                clGiveUp.setVisibility(View.GONE);
            }
        });
        svgaTitle.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                // INVISIBLE rather than GONE keeps the animated title's space in the layout while
                // the static title replaces it.
                svgaTitleStatic.setVisibility(View.VISIBLE);
                svgaTitle.setVisibility(View.INVISIBLE);
            }
        });
        svgaProductInfo.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                // The end of the product-info animation is the normal trigger for the main stage.
                initMainView();
            }
        });
    }


    /**
     * Second stage. It runs either from the info animation's finish callback or from the
     * image-load failure path in initProduct, and it depends on product and the bound views being
     * present.
     */
    private void initMainView() {
        svgaProductInfo.setVisibility(View.GONE);
        clMain.setVisibility(View.VISIBLE);
        // Plays the skin_get asset with the product image and a count of 1 in its text slot.
        initItem(svgaProduct, "skin_get.svga", product.getImg(), "1");
        // The cancel button only becomes active after the countdown ends
        timer = new CountDownTimerSupport(3000, 1000);
        timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCancel.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                tvCancel.setText("放弃奖励");
                // The label changes to the give-up text at the same moment the click handler is
                // attached.
                initAction();
            }
        });
        timer.start();
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    /**
     * Attaches the cancel handler, which hides both buttons and shows the give-up panel in their
     * place.
     */
    private void initAction() {
        tvCancel.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                try {
                    tvCancel.setVisibility(View.INVISIBLE);
                    tvConfirm.setVisibility(View.INVISIBLE);
                    clGiveUp.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads imgUrl into a bitmap, then decodes the named SVGA asset and plays it once on view. The
     * bitmap goes into the picproduct slot and count, in gold, goes into the text slot.
     */
    private void initItem(SVGAImageView view, String assetName, String imgUrl, String count) {
        // Glide's submit().get() blocks until the bitmap is ready, so loading runs on its own
        // thread and the view work is posted back to the UI thread.
        new Thread(() -> {
            try {
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Bitmap bitmap = Glide.with(MyApplication.getAppContext()).asBitmap().load(imgUrl).apply(requestOptions).submit().get();
                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(getContext());
                    parser.decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            // The view can be gone by the time parsing completes, so the animation
                            // is applied only while it exists and the dialog is still attached.
                            if (view != null && getContext() != null) {
                                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                dynamicEntity.setDynamicImage(bitmap, "picproduct");
                                SpannableStringBuilder countSpan = new SpannableStringBuilder(count);
                                countSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.gold_FFE9BB)), 0, countSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                TextPaint textPaint = new TextPaint();
                                // Fixed 80 px text. Unlike in initProduct, this size does not
                                // depend on the text length.
                                textPaint.setTextSize(80);
                                StaticLayout staticLayout = new StaticLayout(countSpan, 0, countSpan.length(), textPaint, countSpan.length(), Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false);
                                dynamicEntity.setDynamicText(staticLayout, "text");
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                                view.setImageDrawable(drawable);
                                view.setLoops(1);
                                view.startAnimation();
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    }, files -> {});
                });
            } catch (ExecutionException | InterruptedException e) {
                // On a failed or interrupted load, nothing is shown in view and no fallback runs.
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * First stage: loads the product image, then decodes 30_prize_skin.svga, fills its skinpic
     * image slot and productname text slot, and plays it in svgaProductInfo.
     */
    private void initProduct() {
        new Thread(() -> {
            try {
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Bitmap bitmap = Glide.with(MyApplication.getAppContext()).asBitmap().load(product.getImg()).apply(requestOptions).submit().get();
                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(getActivity());
                    parser.decodeFromAssets("30_prize_skin.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            // Null once the bindings are cleared, so a dialog closed while loading
                            // skips the animation.
                            if (svgaProductInfo != null) {
                                svgaProductInfo.setVisibility(View.VISIBLE);
                                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                dynamicEntity.setDynamicImage(bitmap, "skinpic");
                                SpannableStringBuilder nameSpan = new SpannableStringBuilder(product.getName());
                                nameSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gold_FFE9BB)), 0, nameSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                TextPaint textPaint = new TextPaint();
                                // Names longer than 10 characters get a smaller size: a
                                // 12-character name is drawn at 60, a 10-character one at 80.
                                if (product.getName().length() > 10) {
                                    textPaint.setTextSize(60);
                                } else {
                                    textPaint.setTextSize(80);
                                }

                                StaticLayout staticLayout = new StaticLayout(nameSpan, 0, nameSpan.length(), textPaint, nameSpan.length(), Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false);
                                dynamicEntity.setDynamicText(staticLayout, "productname");
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                                svgaProductInfo.setImageDrawable(drawable);
                                svgaProductInfo.setLoops(1);
                                // Starts from the first frame with play set to true, and the
                                // skin_get sound plays alongside.
                                svgaProductInfo.stepToFrame(0, true);
                                MediaPlayerUtil.playMusic(getActivity(), R.raw.skin_get);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    }, files -> {});
                });
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                // If the image cannot be loaded, the info animation is skipped and the dialog goes
                // straight to the main stage, provided its views are still bound.
                ThreadHelper.runOnUiThread(() -> {
                    if (svgaProductInfo != null) {
                        initMainView();
                    }
                });
            }
        }).start();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the countdown keeps onTick and onFinish from touching the views after the
        // dialog is destroyed. timer is null if the main stage never started.
        if (timer != null) {
            timer.stop();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_critical_30_prize;
    }

    @Override
    protected float setWidth() {
        return 1f;
    }

    public interface Listener {
        void onConfirm(Product product);
    }
}
