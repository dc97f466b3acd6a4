/*
 * Shows a full-width dialog that plays one pass of an SVGA animation filled with two players'
 * circle-cropped avatars, ranks, names and counts, then closes. initLayout loads both avatars off
 * the main thread, then on the UI thread decodes the asset and puts each value into a named slot
 * before starting the animation. initListener closes the dialog when the animation finishes or
 * when the view is tapped. A tap clears the listener after calling it, and onDestroy calls any
 * listener still set.
 */
package com.pritania.dialog;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pritania.MyApplication;
import com.pritania.util.ThreadHelper;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.listener.OnFastClickListener;

import java.util.concurrent.ExecutionException;

/**
 * Class: 排行榜上升
 */
public class RankingUpDialog extends BaseDialogFragment {
    /**
     * Set only through setListener and never restored after the system recreates the dialog, so
     * every call is null-checked.
     */
    private Listener listener;
    /**
     * Image URLs for the two avatar slots; the six strings below each become the text of one slot
     * in the animation.
     */
    private String myUrl;
    private String otherUrl;
    String myRanking;
    String otherRanking;
    String myName;
    String otherName;
    String myCount;
    String otherCount;
    /**
     * Filled by the generated binding class before initLayout and initListener touch it.
     */
    @BindView(R.id.svga_view_ranking_rush)
    SVGAImageView svgaRankingUp;

    public interface Listener {
        void onConfirm();
    }

    /**
     * The eight values are kept only in fields; the no-arg constructor below leaves them all null.
     */
    public RankingUpDialog(String myUrl, String otherUrl, String myRanking, String otherRanking, String myName, String otherName, String myCount, String otherCount) {
        this.myUrl = myUrl;
        this.otherUrl = otherUrl;
        this.myRanking = myRanking;
        this.otherRanking = otherRanking;
        this.myName = myName;
        this.otherName = otherName;
        this.myCount = myCount;
        this.otherCount = otherCount;

    }

    @Override
    protected void initLayout(View view) {

        // Returns false only for Back, so Back gets the dialog's normal handling, while every
        // other key is reported as handled and ignored.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode != KeyEvent.KEYCODE_BACK);
        // Glide's submit().get() blocks until the image is ready, so both loads run on a new
        // thread rather than the main thread.
        new Thread(() -> {
            try {
                // The two loads run one after the other; if either fails or the thread is
                // interrupted, the catch below is reached and the animation never starts.
                final Bitmap myBitmap = Glide.with(MyApplication.getAppContext()).asBitmap().load(myUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).submit().get();
                final Bitmap otherBitmap = Glide.with(MyApplication.getAppContext()).asBitmap().load(otherUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).submit().get();
                // Parsing and all view changes happen back on the UI thread, after both bitmaps
                // exist.
                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(getActivity());
                    parser.decodeFromAssets("floor_up.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            // The view can be null here if the dialog was closed and unbound
                            // before parsing completed.
                            if (svgaRankingUp != null) {
                                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                // Each key string must match an image slot name in floor_up.svga
                                // exactly, or that slot keeps the asset's own image.
                                dynamicEntity.setDynamicImage(myBitmap, "myavatar");
                                dynamicEntity.setDynamicImage(otherBitmap, "othersavatar");
                                //文字渲染
                                SpannableStringBuilder spText1 = new SpannableStringBuilder(myRanking);
                                // Every text slot gets its own span, a bold 64-pixel paint and a
                                // StaticLayout; ranks and counts are centred, while names use
                                // ALIGN_NORMAL.
                                spText1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, spText1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                TextPaint textPaint1 = new TextPaint();

                                textPaint1.setTextSize(64);
                                textPaint1.setFakeBoldText(true);
                                dynamicEntity.setDynamicText(new StaticLayout(spText1, 0, spText1.length(), textPaint1, spText1.length(), Layout.Alignment.ALIGN_CENTER, 1f, 1f, false), "myrank");
                                //文字渲染
                                SpannableStringBuilder spText2 = new SpannableStringBuilder(otherRanking);
                                spText2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, spText2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                TextPaint textPaint2 = new TextPaint();

                                textPaint2.setTextSize(64);
                                textPaint2.setFakeBoldText(true);
                                dynamicEntity.setDynamicText(new StaticLayout(spText2, 0, spText2.length(), textPaint2, spText2.length(), Layout.Alignment.ALIGN_CENTER, 1f, 1f, false), "othersrank");



                                //文字渲染
                                SpannableStringBuilder spText3 = new SpannableStringBuilder(myName);
                                spText3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gold_FFE9BB)), 0, spText3.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                TextPaint textPaint3 = new TextPaint();

                                textPaint3.setTextSize(64);
                                textPaint3.setFakeBoldText(true);
                                dynamicEntity.setDynamicText(new StaticLayout(spText3, 0, spText3.length(), textPaint3, spText3.length(), Layout.Alignment.ALIGN_NORMAL , 1f, 1f, false), "myname");
                                //文字渲染
                                SpannableStringBuilder spText4 = new SpannableStringBuilder(otherName);
                                spText4.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gold_FFE9BB)), 0, spText4.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                TextPaint textPaint4 = new TextPaint();

                                textPaint4.setTextSize(64);
                                textPaint4.setFakeBoldText(true);
                                dynamicEntity.setDynamicText(new StaticLayout(spText4, 0, spText4.length(), textPaint4, spText4.length(), Layout.Alignment.ALIGN_NORMAL, 1f, 1f, false), "othersname");

                                //文字渲染
                                SpannableStringBuilder spText5 = new SpannableStringBuilder(myCount);
                                spText5.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gold_FFE9BB)), 0, spText5.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                TextPaint textPaint5 = new TextPaint();

