/*
 * Plays a one-shot end-of-ranking animation that shows the player's rank and draw count, then
 * reports back and closes itself. The SVGA asset named by svgaPath is parsed in initLayout, both
 * values are drawn as gold bold text into named slots of the animation, and it plays once. When it
 * finishes, the callback set in initListener calls the listener and dismisses the dialog. A key
 * listener swallows every key except back.
 */
package com.pritania.dialog;

import android.content.DialogInterface;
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

/**
 * 排行榜结束弹窗
 */
public class RankingEndDialog extends BaseDialogFragment {

    /**
     * Asset name of the animation, decoded from the app's assets.
     */
    private String svgaPath;
    private String drawCount;
    /**
     * Both ranking and drawCount are strings; String.valueOf of a null one yields "null", which is
     * then drawn as text.
     */
    private String ranking;

    @BindView(R.id.svga_view_ranking_end)
    SVGAImageView svgaRankingEnd;
    private Listener listener;

    public RankingEndDialog() {
    }

    public RankingEndDialog(String svgaPath, String drawCount, String ranking) {
        this.svgaPath = svgaPath;
        this.drawCount = drawCount;
        this.ranking = ranking;
    }

    @Override
    protected void initLayout(View view) {
        // Returning false for back leaves it to the default handling, while returning true
        // consumes every other key.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //监听到返回按钮点击事件
                    return false;
                }
                return true;
            }
        });
        new SVGAParser(getContext()).decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                // Null once the bindings are cleared, in which case nothing is drawn.
                if (svgaRankingEnd != null) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    final SpannableStringBuilder spannable = new SpannableStringBuilder(String.valueOf(ranking));
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gold_FFEECB)), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    TextPaint textPaintGreen = new TextPaint();
                    // Rank text is 48 px and draw count 36 px; both get a shadow of radius 3,
                    // offset 2,2, in black at alpha 0x7F, about half opacity.
                    textPaintGreen.setTextSize(48.0f);
                    textPaintGreen.setShadowLayer(3, 2, 2, 0x7F000000);
                    textPaintGreen.setFakeBoldText(true);
                    StaticLayout staticLayout = new StaticLayout(spannable, 0, spannable.length(), textPaintGreen, spannable.length(), Layout.Alignment.ALIGN_CENTER, 1f, 1f, false);
                    dynamicEntity.setDynamicText(staticLayout, "img_498");

                    final SpannableStringBuilder spannable1 = new SpannableStringBuilder(String.valueOf(drawCount));
                    spannable1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gold_FFEECB)), 0, spannable1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    TextPaint textPaintGreen1 = new TextPaint();
                    textPaintGreen1.setTextSize(36.0f);
                    textPaintGreen1.setShadowLayer(3, 2, 2, 0x7F000000);
                    textPaintGreen1.setFakeBoldText(true);
                    StaticLayout staticLayout1 = new StaticLayout(spannable1, 0, spannable1.length(), textPaintGreen1, spannable1.length(), Layout.Alignment.ALIGN_CENTER, 1f, 1f, false);
                    dynamicEntity.setDynamicText(staticLayout1, "img_404");
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                    svgaRankingEnd.setImageDrawable(drawable);
                    // The view is made visible only once the drawable is ready, then played once.
                    svgaRankingEnd.setVisibility(View.VISIBLE);
                    svgaRankingEnd.setLoops(1);
                    svgaRankingEnd.startAnimation();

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
        svgaRankingEnd.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // listener is used without a null check, so setListener has to be called before
                // the animation finishes; the host is told before the dialog dismisses.
                listener.onConfirm();
                dismissAllowingStateLoss();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
            }
        });
    }

    public interface Listener {
        void onConfirm();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_ranking_end;
    }

    @Override
    protected float setWidth() {
        // Full width factor, the same as Ranking20PrizeDialog.
        return 1;
    }

}
