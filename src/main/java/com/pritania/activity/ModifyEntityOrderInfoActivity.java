/*
 * Lets the user edit the remark on a physical-goods order. Layout start loads the order by the id
 * given through start() and fills in its name, image, number and any stored remark. If the load
 * fails or returns null, it shows a toast and closes the screen. Every resume fetches the user's
 * default address, shows it or a no-address state, and keeps it for the confirm check. Confirm
 * needs both the loaded order and an address. It then plays a reward video, and only its onReward
 * callback sends the edited remark, finishing the screen on success.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.cache.token.SpToken;
import com.pritania.entity.EntityOrderBean;
import com.pritania.entity.UserAddressBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

/**
 * <pre>
 *     desc   : 实物订单信息修改
 * </pre>
 */

public class ModifyEntityOrderInfoActivity extends BaseActivity {

    /**
     * Intent extra that carries the integer order id; start() writes it and initLayout reads it.
     */
    public static final String KEY_ID = "key_id";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    @BindView(R.id.iv_good)
    ImageView mIvGood;
    @BindView(R.id.tv_info_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_info_order_num)
    TextView tvOrderNum;

    @BindView(R.id.tv_info_location_str)
    TextView tvAddress;
    @BindView(R.id.tv_info_location_tel)
    TextView tvTel;
    @BindView(R.id.tv_info_location_no_data)
    TextView tvNoData;

    @BindView(R.id.rl_exchange_info_confirm)
    RelativeLayout rlConfirm;

    @BindView(R.id.et_user_tip)
    EditText mEtUserTip;

    /**
     * Set only when the order loads; updateEntityOrder dereferences it, so confirm is ignored
     * until the load returns.
     */
    private EntityOrderBean entityOrderBean;
    /**
     * Latest default-address reply, replaced on each successful fetch in onResume; it stays null
     * until the first reply arrives, and checkDetail reads it.
     */
    private UserAddressBean mUserAddressBean = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_entity_order_info;
    }

    @Override
    protected void initLayout() {
        // Without the extra the id is -1, and it is passed to the load as it is.
        int orderId = getIntent().getIntExtra(KEY_ID, -1);
        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        mTvTitleName.setText("信息修改");
        initOrderInfo(orderId);
    }

    private void initOrderInfo(int orderId) {
        ExchangeModel.getInstance().getEntityOrderData(this, orderId, new CommonCallBack<EntityOrderBean>() {
            @Override
            public void onCallBack(EntityOrderBean bean) {
                // A null reply is handled like an error, with a toast and finish, so the screen
                // does not stay open with no order loaded.
                if (null != bean) {
                    entityOrderBean = bean;
                    tvGoodsName.setText(bean.getName());
                    ImageUtils.loadCornersImage(mIvGood, bean.getImg(), 8);
                    tvOrderNum.setText("订单号：" + bean.getNum());
                    // An empty stored remark leaves the EditText as the layout inflated it,
                    // instead of writing an empty string into it.
                    if (!TextUtils.isEmpty(bean.getRemarks())) {
                        mEtUserTip.setText(bean.getRemarks());
                    }
                } else {
                    ToastUtil.show("订单信息获取异常，请重新尝试哦~");
                    ModifyEntityOrderInfoActivity.this.finish();
                }
            }

            @Override
            public void onError() {
                ToastUtil.show("订单信息获取异常，请重新尝试哦~");
                ModifyEntityOrderInfoActivity.this.finish();
            }
        });
    }

    /**
     * Switches the address panel by reply: with an address it shows the address text, a line of
     * name and telephone joined by one space, and the normal confirm background; without one it
     * shows the no-data label and the gray background. The failure callback does nothing, so the
     * previous panel and mUserAddressBean stay as they were.
     */
    private void getDefaultAddress() {
        ExchangeModel.getInstance().getUserDefaultAddress(this, new CommonCallBack<UserAddressBean>() {
            @Override
            public void onCallBack(UserAddressBean bean) {
                mUserAddressBean = bean;
                if (bean.getUserAddress() != null) {
                    tvAddress.setVisibility(View.VISIBLE);
                    tvTel.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    rlConfirm.setBackgroundResource(R.mipmap.bg_common_confirm_300px);
                    tvAddress.setText(bean.getUserAddress().getAddress());
                    tvTel.setText(String.format("%s %s", bean.getUserAddress().getName(),
                            bean.getUserAddress().getTelephone()));
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    tvAddress.setVisibility(View.GONE);
                    tvTel.setVisibility(View.GONE);
                    rlConfirm.setBackgroundResource(R.mipmap.bg_common_confirm_300px_gray);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * A reply alone is not enough: it must hold an address object, otherwise the user is asked to
     * set a default address and false is returned.
     */
    private boolean checkDetail() {
        if (mUserAddressBean == null || mUserAddressBean.getUserAddress() == null) {
            ToastUtil.show("请先设置默认地址");
            return false;
        }
        return true;
    }

    @OnClick({R.id.rl_exchange_info_confirm, R.id.rl_info_location})
    public void onViewClicked(View view) {
        // Taps that FastClickUtil reports as too fast for this view id are dropped before any
        // sound or action.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(this, R.raw.click);
        switch (view.getId()) {
            case R.id.rl_info_location:
                // Opens the address page in H5Activity with the saved token appended to the URL;
                // on return, onResume reloads the default address.
                startActivity(new Intent(this, H5Activity.class)
                        .putExtra(H5Activity.KEY_URL,
                                "https://www.app-host.example/static/html/address/index.html#/?token=" + SpToken.getToken()));
                break;
            case R.id.rl_exchange_info_confirm:
                // The order check runs first, so while the order is still loading the tap does
                // nothing and shows no address toast.
                if (entityOrderBean != null && checkDetail()) {
                    // The remark is read at tap time, so edits made while the ad plays are not
                    // sent.
                    updateEntityOrder(mEtUserTip.getText().toString());
                }
                break;
        }
    }

    private void updateEntityOrder(String remarks) {
        // The update request is sent only from onReward, so this screen saves nothing unless the
        // reward callback fires.
        MediaPlayerUtil.showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                ExchangeModel.getInstance().updateEntityOrder(ModifyEntityOrderInfoActivity.this,
                        String.valueOf(entityOrderBean.getId()), remarks, new NormalCallBack() {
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

    @Override
    protected void onResume() {
        // Reloading here rather than in initLayout refreshes the address each time the screen
        // returns to the front, including after the H5 address page.
        getDefaultAddress();
        super.onResume();
    }

    /**
     * Entry point that stores the order id under KEY_ID.
     */
    public static void start(Context context, int id) {
        context.startActivity(new Intent(context, ModifyEntityOrderInfoActivity.class)
                .putExtra(KEY_ID, id));
    }
}
