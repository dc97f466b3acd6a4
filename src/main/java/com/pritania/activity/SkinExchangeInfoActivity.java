/*
 * initLayout reads the four extras, creates the order number and the loading dialog, and shows the
 * product and the order. It then wires the radio sounds and requests the game config; the reply
 * shows or hides the area and platform rows and stores myListDTO. A confirm goes from onClick to
 * checkDetail and then to exchange, which picks one of three ExchangeModel calls. Every reply ends
 * in onExchangeResult or onExchangeError, and both close the loading dialog. On success,
 * onExchangeResult saves the new coin total, posts CoinChangeEvent, records type 3 and type 6
 * claims and shows the success dialog.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.ranking.SpRanking;
import com.pritania.common.SignInManager;
import com.pritania.config.Constant;
import com.pritania.core.exchange.NewExchangeActivity;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.ExchangeBean;
import com.pritania.entity.GameConfigBean;
import com.pritania.entity.Product;
import com.pritania.event.CoinChangeEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.CommonCallBackErrorMsg;
import com.pritania.plugs.ExchangeSuccessCallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.OrderUtils;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.score.SpScore;

/**
 * 信息确认: the skin exchange form. The user enters the game account, login type, phone platform,
 * contact and (when the game has them) the server area, agrees to the rules, and the exchange is
 * submitted as an order.
 *
 * <p>type tells where the prize comes from: 1 a catalogue product bought with coins (at the
 * new-user price when newUser), 3 the day-7 sign-in skin, 5 the critical-hit prize, 6 the 20-floor
 * ranking prize of session sessionNum, 8 a flash-sale prize (sessionNum is its draw record id).
 */
public class SkinExchangeInfoActivity extends BaseActivity {

    /**
     * The keys are private, so callers build the intent through start.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_PRODUCT = "key_product";
    private static final String KEY_NEW_USER = "key_new_user";
    private static final String KEY_SESSION_NUM = "key_session_num";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_info_game_type)
    TextView tvExchangeInfoGame;//游戏类型
    @BindView(R.id.rl_info_phone_platform)
    RelativeLayout rlInfoPhonePlatform;//手机类型
    @BindView(R.id.tv_info_goods_name)
    TextView tvGoodsName;//商品名称
    @BindView(R.id.iv_info_goods_icon)
    ImageView ivIcon;//商品图片
    @BindView(R.id.tv_info_order_num)
    TextView tvOrderNum;//订单号
    @BindView(R.id.cb_info_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_exchange_info_confirm)
    TextView tvConfirm;

    @BindView(R.id.rg_phone_platform)
    RadioGroup rgPhonePlatform;//手机平台
    @BindView(R.id.rb_phone_platform_ios)
    RadioButton rbPhonePlatformIOS;
    @BindView(R.id.rb_phone_platform_android)
    RadioButton rbPhonePlatformAndroid;

    @BindView(R.id.rg_phone_login_type)
    RadioGroup rgPhoneLoginType;//登录类型
    @BindView(R.id.rb_phone_login_type_qq)
    RadioButton rbPhoneLoginTypeQQ;
    @BindView(R.id.rb_phone_login_type_weixin)
    RadioButton rbPhoneLoginTypeWeixin;
    @BindView(R.id.et_exchange_info_user_account)
    EditText etAccount;//游戏id/昵称

    @BindView(R.id.rg_contact_type)
    RadioGroup rgContactType;//联系方式类型
    @BindView(R.id.et_exchange_info_user_contact)
    EditText etContact;//联系方式

    @BindView(R.id.tv_exchange_info_user_area_title)
    TextView tvExchangeInfoUserAreaTitle;//请选择游戏服务区
    @BindView(R.id.et_exchange_info_user_area)
    EditText etArea;//游戏服务区
    @BindView(R.id.et_exchange_info_user_remark)
    EditText etRemark;//游戏备注
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    /**
     * Defaults to 1, a catalogue product, when the extra is missing.
     */
    private int type;
    private Product product;
    private boolean newUser;
    private String sessionNum;
    /**
     * Made once per screen, so every submit from this screen carries the same order number.
     */
    private String order;