                                textPaint5.setTextSize(64);
                                textPaint5.setFakeBoldText(true);
                                dynamicEntity.setDynamicText(new StaticLayout(spText5, 0, spText5.length(), textPaint5, spText5.length(), Layout.Alignment.ALIGN_CENTER, 1f, 1f, false), "myfloornumber");
                                //文字渲染
                                SpannableStringBuilder spText6 = new SpannableStringBuilder(otherCount);
                                spText6.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gold_FFE9BB)), 0, spText6.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                TextPaint textPaint6 = new TextPaint();

                                textPaint6.setTextSize(64);
                                textPaint6.setFakeBoldText(true);
                                // The key is used exactly as spelled here and must match the slot
                                // name in the asset.
                                dynamicEntity.setDynamicText(new StaticLayout(spText6, 0, spText6.length(), textPaint6, spText6.length(), Layout.Alignment.ALIGN_CENTER, 1f, 1f, false), "ohtersfloornumber");


                                // The drawable joins the parsed frames with the dynamic images and
                                // texts set above.
                                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                svgaRankingUp.setImageDrawable(drawable);
                                // One loop means onFinished fires after a single play, and that
                                // callback closes the dialog.
                                svgaRankingUp.setLoops(1);
                                svgaRankingUp.startAnimation();


                            }
                        }

                        // A parse error does nothing, so the dialog stays open until it is tapped
                        // or closed with Back.
                        @Override
                        public void onError() {
                        }
                    }, list -> {
                    });

                });
            } catch (ExecutionException | InterruptedException e) {
                // Failure is only printed; the dialog stays open with no animation.
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * No-arg constructor for the framework when it recreates the fragment; none of the display
     * values are set.
     */
    public RankingUpDialog() {
    }

    @Override
    protected float setWidth() {
        // Width as a fraction of the screen; 1.0 fills it.
        return 1.0f;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_ranking_up;
    }

    @Override
    protected void initListener() {
        // Only onFinished acts: when the single loop ends, the dialog closes and onDestroy then
        // calls any listener still set.
        svgaRankingUp.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // The state-loss variant avoids an exception if the host has already saved its
                // state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
        svgaRankingUp.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // Stops and clears the animation so onFinished does not dismiss the dialog a
                // second time.
                svgaRankingUp.stopAnimation(true);
                if (listener != null) {
                    listener.onConfirm();
                    listener = null;
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Must be set before the dialog is closed to receive onConfirm.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm also runs here, so the caller hears of every close; a tap clears the listener after
     * its own onConfirm, so it is not called twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
