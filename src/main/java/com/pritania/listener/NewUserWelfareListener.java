/*
 * Handles taps on NewUserWelfareAdapter items by running a chain of gates: a repeat-click filter,
 * a login check, a coin check against 60% of the product amount, and an activity-level check. Each
 * failed gate shows its own dialog or screen and ends the click. Only when all gates pass does the
 * exchange tip dialog open; its confirm callback starts the skin or entity exchange screen, chosen
 * by Constant.IS_SKIN. The stored context must be a BaseActivity, because the dialog helpers and
 * the login screen cast it.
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
import com.pritania.adapter.NewUserWelfareAdapter;
import com.pritania.cache.config.SpConfig;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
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

public class NewUserWelfareListener implements OnItemClickListener {

    private Context mContext;

    public NewUserWelfareListener(Context context) {
        mContext = context;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(mContext, R.raw.click);
        // Login is checked before the list is read, so a logged-out user is sent to the login
        // screen whichever item was tapped.
        if (!SpUser.checkLogin()) {
            showLoginDialog();
            return;
        }
        NewUserWelfareAdapter newUserWelfareAdapter = (NewUserWelfareAdapter) adapter;
        List<Product> data = newUserWelfareAdapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        Product product = data.get(position);
        double score = ScoreManager.getInstance().getScore();
        double amount = product.getAmount();
        // Only 60% of the amount is required here. For an amount of 100, a score of 59 stops at a
        // dialog, while a score of 60 goes on.
        if (score < amount * 0.6) {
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
        if (SpActive.getActive() < SpConfig.getNeedActive()){
            // The message shows the shortfall: needing 50 with 30 shows 20.
            showActiveDialog(String.valueOf(product.getPid()), "活跃度不足哟～<br/>该稀有福利还需要" + (SpConfig.getNeedActive() - SpActive.getActive()) + "活跃度");
            return;
        }
        showExchangeSkinDialog(product);

    }

    private void showActiveDialog(String pid,String activeValue){
        DialogUtil.showGetActiveDialog((BaseActivity) mContext,pid,activeValue);
    }


    private void showExchangeSkinDialog(Product product) {
        // The price text is the floored 60% figure as a double string, so an amount of 105 shows
        // "63.0". Both screens get true here, where the other welfare listeners pass false.
        DialogUtil.showExchangeTipDialog(mContext, -1, product.getImg(), product.getName(), String.valueOf(Math.floor(product.getAmount() * 0.6)), new CallBack() {
            @Override
            public void call(Object data) {
                if (Constant.IS_SKIN) {
                    SkinExchangeInfoActivity.start(mContext, 1, product, true, "");
                } else {
                    EntityExchangeInfoActivity.start(mContext, 1, product, true, "");
                }
            }
        });
    }

    private void showLoginDialog() {
        BaseActivity activity = (BaseActivity) mContext;
        // Casting null yields null, so this check only stops a null context; a context that is not
        // a BaseActivity fails at the cast instead.
        if (activity == null) {
            return;
        }
        LoginActivity.start((BaseActivity) mContext);
    }

}
