/*
 * Handles taps on WelfareAdapter items inside a pager page and sends each tap down one of two
 * paths. A product with a non-empty image list opens ProductDetailActivity, carrying the product,
 * this listener's pager position and the tapped item position. Any other product goes through the
 * coin and activity gates. If both gates pass, the exchange tip dialog opens, and confirming it
 * starts the skin or entity exchange screen. A click-product analytics event is reported on every
 * tap that reaches a non-empty list, whichever path follows. The context must be a BaseActivity,
 * because dialogs and login cast it.
 */
package com.pritania.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.ProductDetailActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.cache.config.SpConfig;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.welfare.WelfareAdapter;
import com.pritania.entity.Product;
import com.pritania.login.LoginActivity;
import com.pritania.plugs.CallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.tt_event.TtEventEnum;
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.user.SpUser;

import java.util.List;

public class WelfareListener implements OnItemClickListener {

    private Context mContext;
    /**
     * The page index this listener was built for, passed to the detail screen with the item
     * position.
     */
    private int pagerPosition;

    public WelfareListener(Context context, int pagerPosition) {
        mContext = context;
        this.pagerPosition = pagerPosition;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(mContext, R.raw.click);
        if (!SpUser.checkLogin()) {
            showLoginDialog();
            return;
        }
        WelfareAdapter mAdapter = (WelfareAdapter) adapter;

        List<Product> data = mAdapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        // Reported before the branch, so taps that go to the detail screen are counted as well.
        TtEventReportHelper.apiReport(mContext, TtEventEnum.ClickProduct);
        Product product = data.get(position);
        double score = ScoreManager.getInstance().getScore();

        // The detail path returns before the coin and activity checks, so no balance is needed to
        // open it.
        if (!TextUtils.isEmpty(product.getImgs())){
            Intent intent = new Intent(mContext, ProductDetailActivity.class)
                    .putExtra(ProductDetailActivity.KEY_PRODUCT,product)
                    .putExtra(ProductDetailActivity.KEY_PAGER_POSITION,pagerPosition)
                    .putExtra(ProductDetailActivity.KEY_ITEM_POSITION,position);
            mContext.startActivity(intent);
            return;
        }

        // Compares against the full amount: a score of 99.5 with an amount of 100 stops here.
        if (score < product.getAmount()) {
            if (AdConfig.OPEN_AD) {
                DialogUtil.showForecastDialog((BaseActivity) mContext, product);
            } else {
                DialogUtil.showFreeDialog((BaseActivity) mContext, "金币不足，赶紧赚金币", "知道了", new CallBack() {
                    @Override
                    public void call(Object data) {

                    }
                });
            }
            return;
        }
        // The shortfall shown is the required activity minus the current activity, e.g. 50 needed
        // with 30 held shows 20.
        if (SpActive.getActive() < SpConfig.getNeedActive()){
            showActiveDialog(String.valueOf(product.getPid()), "活跃度不足哟～<br/>该稀有福利还需要" + (SpConfig.getNeedActive() - SpActive.getActive()) + "活跃度");
            return;
        }
        showExchangeSkinDialog(product);

    }

    private void showActiveDialog(String pid,String activeValue){
        DialogUtil.showGetActiveDialog((BaseActivity) mContext,pid,activeValue);
    }
    private void showExchangeSkinDialog(Product product) {
        // The text is the double amount joined with a suffix, so 100 gives "100.0 兑换".
        DialogUtil.showExchangeTipDialog(mContext, -1, product.getImg(), product.getName(), product.getAmount() + " 兑换", new CallBack() {
            @Override
            public void call(Object data) {
                if (Constant.IS_SKIN) {
                    SkinExchangeInfoActivity.start(mContext, 1, product, false, "");
                } else {
                    EntityExchangeInfoActivity.start(mContext, 1, product, false, "");
                }
            }
        });
    }

    private void showLoginDialog() {
        BaseActivity activity = (BaseActivity) mContext;
        // Only a null context stops here; a non-BaseActivity context would fail at the cast above.
        if (activity == null) {
            return;
        }
        LoginActivity.start((BaseActivity) mContext);
    }

}
