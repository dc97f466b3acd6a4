/*
 * Plays a single pass of an SVGA animation from the app's assets, drawing two numbers into slots
 * named inside the animation. num is drawn in large centred text in the "mingci" slot, and count
 * is drawn with a leading plus sign in smaller text in the "louceng" slot. Both numbers are gold
 * with a shadow and faux bold. When the animation finishes, the listener is called and the dialog
 * dismisses itself.
 */
package com.pritania.dialog;

import android.annotation.SuppressLint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.BaseDialogFragment;
import com.pritania.R;

public class UseRushCardDialog extends BaseDialogFragment {

    private Listener listener;

    @BindView(R.id.svga_view_ranking_rush)
    SVGAImageView svgaUseRushCard;

    private String svgaPath;
    /**
     * count is drawn with a plus prefix, and num is drawn as a plain number.
     */
    private int count;
    private int num;

    public UseRushCardDialog() {
    }

    public UseRushCardDialog(String svgaPath, int count,int num) {
        this.svgaPath = svgaPath;
        this.count = count;
        this.num = num;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_use_rush_card_result;
    }

    @Override
    protected float setWidth() {
        return 1.0f;
    }

    @Override
    protected void initLayout(View view) {
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode != KeyEvent.KEYCODE_BACK);

        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@org.jetbrains.annotations.NotNull SVGAVideoEntity videoItem) {
                // The decode callback can arrive after unbind has cleared the view, so nothing is
                // built or drawn in that case.
                if (svgaUseRushCard != null) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(String.valueOf(num));
                    @SuppressLint("ResourceAsColor") ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.gold_FFEECB));
                    // The gold colour span covers the whole number; for example, num 7 gives the
                    // single-character text "7".
                    ssb.setSpan(greenSpan, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    TextPaint textPaint = new TextPaint();
                    textPaint.setTextSize(60);
                    // Shadow with radius 3 and offsets of 2 px right and 2 px down, in black at
                    // alpha 0x7f out of 0xff, which is about half opacity.
                    textPaint.setShadowLayer(3,2,2,0x7f000000);
                    textPaint.setFakeBoldText(true);
                    StaticLayout staticLayout = new StaticLayout(ssb,0, ssb.length(),
                            textPaint, ssb.length(), Layout.Alignment.ALIGN_CENTER,
                            1.0f, 1.0f, false);
                    // The slot name must match a dynamic element key inside the SVGA file, or the
                    // text is not drawn.
                    dynamicEntity.setDynamicText(staticLayout,"mingci");//mingci为SVGA里面的动态元素名字


                    // For example, count 3 becomes "+3", drawn at text size 20 and left-aligned.
                    SpannableStringBuilder ssb1 = new SpannableStringBuilder("+" + count);
                    ForegroundColorSpan greenSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.gold_FFEECB));
                    ssb1.setSpan(greenSpan1, 0, ssb1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    TextPaint textPaint1 = new TextPaint();
                    textPaint1.setTextSize(20);
                    textPaint1.setShadowLayer(3,2,2,0x7f000000);
                    textPaint1.setFakeBoldText(true);
                    StaticLayout staticLayout1 = new StaticLayout(ssb1,0, ssb1.length(),
                            textPaint1, ssb1.length(), Layout.Alignment.ALIGN_NORMAL,
                            1.0f, 1.0f, false);
                    dynamicEntity.setDynamicText(staticLayout1,"louceng");//louceng为SVGA里面的动态元素名字

                    // The drawable pairs the decoded animation with the two text layouts. A single
                    // loop lets onFinished fire once, and startAnimation begins playback as soon
                    // as decoding completes.
                    SVGADrawable drawable = new SVGADrawable(videoItem,dynamicEntity);
                    svgaUseRushCard.setImageDrawable(drawable);
                    svgaUseRushCard.setLoops(1);
                    svgaUseRushCard.startAnimation();
                }
            }

            @Override
            public void onError() {

            }
        }, list -> {

        });
    }

    @Override
    protected void initListener() {
        // When the single pass ends, the listener is notified before the dialog is dismissed.
        svgaUseRushCard.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                listener.onConfirm();
                dismissAllowingStateLoss();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }

        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm();
    }
}
