package com.pritania.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pritania.BaseActivity;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.ProductDetailActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.cache.config.SpConfig;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.entity.Product;
import com.pritania.login.LoginActivity;
import com.pritania.model.ActiveModel;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.user.SpUser;

public class SelectSkinUtil {
    private Context mContext;

    private SelectSkinUtil() {

    }

    public static SelectSkinUtil getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static SelectSkinUtil instance = new SelectSkinUtil();
    }

    public void getCoin(Context context, Product mProduct) {
        this.mContext = context;
        if (mProduct == null) {
            return;
        }
        if (!SpUser.checkLogin()) {    //判断登录
            if ((BaseActivity) mContext == null) return;
            LoginActivity.start(mContext);
        } else {
            double coin = ScoreManager.getInstance().getScore();

            if (!TextUtils.isEmpty(mProduct.getImgs())) {
                mContext.startActivity(new Intent(mContext, ProductDetailActivity.class)
                        .putExtra(ProductDetailActivity.KEY_PRODUCT,mProduct)
                        .putExtra(ProductDetailActivity.KEY_PAGER_POSITION,0)
                        .putExtra(ProductDetailActivity.KEY_ITEM_POSITION,0));
            } else if (coin < mProduct.getAmount()) { //判断积分
                //积分不足,展示积分弹框
                if (AdConfig.OPEN_AD) {
                    DialogUtil.showGetScoreDialog((BaseActivity) mContext, "金币不足，赶紧看广告赚金币", String.valueOf(mProduct.getPid()));
                } else {
                    DialogUtil.showFreeDialog((BaseActivity) mContext, "金币不足，赶紧赚金币", "知道了", dialog -> {
                    });
                }
            } else if (SpActive.getActive() < SpConfig.getNeedActive()) {
                showActiveDialog(String.valueOf(mProduct.getPid()),
                        "活跃度不足哟～<br/>该稀有福利还需要" + (SpConfig.getNeedActive() - SpActive.getActive()) + "活跃度");
            } else {
                showExchangeSkinDialog(mProduct);
            }
        }
    }

    /**
     * 活跃度不足弹框
     */
    private void showActiveDialog(String pid, String content) {
        DialogUtil.showGetActiveDialog((BaseActivity) mContext, pid, content);

    }

    /**
     * 获取活跃度
     */
    private void getActive() {
        MediaPlayerUtil.showRewardVideoAd((Activity) mContext, new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                ActiveModel.getInstance().addActiveCheckLogin(mContext, ActiveModel.TYPE_SCORE_WELFARE_VIDEO, 1, true,bean -> {
                    DialogUtil.showActiveLoopDialog(mContext, 1);}
                );
            }
        });
    }

    /**
     * 展示兑换皮肤弹框
     */
    private void showExchangeSkinDialog(Product mProduct) {
        DialogUtil.showExchangeTipDialog(mContext, -1, mProduct.getImg(),
                mProduct.getName(), String.valueOf(mProduct.getAmount()), o -> {
            if (Constant.IS_SKIN) {
                SkinExchangeInfoActivity.start(mContext, 1, mProduct, false,"");
            } else {
                EntityExchangeInfoActivity.start(mContext, 1, mProduct, false,"");
            }
        });
    }
}
