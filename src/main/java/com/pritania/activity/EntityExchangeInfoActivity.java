/*
 * Reads type, product, newUser and sessionNum from the extras set by start(), makes an order
 * number and fills in the product area. onResume reloads the default address each time the screen
 * returns. The confirm button checks the address and the agreement before exchange posts the order
 * behind a loading dialog. On success the stored and shown coin total is updated, listeners are
 * told through EventBus, type-specific state is recorded, and a success dialog closes the screen.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.cache.ranking.SpRanking;
import com.pritania.cache.token.SpToken;
import com.pritania.common.SignInManager;
import com.pritania.config.Constant;
import com.pritania.core.exchange.NewExchangeActivity;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.ExchangeBean;
import com.pritania.entity.Product;
import com.pritania.entity.UserAddressBean;
import com.pritania.event.CoinChangeEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.ExchangeSuccessCallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.OrderUtils;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 信息确认 of physical goods (builds without Constant.IS_SKIN): the goods go to the user's default
 * address, set on the address web page; the user may add a remark, agrees to the rules, and the
 * exchange is submitted as an order. type, newUser and sessionNum mean what they mean for
 * SkinExchangeInfoActivity.
 */
public class EntityExchangeInfoActivity extends BaseActivity {

    /**
     * These keys are private, so start() is the only way to pass the extras that initLayout reads.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_PRODUCT = "key_product";
    private static final String KEY_NEW_USER = "key_new_user";
    private static final String KEY_SESSION_NUM = "key_session_num";

    /**
     * Sent unchanged with the request; the values 3 and 6 also trigger extra record-keeping on
     * success.
     */
    private int type;
    /**
     * A Serializable extra that must be present, because initLayout reads its name and image
     * straight away.
     */
    private Product product;
    private boolean newUser;
    /**
     * Used only when type is 6, where it is saved with SpRanking.savePrize on success.
     */
    private String sessionNum;
    /**
     * Made once per screen, so every submit from this screen carries the same order number.
     */
    private String order;
    /**
     * Stays null until the default address answers; the exchange needs an address.
     */
    private UserAddressBean mUserAddressBean;

