/*
 * Handles taps on child views inside WelfareAdapter rows, dispatching on the tapped view id. The
 * collect icon asks CollectCenterModel to change the product's collect state; in the callback, the
 * local flag is flipped and only that row is refreshed. The exchange button follows the same path
 * as a whole-item tap: products with images open ProductDetailActivity with pager and item
 * positions; others pass coin and activity gates before the exchange tip dialog, whose confirm
 * opens the skin or entity exchange screen. A repeat-click filter and a login check come first for
 * every child view.
 */
package com.pritania.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.ProductDetailActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.cache.config.SpConfig;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.welfare.CollectCenterModel;
import com.pritania.core.welfare.WelfareAdapter;
import com.pritania.entity.Product;
import com.pritania.login.LoginActivity;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.Callable;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.tt_event.TtEventEnum;
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.user.SpUser;

import java.util.List;

public class WelfareListenerItem implements OnItemChildClickListener {

    private Context mContext;

    /**
     * Returns the context given at construction; the collect request uses it.
     */
    public Context getmContext() {
        return mContext;
    }

    /**
     * The page index this listener belongs to, forwarded to the detail screen.
     */
    private int pagerPosition;

    public WelfareListenerItem(Context context, int pagerPosition) {
        mContext = context;
        this.pagerPosition = pagerPosition;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(mContext, R.raw.click);
        if (!SpUser.checkLogin()) {
            showLoginDialog();
            return;
        }
        final WelfareAdapter welfareAdapter = (WelfareAdapter) adapter;

        // pid and the collect flag are read from the adapter for every child click, before the
        // switch, using the tapped position.
        final int pid=((Product)welfareAdapter.getData().get(position)).getPid();
        // Captured once at tap time; the callback sets the opposite of this value, so a product
        // collected at the tap becomes uncollected.
        final Boolean collect=((Product)welfareAdapter.getData().get(position)).isCollect();
        switch (view.getId()) {
            case R.id.iv_collect:
                //收藏
                    CollectCenterModel.getInstance().getCollectState(
                            getmContext(),
                            pid,
                            collect,
                            new Callable() {
                        // Runs when CollectCenterModel calls back; the product is looked up again
                        // by position inside the callback.
                        @Override
                        public void call(Object data) {
                            ((Product)welfareAdapter.getData().get(position)).setCollect(!collect);
                            // Both collect events are reported only when the item goes from
                            // uncollected to collected, never when it is removed.
                            if (!collect) {
                                //收藏福利，采集
                                TtEventReportHelper.apiReport(mContext, TtEventEnum.CollectProduct);
                                TtEventReportHelper.apiReport(mContext, TtEventEnum.CollectProduct2);
                            }
                            // A header occupies adapter position 0, so data index 3 is row 4 when
                            // a header exists. Passing the icon id as payload lets the adapter
                            // rebind just that part.
                            if (welfareAdapter.getHeaderLayout() != null) {
                                welfareAdapter.notifyItemChanged(position + 1, R.id.iv_collect);
                            } else {
                                welfareAdapter.notifyItemChanged(position, R.id.iv_collect);
                            }
                        }
                    });
                break;
            case R.id.tv_exchange:
                // Only this branch checks for an empty list; the collect branch relies on the
                // reads made before the switch.
                List<Product> data = welfareAdapter.getData();
                if (data == null || data.size() == 0) {
                    return;
                }
                Product product = data.get(position);
                double score = ScoreManager.getInstance().getScore();

                // A product with an image list goes to its detail screen and skips the coin and
                // activity checks.
                if (!TextUtils.isEmpty(product.getImgs())){
                    Intent intent = new Intent(mContext, ProductDetailActivity.class)
                            .putExtra(ProductDetailActivity.KEY_PRODUCT,product)
                            .putExtra(ProductDetailActivity.KEY_PAGER_POSITION,pagerPosition)
                            .putExtra(ProductDetailActivity.KEY_ITEM_POSITION,position);
                    mContext.startActivity(intent);
                    return;
                }
                // The full amount is required; with ads on, a forecast dialog opens, otherwise a
                // notice with an empty callback.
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
                // The same statistics event is sent here and before the exchange dialog, so it
                // counts every tap that had enough coins, whether or not activity sufficed.
                if (SpActive.getActive() < SpConfig.getNeedActive()){
                    // 金币够了 活跃度不够加载
                    StatisticsHelper.onEvent(mContext,"coin_enough_click_exchange_btn");
                    // The shortfall shown is the needed activity minus the current activity, e.g.
                    // 50 needed with 30 held shows 20.
                    showActiveDialog(String.valueOf(product.getPid()), "活跃度不足哟～<br/>该稀有福利还需要" + (SpConfig.getNeedActive() - SpActive.getActive()) + "活跃度");
                    return;
                }
                StatisticsHelper.onEvent(mContext,"coin_enough_click_exchange_btn");

                showExchangeSkinDialog(product);

                break;
            default:
                break;
        }
    }

    private void showActiveDialog(String pid,String activeValue){
        DialogUtil.showGetActiveDialog((BaseActivity) mContext,pid,activeValue);
    }

    private void showExchangeSkinDialog(Product product) {
        // The amount is a double, so 100 is shown as "100.0"; confirming opens the exchange screen
        // with a false flag.
        DialogUtil.showExchangeTipDialog(mContext, -1, product.getImg(), product.getName(), String.valueOf(product.getAmount()), new CallBack() {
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
        // Only a null context returns here; any other context must be a BaseActivity or the cast
        // fails.
        if (activity == null) {
            return;
        }
        LoginActivity.start((BaseActivity) mContext);
    }

}
