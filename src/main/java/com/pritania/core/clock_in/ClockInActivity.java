/*
 * Runs the clock-in screen. On open it shows progress from stored counters and asks RankingModel
 * for a random clock-in product to display. Each tap on the clock-in button, unless today is
 * already done, plays a reward video; every reward raises the video count, and reaching the limit
 * saves today as clocked in and shows a success dialog. product stays null until the product
 * callback succeeds, and onBackPressed only steps in once it is set.
 */
package com.pritania.core.clock_in;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.cache.clockin.SpClockIn;
import com.pritania.cache.user.UserInfo;
import com.pritania.config.Constant;
import com.pritania.entity.HighPriceBean;
import com.pritania.entity.Product;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.RankingModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

/**
 * Daily clock-in (打卡): the day counts as clocked in once Constant.CLOCK_IN_TIMES reward videos
 * have been watched on this screen. The prize shown comes from the server's clock-in products;
 * leaving before today's clock-in asks first (ClockInChangeSkinDialog).
 */
public class ClockInActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_clock_in_progress)
    TextView tvClockInProgress;
    @BindView(R.id.tv_clock_in)
    TextView tvClockIn;

    /**
     * Null until getRandomClockInProduct answers with a product; the back-press prompt depends on
     * it.
     */
    private Product product;

    @Override
    protected int getLayout() {
        return R.layout.activity_clock_in;
    }

    @Override
    protected void initLayout() {
        mTvTitleName.setText("每日打卡");
        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                // Goes through onBackPressed so the toolbar arrow gets the same leave prompt as
                // the system back key.
                onBackPressed();
            }
        });
        tvClockIn.setOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                clockIn();
            }
        });
        // Progress comes only from stored values, so it is drawn immediately without waiting for
        // the product request.
        updateProgress();
        RankingModel.getInstance().getRandomClockInProduct(new CommonCallBack<HighPriceBean>() {
            @Override
            public void onCallBack(HighPriceBean bean) {
                // isFinishing stops the callback from updating views after the user has left while
                // the request was running.
                if (bean == null || bean.getProduct() == null || isFinishing()) {
                    return;
                }
                product = bean.getProduct();
                ImageUtils.loadImg(ivProduct, product.getImg());
                tvProductName.setText(product.getName());
            }

            // A failed request leaves product null, so pressing back then leaves without asking.
            @Override
            public void onError() {
            }
        });
    }

    /**
     * One reward video counts one view; the view that reaches CLOCK_IN_TIMES clocks today in.
     */
    private void clockIn() {
        if (SpClockIn.isClockInToday()) {
            ToastUtil.show("今日已打卡，明天再来哦~");
            return;
        }
        MediaPlayerUtil.showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                UserInfo.addCardVideoTimes();
                // Example: if CLOCK_IN_TIMES were 3, the third rewarded video saves today and
                // shows the dialog, and the check at the top of clockIn blocks any further taps.
                if (UserInfo.getCardVideoTimes() >= Constant.CLOCK_IN_TIMES) {
                    SpClockIn.saveClockInToday();
                    DialogUtil.showFreeDialog(ClockInActivity.this, "恭喜您 今日打卡成功", "知道了", null);
                }
                // Runs after every reward, not just the last one, so the count on screen moves
                // each time.
                updateProgress();
            }
        });
    }

    private void updateProgress() {
        // Skips the update while the view field is null, for example before binding has set it.
        if (tvClockInProgress == null) {
            return;
        }
        if (SpClockIn.isClockInToday()) {
            tvClockInProgress.setText("今日已打卡");
            tvClockIn.setText("已打卡");
        } else {
            // Example: with CLOCK_IN_TIMES 3 and one video watched, the text reads
            // 再观看2个视频即可完成今日打卡（1/3）; max(…, 0) keeps the remaining count from going negative once
            // the views pass the limit.
            tvClockInProgress.setText(String.format("再观看%d个视频即可完成今日打卡（%d/%d）",
                    Math.max(Constant.CLOCK_IN_TIMES - UserInfo.getCardVideoTimes(), 0),
                    UserInfo.getCardVideoTimes(), Constant.CLOCK_IN_TIMES));
            tvClockIn.setText("看视频打卡");
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with today still open asks first; the prize image shows what would be missed.
        if (!SpClockIn.isClockInToday() && product != null) {
            // finish is passed as the dialog's callback, so the screen closes only when the dialog
            // calls it.
            DialogUtil.showClockInChangeSkinDialog(getSupportFragmentManager(), product.getImg(), this::finish);
        } else {
            super.onBackPressed();
        }
    }
}