    private TextView tvAddress;
    private TextView tvTel;
    private TextView tvNoData;
    private EditText etUserTip;
    private CheckBox cbAgree;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_entity_exchange_info;
    }

    @Override
    protected void initLayout() {
        // A missing type defaults to 1.
        type = getIntent().getIntExtra(KEY_TYPE, 1);
        product = (Product) getIntent().getSerializableExtra(KEY_PRODUCT);
        newUser = getIntent().getBooleanExtra(KEY_NEW_USER, false);
        sessionNum = getIntent().getStringExtra(KEY_SESSION_NUM);
        // The same value is shown on screen and sent as num, so the user sees the number the
        // server gets.
        order = OrderUtils.getCode(10);
        // Made once and reused for every submit; both callbacks in exchange cancel it.
        mLoadingDialog = new LoadingDialog(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitleName = findViewById(R.id.tv_title_name);
        ImageView ivGood = findViewById(R.id.iv_good);
        TextView tvGoodsName = findViewById(R.id.tv_info_goods_name);
        TextView tvOrderNum = findViewById(R.id.tv_info_order_num);
        tvAddress = findViewById(R.id.tv_info_location_str);
        tvTel = findViewById(R.id.tv_info_location_tel);
        tvNoData = findViewById(R.id.tv_info_location_no_data);
        etUserTip = findViewById(R.id.et_user_tip);
        cbAgree = findViewById(R.id.cb_info_agree);

        // The toolbar's back only finishes the screen; no order is sent.
        toolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        tvTitleName.setText("信息确认");
        tvGoodsName.setText(product.getName());
        ImageUtils.loadCornersImage(ivGood, product.getImg(), 8);
        tvOrderNum.setText("订单号：" + order);
        // All three areas share this screen's onClick, which tells them apart by view id.
        findViewById(R.id.rl_info_location).setOnClickListener(this);
        findViewById(R.id.rl_exchange_info_confirm).setOnClickListener(this);
        findViewById(R.id.tv_exchange_rule).setOnClickListener(this);
    }

    /**
     * Runs on every resume, so an address set on the web page shows on return.
     */
    @Override
    protected void onResume() {
        // onResume also follows initLayout on the first start, so this one call covers both the
        // first load and returning from the address page.
        getDefaultAddress();
        super.onResume();
    }

    private void getDefaultAddress() {
        ExchangeModel.getInstance().getUserDefaultAddress(this, new CommonCallBack<UserAddressBean>() {
            @Override
            public void onCallBack(UserAddressBean bean) {
                // Stored even when null, so an empty answer keeps confirm blocked until a later
                // resume finds an address.
                mUserAddressBean = bean;
                // Only a bean with an inner address counts; otherwise the no-address text replaces
                // both address lines.
                if (bean != null && bean.getUserAddress() != null) {
                    tvAddress.setVisibility(View.VISIBLE);
                    tvTel.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    tvAddress.setText(bean.getUserAddress().getAddress());
                    // Name and phone share one line, separated by a single space.
                    tvTel.setText(String.format("%s %s", bean.getUserAddress().getName(),
                            bean.getUserAddress().getTelephone()));
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    tvAddress.setVisibility(View.GONE);
                    tvTel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // When FastClickUtil reports a fast click for this id, the click is ignored completely,
        // sound included.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(this, R.raw.click);
        if (view.getId() == R.id.rl_info_location) {
            // The address editor is a web page that gets the session token in its URL fragment.
            startActivity(new Intent(this, H5Activity.class)
                    .putExtra(H5Activity.KEY_URL,
                            "https://www.app-host.example/static/html/address/index.html#/?token=" + SpToken.getToken()));
        } else if (view.getId() == R.id.tv_exchange_rule) {
            // The rules page opens in the same web screen as the address editor, but without the
            // token.
            startActivity(new Intent(this, H5Activity.class)
                    .putExtra(H5Activity.KEY_URL, Constant.URL_GET_REWARD_RULE));
        } else if (view.getId() == R.id.rl_exchange_info_confirm) {
            // The address is checked before the agreement, so a user with no address is told about
            // that first, even if the box is unchecked.
            if (mUserAddressBean == null || mUserAddressBean.getUserAddress() == null) {
                ToastUtil.show("请先设置默认地址");
                return;
            }
            if (!cbAgree.isChecked()) {
                ToastUtil.show("请先阅读并同意《兑换规则》");
                return;
            }
            exchange();
        }
    }

    /**
     * POST user_exchange/toNewWelfareExchange with the product, the order number, the prize type,
     * the new-user flag, the remark and the default address; the reply holds the order id and the
     * coin total after the exchange.
     */
    private void exchange() {
        // Every value is sent as a string: type as its decimal text, and newUser as 1 or 0.
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", String.valueOf(product.getPid()));
        params.put("type", String.valueOf(type));
        params.put("newUser", newUser ? "1" : "0");
        params.put("num", order);
        // The receiver's name, phone and address come from the bean as it stands at submit time,
        // which is the last one loaded by onResume.
        params.put("truename", mUserAddressBean.getUserAddress().getName());
        params.put("phone", mUserAddressBean.getUserAddress().getTelephone());
        params.put("address", mUserAddressBean.getUserAddress().getAddress());
        params.put("remarks", etUserTip.getText().toString());
        // Shown before the request and cancelled first thing in both callbacks.
        mLoadingDialog.show();
        MyHttpUtil.postWithToken(HttpAPI.URL_TO_EXCHANGE_ENTITY_GOODS, params).execute(new ClassCallBack<Result<ExchangeBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mLoadingDialog.cancel();
                ToastUtil.show("阿哦，网络丢失了~");
            }

            @Override
            public void onResponse(Result<ExchangeBean> response, int id) {
                mLoadingDialog.cancel();
                // Success needs resultCode 1 and a body. Otherwise the server's message is shown
                // when it is not empty, and a generic coins-and-activity message when it is.
                if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                    onExchangeSuccess(response.getResultBody());
                } else if (response != null && response.getResultMsg() != null && !response.getResultMsg().isEmpty()) {
                    ToastUtil.show(response.getResultMsg());
                } else {
                    ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
                }
            }
        });
    }

    private void onExchangeSuccess(ExchangeBean bean) {
        // The coin total from the server replaces the stored one; the price is not subtracted
        // locally.
        SpScore.saveScore(bean.getIntegral());
        MyApplication.updateScore();
        EventBusHelper.post(new CoinChangeEvent());
        // Type 3 sets the sign-in status through setStatusReceive7Days(2), and type 6 saves
        // sessionNum with SpRanking; other types record nothing extra.
        if (type == 3) {
            SignInManager.getInstance().setStatusReceive7Days(2);
        } else if (type == 6) {
            SpRanking.savePrize(sessionNum);
        }
        StatisticsHelper.onEvent(this, "enter_exchange_success_dialog");
        // Both buttons finish this screen; 前往查看 first opens NewExchangeActivity.
        DialogUtil.showExchangeSuccessDialog(this, product.getImg(), "兑换成功", "前往查看", new ExchangeSuccessCallBack() {
            @Override
            public void call() {
                startActivity(new Intent(EntityExchangeInfoActivity.this, NewExchangeActivity.class));
                finish();
            }

            @Override
            public void onClose() {
                finish();
            }
        });
    }

    /**
     * The entry point that sets all four extras; sessionNum matters only when type is 6.
     */
    public static void start(Context context, int type, Product product, boolean newUser, String sessionNum) {
        context.startActivity(new Intent(context, EntityExchangeInfoActivity.class)
                .putExtra(KEY_TYPE, type)
                .putExtra(KEY_PRODUCT, product)
                .putExtra(KEY_NEW_USER, newUser)
                .putExtra(KEY_SESSION_NUM, sessionNum));
    }
}
