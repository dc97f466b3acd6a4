/*
 * Shows each drawn reward as a one-shot SVGA animation whose image layer and text layer are filled
 * in at run time. convert maps the reward's name to a bundled icon and a count string. initItem
 * then loads the icon as a Bitmap on a new background thread. It moves to the UI thread to parse
 * the animation from assets, injects the bitmap and a coloured count label, and starts playback.
 * Every reward uses the same animation file; only the injected image and text differ.
 */
package com.pritania.adapter;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pritania.util.ThreadHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.R;
import com.pritania.entity.RewardItemBean;

import java.util.concurrent.ExecutionException;

public class DrawResultAdapter extends BaseQuickAdapter<RewardItemBean, BaseViewHolder> {
    public DrawResultAdapter() {
        super(R.layout.item_draw_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardItemBean item) {
        SVGAImageView svgaImageView = helper.getView(R.id.svga_img);
        // Rewards are matched by exact name. Only the first two cases show the item's own count;
        // every other listed reward always shows "1". A name with no case leaves the view
        // untouched.
        switch (item.getName()) {
            case "金币":
                initItem(svgaImageView, "gold_get.svga", R.mipmap.ic_coin_71px, item.getCount() + "");
                break;
            case "活跃度":
                initItem(svgaImageView, "gold_get.svga", R.mipmap.ic_active_73px, item.getCount() + "");
                break;
            case "冲刺卡":
                initItem(svgaImageView, "gold_get.svga", R.mipmap.ic_my_rank_rush_card, "1");
                break;
            case "拼图碎片1":
                initItem(svgaImageView, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_1, "1");
                break;
            case "拼图碎片2":
                initItem(svgaImageView, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_2, "1");
                break;
            case "拼图碎片3":
                initItem(svgaImageView, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_3, "1");
                break;
            case "拼图碎片4":
                initItem(svgaImageView, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_4, "1");
                break;
            case "拼图碎片5":
                initItem(svgaImageView, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_5, "1");
                break;
            case "拼图碎片6":
                initItem(svgaImageView, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_6, "1");
                break;
            case "拼图碎片7":
                initItem(svgaImageView, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_7, "1");
                break;
            case "拼图碎片8":
                initItem(svgaImageView, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_8, "1");
                break;
            case "拼图碎片9":
                initItem(svgaImageView, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_9, "1");
                break;

        }
    }

    private void initItem(SVGAImageView view, String assetsFile, int picRes, String count) {
        // A new thread is started on every bind, so each row loads its icon on its own thread.
        new Thread(() -> {
            try {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                // submit().get() blocks until Glide has decoded the resource, so this call must
                // stay off the main thread.
                Bitmap bitmap = Glide.with(getContext()).asBitmap().load(picRes).apply(options).submit().get();
                // The SVGAImageView may only be touched on the UI thread, so the parse and setup
                // are posted there once the bitmap is ready.
                ThreadHelper.runOnUiThread(() -> {
                    new SVGAParser(getContext()).decodeFromAssets(assetsFile, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            // The parse finishes asynchronously, so the view is checked again
                            // before use.
                            if (view != null) {
                                SVGADrawable svgaDrawable;
                                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                // The bitmap is bound to the image layer keyed "picproduct" in the
                                // animation file.
                                dynamicEntity.setDynamicImage(bitmap, "picproduct");

                                SpannableStringBuilder spanStr = new SpannableStringBuilder(count);
                                // The colour span covers the whole count string, from index 0 to
                                // its length.
                                spanStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.gold_FFE9BB)), 0, spanStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                TextPaint mTextPaint = new TextPaint();
                                // TextPaint sizes are in pixels, so this label is not scaled for
                                // screen density.
                                mTextPaint.setTextSize(60);
                                // The count is laid out centred and bound to the text layer keyed
                                // "text". The layout width passed is the string's character count,
                                // for example 1 for "1".
                                dynamicEntity.setDynamicText(new StaticLayout(spanStr, 0, spanStr.length(), mTextPaint, spanStr.length(), Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false), "text");

                                svgaDrawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                                view.setImageDrawable(svgaDrawable);
                                // The animation plays once and then stops.
                                view.setLoops(1); // 播放次数
                                view.startAnimation();

                            }
                        }

                        @Override
                        public void onError() {

                        }
                    }, list -> {

                    });
                });
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }).start();

    }
}
