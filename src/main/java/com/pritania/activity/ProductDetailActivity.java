/*
 * initLayout reads the product and the two list positions from the intent, fills the name, the
 * price and the favourite icon, and lists the detail pictures vertically. Both the favourite icon
 * and the exchange button report to onClick. onClick drops fast repeats, plays the click sound and
 * sends logged-out users to login; it then dispatches to collect or exchange. collect changes
 * mProduct only after the server replies and redraws the icon through updateCollectStatus, so the
 * icon always follows the product's flag.
 */
package com.pritania.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.cache.config.SpConfig;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.welfare.CollectCenterModel;
import com.pritania.entity.Product;
import com.pritania.event.CollectEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.listener.OnFastClickListener;
import com.pritania.login.LoginActivity;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.user.SpUser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a welfare product that has detail pictures (imgs, several separated by commas): the
 * pictures, name and price, a favourite toggle and the exchange button, which checks coins and
 * activity like the welfare list does. A favourite change is posted as a CollectEvent for the
 * list row (KEY_PAGER_POSITION, KEY_ITEM_POSITION) the product came from.
 */
public class ProductDetailActivity extends BaseActivity {

    /**
     * A caller must put a Product under KEY_PRODUCT: initLayout uses it with no null check.
     */
    public static final String KEY_PRODUCT = "key_product";
    public static final String KEY_PAGER_POSITION = "key_pager_position";
    public static final String KEY_ITEM_POSITION = "key_item_position";

    private Product mProduct;
    private int pagerPosition;
    private int itemPosition;
    private ImageView ivCollect;

    @Override
    protected int getLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initLayout() {
        mProduct = (Product) getIntent().getSerializableExtra(KEY_PRODUCT);
        // Both positions become -1 when the caller passes none; they go unchanged into every
        // CollectEvent.
        pagerPosition = getIntent().getIntExtra(KEY_PAGER_POSITION, -1);
        itemPosition = getIntent().getIntExtra(KEY_ITEM_POSITION, -1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitleName = findViewById(R.id.tv_title_name);
        RecyclerView rvDetailImages = findViewById(R.id.rv_detail_images);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvCurrentPrice = findViewById(R.id.tv_current_price);
        // Kept as a field because updateCollectStatus redraws it after each accepted favourite
        // change.
        ivCollect = findViewById(R.id.iv_collect);

        toolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        tvTitleName.setText("福利详情");
        tvName.setText(mProduct.getName());
        // The amount is truncated toward zero for display, so 1280.5 shows "1280".
        tvCurrentPrice.setText(String.valueOf(new BigDecimal(mProduct.getAmount()).intValue()));
        updateCollectStatus();

        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(mProduct.getImgs())) {
            // Same parsing as the photo viewer: the list is split on commas, entries are trimmed,
            // and blank entries are dropped.
            for (String img : mProduct.getImgs().split(",")) {
                if (!TextUtils.isEmpty(img.trim())) {
                    images.add(img.trim());
                }
            }
        }
        rvDetailImages.setLayoutManager(new LinearLayoutManager(this));
        rvDetailImages.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product_detail_image, images) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String img) {
                ImageUtils.loadImgByUrl((ImageView) holder.getView(R.id.iv_detail_image), img);
            }
        });

        // The activity listens for both views; onClick tells them apart by view id.
        ivCollect.setOnClickListener(this);
        findViewById(R.id.tv_exchange).setOnClickListener(this);
    }

    private void updateCollectStatus() {
        ivCollect.setImageResource(mProduct.isCollect() ? R.mipmap.ic_welfare_select : R.mipmap.ic_welfare_un_select);
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(this, R.raw.click);
        // The login check comes after the sound and the fast-click filter, and it guards both the
        // favourite and the exchange actions.
        if (!SpUser.checkLogin()) {
            LoginActivity.start(this);
            return;
        }
        if (view.getId() == R.id.iv_collect) {
            collect();
        } else if (view.getId() == R.id.tv_exchange) {
            exchange();
        }
    }

    /**
     * The local flag flips from the state at tap time once the server accepts the change.
     */
    private void collect() {
        final boolean collect = mProduct.isCollect();
        CollectCenterModel.getInstance().getCollectState(this, mProduct.getPid(), collect, data -> {
            mProduct.setCollect(!collect);
            updateCollectStatus();
            // The event carries the new state and the row position the list passed in.
            EventBusHelper.post(new CollectEvent(pagerPosition, itemPosition, !collect));
        });
    }

    /**
     * Coins first (the full amount), then activity, then the exchange tip leading to the form,
     * in the order of the welfare list.
     */
    private void exchange() {
        double score = ScoreManager.getInstance().getScore();
        // The whole price must be covered. For example, a score of 500 against an amount of 800
        // stops here. With ads on, the forecast dialog opens; otherwise a notice opens whose
        // callback does nothing.
        if (score < mProduct.getAmount()) {
            if (AdConfig.OPEN_AD) {
                DialogUtil.showForecastDialog(this, mProduct);
            } else {
                DialogUtil.showFreeDialog(this, "金币不足，赶紧赚金币", "知道了", data -> {
                });
            }
            return;
        }
        // The tip shows the shortfall: with 10 needed and 4 held it reads "还需要6活跃度".
        if (SpActive.getActive() < SpConfig.getNeedActive()) {
            DialogUtil.showGetActiveDialog(this, String.valueOf(mProduct.getPid()),
                    "活跃度不足哟～<br/>该稀有福利还需要" + (SpConfig.getNeedActive() - SpActive.getActive()) + "活跃度");
            return;
        }
        // Confirming opens the skin form or the goods form, depending on Constant.IS_SKIN, as a
        // type 1 catalogue exchange at the normal price with an empty session.
        DialogUtil.showExchangeTipDialog(this, -1, mProduct.getImg(), mProduct.getName(), String.valueOf(mProduct.getAmount()), data -> {
            if (Constant.IS_SKIN) {
                SkinExchangeInfoActivity.start(this, 1, mProduct, false, "");
            } else {
                EntityExchangeInfoActivity.start(this, 1, mProduct, false, "");
            }
        });
    }
}
