/*
 * Handles taps on SearchAdapter result items with the same gate chain as the other welfare
 * listeners: a repeat-click filter, a login check, a coin check and an activity-level check. Here
 * the coin check requires the full product amount. When every gate passes, the exchange tip dialog
 * shows that amount, and its confirm callback opens the skin or entity exchange screen with a
 * false flag. The context must be a BaseActivity for the dialog and login calls.
 */
package com.pritania.listener;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.cache.config.SpConfig;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.search.adapter.SearchAdapter;
import com.pritania.entity.Product;
import com.pritania.login.LoginActivity;
import com.pritania.plugs.CallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.user.SpUser;

import java.util.List;

public class SearchWelfareListener implements OnItemClickListener {

    private Context mContext;

    public SearchWelfareListener(Context context) {
        mContext = context;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A click that isFastClick flags for this view id is dropped before the sound or any check
        // runs.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(mContext, R.raw.click);
        if (!SpUser.checkLogin()) {
            showLoginDialog();
            return;
        }
        SearchAdapter searchAdapter = (SearchAdapter) adapter;
        List<Product> data = searchAdapter.getData();
        // An empty or null list ends the click, so position is only read from a list that holds
        // items.
        if (data == null || data.size() == 0) {
            return;
        }
        Product product = data.get(position);
        double score = ScoreManager.getInstance().getScore();
        double amount = product.getAmount();
        // Unlike the new-user listener, there is no 60% discount: an amount of 100 needs a score
        // of at least 100.
        if (score < amount) {
            // With ads on, the forecast dialog receives the product; otherwise a plain notice
            // opens whose callback does nothing.
            if (AdConfig.OPEN_AD) {
                DialogUtil.showForecastDialog((BaseActivity) mContext, product);
            } else {
                DialogUtil.showFreeDialog((BaseActivity) mContext, "金币不足，赶紧赚金币吧", "知道了", new CallBack() {
                    @Override
                    public void call(Object data) {

                    }
                });
            }
            return;
        }
        // Activity is only checked once coins suffice, so a user short of both sees just the coin
        // dialog.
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
        // String.valueOf on the double amount shows 100 as "100.0".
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
        if (activity == null) {
            return;
        }
        LoginActivity.start((BaseActivity) mContext);
    }

}
