/*
 * Lets the user change the payout platform code and account for a voucher order. initLayout loads
 * the order by the id given through start(), filling in its number, account and platform label,
 * and shows a small banner when ads are enabled. The platform row opens a selection dialog that
 * updates both the label and type. Confirm checks that the order loaded and that an account is
 * filled in. It then plays a reward video, and in onReward it sends id, type and account,
 * finishing on success. Touch dispatch hides the soft keyboard when a press lands outside the
 * focused input.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.dialog.SelectMoneyGetDialog;
import com.pritania.entity.FragmentOrderBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;

/**
 * <pre>
 *     desc   : 点券信息修改
 * </pre>
 */

public class ModifyMoneyOrderInfoActivity extends BaseActivity {

    /**
     * Private key, so callers go through start(); a missing extra reads as 0.
     */
    private static final String MONEY_ID = "money_id";

    // 1-QQ   2-微信  3-支付宝
    private int type = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.et_exchange_info_user_account)
    EditText etAccount;
    @BindView(R.id.tv_exchange_info_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_info_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_info_goods_name)
    TextView tvName;
    @BindView(R.id.iv_info_goods_icon)
    ImageView ivGoodsIcon;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    /**
     * Null until the load succeeds; a failed load is ignored, and confirming is then refused
     * by checkDetail().
     */
    private FragmentOrderBean moneyOrderBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_money_order_info;
    }

    @Override
    protected void initLayout() {
        // When the extra is missing, 0 is passed to the load as it is.
        int moneyId = getIntent().getIntExtra(MONEY_ID, 0);
        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        initView(moneyId);
        // The banner goes into mFlAd only when AdConfig has ads switched on; otherwise the frame
        // stays as inflated.
        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showBannerAd(this, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
        }
    }

    private void initView(int moneyId) {
        // The goods name is a fixed label here and is not taken from the loaded order.
        tvName.setText("60点券");
        mTvTitleName.setText("信息修改");
        ExchangeModel.getInstance().getFragmentOrderData(this, moneyId, new CommonCallBack<FragmentOrderBean>() {
            @Override
            public void onCallBack(FragmentOrderBean bean) {
                // A null reply, like onError, changes nothing: moneyOrderBean stays null and
                // checkDetail then refuses to confirm.
                if (null != bean) {
                    moneyOrderBean = bean;
                    tvOrderNum.setText("订单号：" + bean.getNum());
                    // type takes the server's code, so confirming without touching the platform
                    // sends the same code back.
                    type = bean.getType();
                    if (!TextUtils.isEmpty(bean.getAccount())) {
                        etAccount.setText(bean.getAccount());
                    }
                    // Any code other than 1 or 2, for example 0 or 4, is labelled as Alipay while
                    // type keeps that raw code.
                    if (type == 1) {
                        tvPlatform.setText("QQ");
                    } else if (type == 2) {
                        tvPlatform.setText("微信");
                    } else {
                        tvPlatform.setText("支付宝");
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Two checks in order: the order must have loaded, then the account must be non-empty.
     * TextUtils.isEmpty only checks length, so whitespace alone passes.
     */
    private boolean checkDetail() {
        if (moneyOrderBean == null) {
            ToastUtil.show("订单信息加载失败");
            return false;
        }
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show("请输入账号信息");
            return false;
        }
        return true;
    }

    @OnClick({R.id.rl_exchange_info_confirm, R.id.cl_info_platform})
    @Override
    public void onClick(View view) {
        // Taps that FastClickUtil reports as too fast for this view id are dropped before the
        // click sound.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(this, R.raw.click);
        switch (view.getId()) {
            case R.id.rl_exchange_info_confirm:
                if (checkDetail()) {
                    MediaPlayerUtil.showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            // Account text and type are read when the reward arrives, not at tap
                            // time, so changes made while the ad plays are the ones sent.
                            ExchangeModel.getInstance().updateFragmentOrder(ModifyMoneyOrderInfoActivity.this, moneyOrderBean.getId(),
                                    String.valueOf(type), etAccount.getText().toString(), new NormalCallBack() {
                                        @Override
                                        public void onCall() {
                                            ToastUtil.show("修改成功");
                                            finish();
                                        }

                                        @Override
                                        public void onError(String errorMessage) {
                                            ToastUtil.show(errorMessage);
                                        }
                                    });
                        }
                    });
                }
                break;
            case R.id.cl_info_platform:
                // The current label is passed to the dialog; the chosen text sets the label first
                // and is then mapped back to type.
                DialogUtil.showSelectMoneyGetDialog(this, tvPlatform.getText().toString(), new SelectMoneyGetDialog.OnSelectListener() {
                    @Override
                    public void onClick(String selectContent) {
                        tvPlatform.setText(selectContent);
                        // Cases must match the dialog's texts exactly; any other string changes
                        // the label but leaves type as it was.
                        switch (selectContent) {
                            case "QQ":
                                ModifyMoneyOrderInfoActivity.this.type = 1;
                                break;
                            case "微信":
                                ModifyMoneyOrderInfoActivity.this.type = 2;
                                break;
                            case "支付宝":
                                ModifyMoneyOrderInfoActivity.this.type = 3;
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Only ACTION_DOWN runs the keyboard check before normal dispatch; other actions go straight
     * to the window's views and fall back to onTouchEvent when none of them consumes the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns true only for an
                    // EditText; flag 0 asks for no special hide behaviour.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    //判断用户触摸的点是否落在了当前控件上
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // A null focus, or focus on something other than an EditText, never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0]; //得到控件距离屏幕左边界距离
            int top = leftTop[1]; //得到距离屏幕上面的高度，此处不用获取状态栏高度
            int bottom = top + v.getHeight(); //得到底部
            // Example: an input at left 100 and top 200, 300 wide and 50 high, spans x 100 to 400
            // and y 200 to 250. A press at (150, 220) keeps the keyboard, one at (150, 300) hides
            // it, and a press exactly on an edge counts as outside because the comparisons are
            // strict.
            int right = left + v.getWidth();//得到右边
            //如果手指点击的位置位于输入框上面，则不进行隐藏，反之隐藏软键盘
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * The only shown way to supply the order id, since MONEY_ID is private.
     */
    public static void start(Context context, int moneyId) {
        context.startActivity(new Intent(context, ModifyMoneyOrderInfoActivity.class)
                .putExtra(MONEY_ID, moneyId));
    }

}
