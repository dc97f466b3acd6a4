/*
 * Shows a product's image, a score-based progress bar and percentage, HTML content and an estimate
 * of how many more videos are needed to redeem. A null product dismisses at once. The estimate
 * comes from getWatchNum, which scales the amount-to-score ratio by a stepped factor. The close
 * icon and confirm row tell the optional Listener first and then dismiss.
 */
package com.pritania.dialog;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.Product;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.ImageUtils;
import com.sw.basiclib.cache.score.SpScore;

public class ForecastDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    @BindView(R.id.tv_forecast_count)
    TextView tvCount;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tv_content)
    TextView tvContent;


    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private Product product;
    private String content;
    private String confirmTip;

    private Listener listener;


    public ForecastDialog() {
    }

    /**
     * The no-argument constructor leaves product null, and initLayout then dismisses right away.
     */
    public ForecastDialog(String content, Product product, String confirmTip) {
        this.product = product;
        this.content = content;
        this.confirmTip = confirmTip;
    }


    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    @Override
    protected void initLayout(View view) {
        // Every line below dereferences product, so the early return is required.
        if (product == null) {
            this.dismissAllowingStateLoss();
            return;
        }
        ImageUtils.loadImg(ivProduct, product.getImg());
        // The format uses %d, which matches the int that getWatchNum returns.
        tvCount.setText(Html.fromHtml(String.format("预计再观看<font color=\"#FFEE00\">%d次</font>，可兑换皮肤",
                getWatchNum(this.product.getAmount(), SpScore.getScore()))));
        tvConfirm.setText(confirmTip);
        tvContent.setText(Html.fromHtml(content));
        // The bar and the label both evaluate score divided by amount times 100 and cast it to
        // int, so they show the same number.
        progressBar.setProgress((int) (SpScore.getScore() / this.product.getAmount() * 100));
        tvProgress.setText((int) (SpScore.getScore() / this.product.getAmount() * 100) + "%");
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        ivClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // Cancel is reported before dismissing, the reverse of the exit dialogs.
                if (null != listener) {
                    listener.onCancel();
                }
                ForecastDialog.this.dismissAllowingStateLoss();
            }
        });

        rlConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                if (null != listener) {
                    listener.onConfirm();
                }
                ForecastDialog.this.dismissAllowingStateLoss();
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_forecast;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    // Estimates how many more videos are needed; the multiplier grows as the total/score ratio shrinks.
    private int getWatchNum(float total, double score) {
        double k;
        int watchNum;
        // Scores of 700 or below ignore the score entirely. For example, a total of 7000 gives
        // 7000 / 700 × 1.5 = 15.
        if (score <= 700) {
            return (int) (total / 700f * 1.5);
        }
        // Ratio of amount to score. For example, total 4500 and score 1000 give differ 4.5, which
        // falls in the band starting at 4, so k is 2.0 and the result is 9.
        double differ = total / score;
        if (differ >= 9) {
            k = 1.5;
        } else if (differ >= 8) {
            k = 1.6;
        } else if (differ >= 7) {
            k = 1.7;
        } else if (differ >= 6) {
            k = 1.8;
        } else if (differ >= 5) {
            k = 1.9;
        } else if (differ >= 4) {
            k = 2.0;
        } else if (differ >= 3) {
            k = 2.0;
        } else if (differ >= 2) {
            k = 3;
        } else if (differ >= 1) {
            k = 5;
        } else {
            // Reached when differ is below 1, meaning the score exceeds the total. For example,
            // differ 0.5 gives round(0.75) = 1. A total of 0 gives 0.
            k = 1.5;
        }
        // Rounded to the nearest whole number. For example, total 1500 and score 1000 give differ
        // 1.5 and k 5, so 7.5 rounds to 8.
        watchNum = (int) Math.round(differ * k);
        return watchNum;
    }

}
