/*
 * Collects the payout platform and account for the 60点券 claim and submits it through
 * ExchangeModel. The claim carries the source, the platform type, the account and an order number
 * made on this screen. The platform row opens a chooser that sets both the shown name and the
 * numeric type. The confirm row checks that the account is not empty, shows a loading dialog and
 * submits. On success a source of 0 marks the day-6 reward as taken, and the success dialog then
 * closes the screen whichever button is used; a failure only shows a toast.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.common.SignInManager;
import com.pritania.core.exchange.NewExchangeActivity;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.ExchangeBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.ExchangeSuccessCallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.OrderUtils;
import com.sw.basiclib.advertisement.config.AdConfig;

/**
 * 信息确认 of the 60点券 reward: the user picks where the vouchers are paid (QQ, 微信 or 支付宝),
 * enters the account, and the claim is submitted as an order. The source is 0 for the day-6
 * sign-in reward and 1 for the last cell of the free car board.
 */
public class MoneyExchangeInfoActivity extends BaseActivity {

    /**
     * Intent extra that holds the source; start(Context) leaves it at the default 0.
     */
    private static final String KEY_SOURCE = "key_source";

    // 1-QQ   2-微信  3-支付宝
    private int type = 1;
    /**
     * Read once in initLayout. It decides whether a success also updates the sign-in state.
     */
    private int source;
    /**
     * Made once per screen, so every submit from this screen carries the same order number.
     */
    private String order;

    private EditText etAccount;
    private TextView tvPlatform;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_money_exchange_info;
    }

    @Override
    protected void initLayout() {
        // A missing extra gives 0, the day-6 sign-in source.
        source = getIntent().getIntExtra(KEY_SOURCE, 0);
        // Also shown as 订单号 below; a fresh one is made each time the screen opens.
        order = OrderUtils.getCode(10);
        mLoadingDialog = new LoadingDialog(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitleName = findViewById(R.id.tv_title_name);
        TextView tvName = findViewById(R.id.tv_info_goods_name);
        TextView tvOrderNum = findViewById(R.id.tv_info_order_num);
        ImageView ivGoodsIcon = findViewById(R.id.iv_info_goods_icon);
        FrameLayout flAd = findViewById(R.id.fl_ad);
        etAccount = findViewById(R.id.et_exchange_info_user_account);
        tvPlatform = findViewById(R.id.tv_exchange_info_platform);

        toolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        tvTitleName.setText("信息确认");
        tvName.setText("60点券");
        ImageUtils.loadImg(ivGoodsIcon, R.mipmap.ic_sign_in_money);
        tvOrderNum.setText("订单号：" + order);
        // Matches the initial type of 1, so a claim sent without opening the chooser goes out as
        // QQ.
        tvPlatform.setText("QQ");
        // Both rows route to onClick below, which tells them apart by view id.
        findViewById(R.id.rl_exchange_info_confirm).setOnClickListener(this);
        findViewById(R.id.cl_info_platform).setOnClickListener(this);
        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showBannerAd(this, flAd, AdManage.BANNER_SMALL_HEIGHT, null);
        }
    }

    @Override
    public void onClick(View view) {
        // A click that isFastClick reports for the same view id is dropped before the click sound
        // plays.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(this, R.raw.click);
        if (view.getId() == R.id.rl_exchange_info_confirm) {
            // Only emptiness is checked, as on the edit screen.
            if (TextUtils.isEmpty(etAccount.getText())) {
                ToastUtil.show("请输入账号信息");
                return;
            }
            exchange();
        } else if (view.getId() == R.id.cl_info_platform) {
            // The current platform name is passed in so the chooser can start from it. The choice
            // updates the label and maps the name to 1, 2 or 3.
            DialogUtil.showSelectMoneyGetDialog(this, tvPlatform.getText().toString(), selectContent -> {
                tvPlatform.setText(selectContent);
                switch (selectContent) {
                    case "QQ":
                        type = 1;
                        break;
                    case "微信":
                        type = 2;
                        break;
                    case "支付宝":
                        type = 3;
                        break;
                    default:
                        break;
                }
            });
        }
    }

    private void exchange() {
        mLoadingDialog.show();
        // type is sent as text, for example "3" for 支付宝; the account is sent untrimmed, exactly as
        // typed.
        ExchangeModel.getInstance().exchangeOtherSixtyMoney(this, source, String.valueOf(type),
                etAccount.getText().toString(), order, new CommonCallBack<ExchangeBean>() {
                    @Override
                    public void onCallBack(ExchangeBean bean) {
                        // The loading dialog is cancelled on every path, including a null bean.
                        mLoadingDialog.cancel();
                        // A null bean is the failure case, and the sign-in state stays as it was.
                        if (bean == null) {
                            ToastUtil.show("兑换失败，请稍后重试");
                            return;
                        }
                        if (source == 0) {
                            // The day-6 vouchers are taken: the sign-in dialog now shows "已领点券".
                            SignInManager.getInstance().setStatusReceive6Days(2);
                        }
                        showSuccessDialog();
                    }

                    @Override
                    public void onError() {
                        mLoadingDialog.cancel();
                        ToastUtil.show("阿哦，网络丢失了~");
                    }
                });
    }

    private void showSuccessDialog() {
        StatisticsHelper.onEvent(this, "enter_exchange_success_dialog");
        // "money" makes the dialog show the voucher icon.
        DialogUtil.showExchangeSuccessDialog(this, "money", "兑换成功", "前往查看", new ExchangeSuccessCallBack() {
            @Override
            public void call() {
                // Both buttons finish the screen, so the same order number cannot be submitted
                // twice from it.
                startActivity(new Intent(MoneyExchangeInfoActivity.this, NewExchangeActivity.class));
                finish();
            }

            @Override
            public void onClose() {
                finish();
            }
        });
    }

    public static void start(Context context) {
        start(context, 0);
    }

    /**
     * The source travels as KEY_SOURCE and is read back in initLayout.
     */
    public static void start(Context context, int source) {
        context.startActivity(new Intent(context, MoneyExchangeInfoActivity.class).putExtra(KEY_SOURCE, source));
    }
}