    /**
     * Set only when one of its two buttons is checked; otherwise it keeps its last value, which is
     * 0 before the first submit.
     */
    private int loginType;//1微信，2手q
    /**
     * Any state other than iOS checked, including none, gives 1.
     */
    private int platform;//1安卓，2ios
    /**
     * Any state other than QQ checked, including none, gives 2.
     */
    private int contactType;//1qq，2微信
    /**
     * Stays null until a non-empty config reply arrives; while it is null, the area is not
     * required.
     */
    private GameConfigBean.ListDTO myListDTO;//游戏类型信息
    /**
     * Shown by exchange and cancelled by both result handlers.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_skin_exchange_info;
    }

    @Override
    protected void initLayout() {
        type = getIntent().getIntExtra(KEY_TYPE, 1);
        // Used without a null check for the name, the image and the typeId.
        product = (Product) getIntent().getSerializableExtra(KEY_PRODUCT);
        newUser = getIntent().getBooleanExtra(KEY_NEW_USER, false);
        sessionNum = getIntent().getStringExtra(KEY_SESSION_NUM);
        order = OrderUtils.getCode(10);
        mLoadingDialog = new LoadingDialog(this);

        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        mTvTitleName.setText("信息确认");
        tvGoodsName.setText(product.getName());
        ImageUtils.loadImg(ivIcon, product.getImg());
        // Shown on screen, so the user sees the same number the submit sends.
        tvOrderNum.setText("订单号：" + order);

        initListener();
        // Until this replies, the game name, area and platform rows keep the layout's state.
        getGameConfig(product.getTypeId());
        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showBannerAd(this, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
        }
    }

    private void initListener() {
        rgContactType.setOnCheckedChangeListener((group, checkedId) -> {
            MediaPlayerUtil.playMusic(SkinExchangeInfoActivity.this, R.raw.click);
            // The WeChat choice gets the WeChat hint; every other choice gets the QQ hint.
            if (checkedId == R.id.rb_contact_type_weixin) {
                etContact.setHint("请输入微信号");
            } else {
                etContact.setHint("请输入QQ号");
            }
        });
        rgPhoneLoginType.setOnCheckedChangeListener((group, checkedId) ->
                MediaPlayerUtil.playMusic(SkinExchangeInfoActivity.this, R.raw.click));
        rgPhonePlatform.setOnCheckedChangeListener((group, checkedId) ->
                MediaPlayerUtil.playMusic(SkinExchangeInfoActivity.this, R.raw.click));
    }

    /**
     * Shows the game name, and the area and platform rows only for games that have them.
     */
    private void getGameConfig(int typeId) {
        ExchangeModel.getInstance().getGameConfig(this, typeId, new CommonCallBack<GameConfigBean>() {
            @Override
            public void onCallBack(GameConfigBean bean) {
                // A missing or empty list leaves the rows as the layout had them and myListDTO
                // null, so checkDetail skips the area rule.
                if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
                    ToastUtil.show("游戏类型配置信息获取失败");
                    return;
                }
                // Only the first entry of the list is used.
                GameConfigBean.ListDTO listDTO = bean.getList().get(0);
                tvExchangeInfoGame.setText(listDTO.getName());
                if (!listDTO.getHasArea()) {
                    tvExchangeInfoUserAreaTitle.setVisibility(View.GONE);
                    etArea.setVisibility(View.GONE);
                } else {
                    tvExchangeInfoUserAreaTitle.setVisibility(View.VISIBLE);
                    etArea.setVisibility(View.VISIBLE);
                }
                if (!listDTO.getHasQqWechat()) {
                    rlInfoPhonePlatform.setVisibility(View.GONE);
                } else {
                    rlInfoPhonePlatform.setVisibility(View.VISIBLE);
                }
                // Stored last, so the area check applies only once the views match this config.
                myListDTO = listDTO;
            }

            @Override
            public void onError() {

            }
        });
    }

    @OnClick({R.id.tv_exchange_info_confirm, R.id.tv_exchange_rule})
    @Override
    public void onClick(View view) {
        // One fast-click filter covers both the confirm button and the rule link, keyed by view
        // id.
        if (FastClickUtil.isFastClick(view.getId())) return;
        MediaPlayerUtil.playMusic(this, R.raw.click);
        if (view.getId() == R.id.tv_exchange_info_confirm) {
            if (checkDetail()) {
                exchange();
            }
        } else if (view.getId() == R.id.tv_exchange_rule) {
            startActivity(new Intent(this, H5Activity.class)
                    .putExtra(H5Activity.KEY_URL, Constant.URL_GET_REWARD_RULE));
        }
    }

    /**
     * The radio choices become codes first; then account, contact, area (only for games with
     * areas) and the rules checkbox are required, in that order.
     */
    private boolean checkDetail() {
        // WeChat login maps to 1 and QQ login to 2, as the field comments say.
        if (rgPhoneLoginType.getCheckedRadioButtonId() == R.id.rb_phone_login_type_weixin) {
            loginType = 1;
        } else if (rgPhoneLoginType.getCheckedRadioButtonId() == R.id.rb_phone_login_type_qq) {
            loginType = 2;
        }
        if (rgPhonePlatform.getCheckedRadioButtonId() == R.id.rb_phone_platform_ios) {
            platform = 2;
        } else {
            platform = 1;
        }
        if (rgContactType.getCheckedRadioButtonId() == R.id.rb_contact_type_qq) {
            contactType = 1;
        } else {
            contactType = 2;
        }
        // Only empty text fails, so a field of spaces passes.
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show("请输入游戏ID/名称");
            return false;
        }
        if (TextUtils.isEmpty(etContact.getText())) {
            ToastUtil.show("请输入联系方式");
            return false;
        }
        // The area is required only when the config has loaded and says the game has areas.
        if (myListDTO != null && myListDTO.getHasArea() && TextUtils.isEmpty(etArea.getText())) {
            ToastUtil.show("请输入游戏服务区");
            return false;
        }
        // The rules checkbox is checked last, so missing fields are reported first.
        if (!cbAgree.isChecked()) {
            ToastUtil.show("请先阅读并同意《兑换规则》");
            return false;
        }
        return true;
    }

    /**
     * A catalogue product (type 1) is paid with coins: at the new-user price through
     * exchangeNewUserWelfare, otherwise through exchangeSkin; as in FragmentDrawActivity, a product
     * with a game type sends 1 and one without sends 4. Every prize type is claimed through
     * exchangeOtherSnapSkin with its type.
     */
    private void exchange() {
        // The game type sent is the text the config reply put in this view.
        String gameType = tvExchangeInfoGame.getText().toString();
        String account = etAccount.getText().toString();
        String contact = etContact.getText().toString();
        String area = etArea.getText().toString();
        String remark = etRemark.getText().toString();
        int way = product.getTypeId() != 0 ? 1 : 4;
        // Shown before the request; every branch's callbacks cancel it.
        mLoadingDialog.show();
        if (type == 1 && newUser) {
            // This call sends no remark, unlike the other two, and passes 1 as its second number.
            ExchangeModel.getInstance().exchangeNewUserWelfare(this, product.getPid(), 1, gameType, loginType, platform,
                    area, account, contact, contactType, order, way, new CommonCallBack<ExchangeBean>() {
                        @Override
                        public void onCallBack(ExchangeBean bean) {
                            onExchangeResult(bean);
                        }

                        @Override
                        public void onError() {
                            // This callback type carries no message, so the generic retry text is
                            // shown.
                            onExchangeError("");
                        }
                    });
        } else if (type == 1) {
            ExchangeModel.getInstance().exchangeSkin(this, product.getPid(), gameType, loginType, platform, area,
                    account, contact, contactType, remark, order, way, new CommonCallBackErrorMsg<ExchangeBean>() {
                        @Override
                        public void onCallBack(ExchangeBean bean) {
                            onExchangeResult(bean);
                        }

                        @Override
                        public void onError(String msg) {
                            onExchangeError(msg);
                        }
                    });
        } else {
            // Prize exchanges send type where the coin paths send way.
            ExchangeModel.getInstance().exchangeOtherSnapSkin(this, product.getPid(), gameType, loginType, platform, area,
                    account, contact, contactType, remark, order, type, new CommonCallBackErrorMsg<ExchangeBean>() {
                        @Override
                        public void onCallBack(ExchangeBean bean) {
                            onExchangeResult(bean);
                        }

                        @Override
                        public void onError(String msg) {
                            onExchangeError(msg);
                        }
                    });
        }
    }

    private void onExchangeResult(ExchangeBean bean) {
        mLoadingDialog.cancel();
        // A null reply counts as a failure and gets the coins-and-activity message; the loading
        // dialog is already closed.
        if (bean == null) {
            ToastUtil.show("兑换失败，请您检查您的金币和活跃度是否足够");
            return;
        }
        // The reply carries the coin total after the exchange.
        SpScore.saveScore(bean.getIntegral());
        MyApplication.updateScore();
        EventBusHelper.post(new CoinChangeEvent());
        if (type == 3) {
            // The day-7 sign-in skin is taken: the sign-in dialog now shows "已选皮肤".
            SignInManager.getInstance().setStatusReceive7Days(2);
        } else if (type == 6) {
            // The 20-floor prize of this session is taken: the ranking screen hides its prize.
            SpRanking.savePrize(sessionNum);
        }
        // Logged each time the success dialog opens.
        StatisticsHelper.onEvent(this, "enter_exchange_success_dialog");
        DialogUtil.showExchangeSuccessDialog(this, product.getImg(), "兑换成功", "前往查看", new ExchangeSuccessCallBack() {
            @Override
            public void call() {
                StatisticsHelper.onEvent(SkinExchangeInfoActivity.this, "exchange_success_to_check");
                // Both dialog choices close this form; "前往查看" first opens the exchange record
                // list.
                startActivity(new Intent(SkinExchangeInfoActivity.this, NewExchangeActivity.class));
                finish();
            }

            @Override
            public void onClose() {
                finish();
            }
        });
    }

    private void onExchangeError(String msg) {
        mLoadingDialog.cancel();
        // The server's message is shown when there is one; null or empty falls back to the generic
        // text.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        } else {
            ToastUtil.show("兑换失败，请稍后重试");
        }
    }

    /**
     * type: where the prize comes from (see the class comment); newUser: exchange at the new-user
     * price; sessionNum: the ranking session of a 20-floor prize, or the draw record of a
     * flash-sale prize, else empty.
     */
    public static void start(Context context, int type, Product product, boolean newUser, String sessionNum) {
        // All four extras are always put; callers pass "" as sessionNum when no session applies.
        context.startActivity(new Intent(context, SkinExchangeInfoActivity.class)
                .putExtra(KEY_TYPE, type)
                .putExtra(KEY_PRODUCT, product)
                .putExtra(KEY_NEW_USER, newUser)
                .putExtra(KEY_SESSION_NUM, sessionNum));
    }
}
