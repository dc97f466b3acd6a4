/*
 * Binds last-draw result rows, each showing one SVGA animation whose image slot and text slot are
 * filled in according to the item's type. convert picks an asset, a picture and a label from the
 * type and hands them to an initItem overload. That overload loads the picture as a Bitmap on a
 * new thread, then decodes the SVGA asset on the UI thread and builds the drawable. A token stored
 * as a view tag for each call lets a late result detect that the row was rebound. The isAnimation
 * flag decides whether the clip plays from the start or from a fixed frame.
 */
package com.pritania.adapter;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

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
import com.pritania.model.bean.LastDrawRecordBean;

import java.util.concurrent.ExecutionException;

public class LastDrawLotteryResultAdapter extends BaseQuickAdapter<LastDrawRecordBean.Item, BaseViewHolder> {

    /**
     * Read inside each decode callback, so calling noAnimation() also changes loads still in
     * flight; nothing in this class sets it back to true.
     */
    boolean isAnimation = true;

    public LastDrawLotteryResultAdapter() {
        super(R.layout.item_draw_result);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LastDrawRecordBean.Item item) {
        SVGAImageView image = baseViewHolder.getView(R.id.svga_img);
        // Types 1 to 7 all use gold_get.svga with a bundled drawable and a fixed label; for
        // example, type 6 shows ic_coin_71px with "488". Type 8 uses skin_get.svga with the item's
        // product image string, which selects the String overload. Any other type leaves the view
        // and its tag as they were.
        switch (item.getType()) {
            case 1:
                this.initItem(image, "gold_get.svga", R.mipmap.ic_coin_71px, "66");
                break;
            case 2:
                this.initItem(image, "gold_get.svga", R.mipmap.ic_active_73px, "2");
                break;
            case 3:
                this.initItem(image, "gold_get.svga", R.mipmap.ic_coin_71px, "128");
                break;
            case 4:
                this.initItem(image, "gold_get.svga", R.mipmap.ic_active_73px, "5");
                break;
            case 5:
                this.initItem(image, "gold_get.svga", R.mipmap.ic_active_73px, "20");
                break;
            case 6:
                this.initItem(image, "gold_get.svga", R.mipmap.ic_coin_71px, "488");
                break;
            case 7:
                this.initItem(image, "gold_get.svga", R.mipmap.ic_my_rank_rush_card, "1");
                break;
            case 8:
                this.initItem(image, "skin_get.svga", item.getProductImg(), "1");
                break;
            default:
                break;
        }
    }

    /**
     * Resource-id variant: draws the label at text size 60 and, with animation off, starts from
     * frame 19. The order matters: set the tag first, load the Bitmap off the main thread, then
     * parse and bind back on the UI thread.
     */
    private void initItem(SVGAImageView image, String file, int img, String text) {
        // A fresh object for each call marks this request as the latest one for the view; a later
        // bind replaces the tag, and the identity check before setImageDrawable drops the older
        // result.
        final Object token = new Object();
        image.setTag(R.id.svga_img, token);
        // Glide's submit().get() blocks until the Bitmap is ready and must not run on the main
        // thread, hence the separate thread.
        new Thread(() -> {
            try {
                RequestOptions requestOptions = new RequestOptions()
                        // 按数据来源自动选择缓存策略
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                final Bitmap bitmap = Glide.with(getContext())
                        .asBitmap()
                        .load(img)
                        .apply(requestOptions)
                        .submit()
                        .get();
                // Parsing and all view changes happen on the UI thread; the bitmap is captured as
                // a final local so the lambda can use it.
                ThreadHelper.runOnUiThread(() -> {
                    final SVGAParser parser = new SVGAParser(getContext());
                    parser.decodeFromAssets(file, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            if (image != null) {
                                final SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                //设置icon
                                dynamicEntity.setDynamicImage(bitmap, "picproduct");
                                //设置文字
                                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                                builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.gold_FFE9BB)),
                                        0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                TextPaint textPaint = new TextPaint();
                                textPaint.setTextSize(60);
                                // The keys "text" and "picproduct" name the replaceable layers in
                                // the asset, so they must match the layer names inside the SVGA
                                // file.
                                dynamicEntity.setDynamicText(new StaticLayout(builder, 0, builder.length(), textPaint, builder.length(),
                                                Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false)
                                        , "text");
                                // 这里依次传入动画实体和动态实体，完成最终的初始化
                                final SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);

                                // The check comes after the drawable is built but before it
                                // touches the view: if convert ran again for this view in the
                                // meantime, the tag holds a newer token and this result is
                                // discarded.
                                if (image.getTag(R.id.svga_img) != token) {
                                    return;
                                }
                                image.setImageDrawable(drawable);
                                // Plays once; with noAnimation() in effect, stepToFrame(19, true)
                                // starts playback from frame 19 rather than from frame 0.
                                image.setLoops(1);
                                if (!isAnimation) {
                                    image.stepToFrame(19, true);
                                } else {
                                    image.startAnimation();
                                }
                            }
                        }

                        // A parse failure is ignored, so the view keeps whatever drawable it
                        // already had.
                        @Override
                        public void onError() {
                        }
                    }, list -> {
                    });
                });
            } catch (ExecutionException | InterruptedException e) {
                // A failed or interrupted image load is only logged; the UI-thread step never
                // runs, so no drawable is set.
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * URL variant used by type 8: same flow as the resource-id overload, but the label is drawn at
     * size 80 and the non-animated start frame is 18.
     */
    private void initItem(SVGAImageView image, String file, String img, String text) {
        final Object token = new Object();
        image.setTag(R.id.svga_img, token);
        new Thread(() -> {
            try {
                RequestOptions requestOptions = new RequestOptions()
                        // 按数据来源自动选择缓存策略
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                final Bitmap bitmap = Glide.with(getContext())
                        .asBitmap()
                        .load(img)
                        .apply(requestOptions)
                        .submit()
                        .get();
                ThreadHelper.runOnUiThread(() -> {
                    final SVGAParser parser = new SVGAParser(getContext());
                    parser.decodeFromAssets(file, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            if (image != null) {
                                final SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                //设置icon
                                dynamicEntity.setDynamicImage(bitmap, "picproduct");
                                //设置文字
                                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                                builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.gold_FFE9BB)),
                                        0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                TextPaint textPaint = new TextPaint();
                                textPaint.setTextSize(80);
                                dynamicEntity.setDynamicText(new StaticLayout(builder, 0, builder.length(), textPaint, builder.length(),
                                                Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false)
                                        , "text");
                                // 这里依次传入动画实体和动态实体，完成最终的初始化
                                final SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);

                                // Same stale-result check as the other overload: a newer bind on
                                // this view wins.
                                if (image.getTag(R.id.svga_img) != token) {
                                    return;
                                }
                                image.setImageDrawable(drawable);
                                image.setLoops(1);
                                if (!isAnimation) {
                                    image.stepToFrame(18, true);
                                } else {
                                    image.startAnimation();
                                }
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

    /**
     * Affects rows bound later and any decode still pending; rows already showing keep their
     * state, since nothing here triggers a refresh.
     */
    public void noAnimation() {
        isAnimation = false;
    }

}
