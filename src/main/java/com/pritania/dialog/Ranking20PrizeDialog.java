/*
 * Shows the prize a player wins for a ranking session and lets them keep it, or swap it after
 * watching a rewarded video. On layout, a product already cached for the session in SpRanking is
 * shown directly. Otherwise initMainView asks RankingModel for one, caches it under sessionNum and
 * shows it. initItem loads the product image off the main thread, then plays the prize animation
 * with that image on the main thread. Confirm hands the current product to the Listener and
 * dismisses, and the title animation swaps to its static view once it ends.
 */
package com.pritania.dialog;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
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
import com.pritania.cache.ranking.SpRanking;
import com.pritania.entity.HighPriceBean;
import com.pritania.entity.Product;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.RankingModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.SVGACallBackImpls;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

import java.util.concurrent.ExecutionException;

/**
 * 20名奖励弹框
 */
public class Ranking20PrizeDialog extends BaseDialogFragment {

    @BindView(R.id.view_ad)
    FrameLayout flAd;
    @BindView(R.id.svga_title_static)
    SVGAImageView svgaTitleStatic;
    @BindView(R.id.svga_title)
    SVGAImageView svgaTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.svga_product)
    SVGAImageView svgaProduct;

    /**
     * Key under which the chosen product is cached in SpRanking, so reopening the dialog for the
     * same session shows the same prize instead of fetching a new one.
     */
    private String sessionNum;
    /**
     * Picks the product source in initMainView: 1 or any value from 50000 up selects the random
     * product, and any other value is sent as the id of the high-price request.
     */
    private int pid;
    /**
     * Only the values 8 and 9 matter here; either one selects the random product whatever pid is.
     */
    private int type;
    private Listener listener;
    /**
     * Product currently shown; it stays null until the cache lookup or a fetch succeeds, so a
     * confirm before then passes null to the listener.
     */
    private Product product;

    /**
     * No-argument constructor for the framework to recreate the fragment; sessionNum stays null
     * and pid and type stay 0, which sends initMainView to the high-price request with id "0".
     */
    public Ranking20PrizeDialog() {
    }

    public Ranking20PrizeDialog(String sessionNum, int pid, int type) {
        this.sessionNum = sessionNum;
        this.pid = pid;
        this.type = type;
    }

    @Override
    protected void initLayout(View view) {
        // A non-null cached product skips the request and keeps the earlier prize for this
        // session.
        if (SpRanking.getRankingPrizeProduct(sessionNum) != null) {
            product = SpRanking.getRankingPrizeProduct(sessionNum);
            tvName.setText(product.getName());
            initItem(svgaProduct, "skin_get.svga", product.getImg(), "1");
        } else {
            initMainView();
        }
        // The ad container is filled on both paths, whether or not a product has loaded yet.
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        tvChange.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // Only onReward starts a new fetch, which replaces the shown product and
                // overwrites this session's cached one.
                MediaPlayerUtil.showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        initMainView();
                    }
                });
            }
        });
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // The listener is optional; without it the dialog just closes.
                if (listener != null) {
                    listener.onConfirm(product);
                }
                dismissAllowingStateLoss();
            }
        });
        // At the end of the animated title it is hidden and the static title shown in the same
        // place, so a title stays on screen.
        svgaTitle.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                svgaTitle.setVisibility(View.INVISIBLE);
                svgaTitleStatic.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Chooses the request from pid and type, e.g. pid 1, pid 60000 or type 8 fetch a random
     * product, while pid 300 with type 0 fetches the high-price product for id "300". Both
     * callbacks do the same work: cache the product under sessionNum, update product, start the
     * animation, set the name and rebind confirm. A null bean or onError leaves the view
     * unchanged.
     */
    private void initMainView() {
        if (pid == 1 || pid >= 50000 || type == 8 || type == 9) {
            RankingModel.getInstance().getRandomClockInProduct(new CommonCallBack<HighPriceBean>() {
                @Override
                public void onCallBack(final HighPriceBean bean) {
                    if (bean != null) {
                        SpRanking.saveRankingPrizeProduct(sessionNum, bean.getProduct());
                        product = bean.getProduct();
                        initItem(svgaProduct, "skin_get.svga", product.getImg(), "1");
                        tvName.setText(bean.getProduct().getName());
                        // Rebinding confirm makes it pass this bean's product, the same object
                        // just stored in product.
                        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                            @Override
                            public void onViewClick(View v) {
                                if (listener != null) {
                                    listener.onConfirm(bean.getProduct());
                                }
                                dismissAllowingStateLoss();
                            }
                        });
                    }
                }

                @Override
                public void onError() {
                }
            });
        } else {
            // The pid is sent as a decimal string, so 300 becomes "300".
            RankingModel.getInstance().getHighPriceProduct(String.valueOf(pid), new CommonCallBack<HighPriceBean>() {
                @Override
                public void onCallBack(final HighPriceBean bean) {
                    if (bean != null) {
                        SpRanking.saveRankingPrizeProduct(sessionNum, bean.getProduct());
                        product = bean.getProduct();
                        initItem(svgaProduct, "skin_get.svga", product.getImg(), "1");
                        tvName.setText(bean.getProduct().getName());
                        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                            @Override
                            public void onViewClick(View v) {
                                if (listener != null) {
                                    listener.onConfirm(bean.getProduct());
                                }
                                dismissAllowingStateLoss();
                            }
                        });
                    }
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    // 后台加载商品图片，再在主线程播放带图片和数量文字的SVGA动画
    private void initItem(final SVGAImageView svgaIcon, final String asset, String imagePath, final String counts) {
        // Glide's submit().get() blocks until the bitmap is ready, so it runs on a new thread;
        // both callers pass "1" as counts.
        new Thread(() -> {
            try {
                // AUTOMATIC lets Glide choose what to keep in its disk cache for this image.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                final Bitmap bitmap = Glide.with(MyApplication.getAppContext())
                        .asBitmap()
                        .load(imagePath)
                        .apply(options)
                        .submit()
                        .get();


                // The callback may run after the dialog has closed; it then draws nothing.
                ThreadHelper.runOnUiThread(() -> new SVGAParser(getContext()).decodeFromAssets(asset, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        if (svgaIcon != null && getContext() != null) {
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            // The bitmap replaces the image layer keyed "picproduct" in the
                            // animation.
                            dynamicEntity.setDynamicImage(bitmap, "picproduct");
                            SpannableStringBuilder spannable1 = new SpannableStringBuilder(counts);
                            // The gold color covers the whole count text; INCLUSIVE_INCLUSIVE also
                            // extends it to text inserted at either end.
                            spannable1.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.gold_FFE9BB)), 0, spannable1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            TextPaint textPaintGreen = new TextPaint();
                            textPaintGreen.setTextSize(80.0f);
                            // The layout width argument is the text length, 1 for "1", with
                            // centered alignment and normal line spacing; the result fills the
                            // text slot keyed "text".
                            StaticLayout staticLayout1 = new StaticLayout(spannable1, 0, spannable1.length(), textPaintGreen, spannable1.length(), Layout.Alignment.ALIGN_CENTER, 1f, 1f, false);
                            dynamicEntity.setDynamicText(staticLayout1, "text");
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                            svgaIcon.setImageDrawable(drawable);
                            // Plays the animation once and starts the prize sound alongside it.
                            svgaIcon.setLoops(1);
                            svgaIcon.startAnimation();
                            MediaPlayerUtil.playMusic(getActivity(), R.raw.skin_get);
                        }
                    }

                    @Override
                    public void onError() {
                    }
                }, list -> {
                }));
            } catch (ExecutionException | InterruptedException e) {
                // A failed or interrupted image load is only printed, so no animation or sound
                // plays.
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Callbacks from the dialog to its host: onConfirm receives the shown product or null, and
     * onDestroy fires when the fragment is destroyed.
     */
    public interface Listener {
        void onConfirm(Product product);

        void onDestroy();
    }

    /**
     * Should be set before confirm can be tapped; a null listener is tolerated everywhere in this
     * class.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_ranking_20_prize;
    }

    @Override
    protected float setWidth() {
        // Width factor read by BaseDialogFragment; 1 here versus .8 in RankingCopyDialog.
        return 1f;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup, so the host is told even when the dialog closed without a
        // confirm.
        if (listener != null) {
            listener.onDestroy();
        }
    }
}
