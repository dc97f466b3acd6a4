/*
 * Loads an existing skin order by id, fills an edit form with its platform, login type, contact
 * type and text fields, and lets the user resubmit the changed values. initLayout reads the id
 * from the intent and calls initOrderInfo. Its callback fills the form, then calls getGameConfig
 * to fetch the game type's settings, which decide whether the area and platform sections show and
 * whether the area is required. On confirm, checkDetail turns the radio choices into numeric codes
 * and validates the text, then a reward video ad is shown, and updateGoodsData runs from that ad's
 * onReward callback. dispatchTouchEvent hides the soft keyboard when a touch starts outside the
 * focused EditText.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.entity.GameConfigBean;
import com.pritania.entity.SkinOrderBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

/**
 * @Description: 订单信息修改
 */
public class ModifySkinOrderInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.rl_info_phone_platform)
    RelativeLayout rlInfoPhonePlatform;//手机类型
    @BindView(R.id.tv_info_goods_name)
    TextView tvGoodsName;//商品名称
    @BindView(R.id.tv_info_game_type)
    TextView tvTypeName;//游戏类型
    @BindView(R.id.iv_info_goods_icon)
    ImageView ivIcon;//商品图片
    @BindView(R.id.tv_info_order_num)
    TextView tvOrderNum;//订单号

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
    @BindView(R.id.rb_phone_login_type_other)
    RadioButton rbPhoneLoginTypeOther;
    @BindView(R.id.et_exchange_info_user_account)
    EditText etAccount;//游戏id/昵称

    @BindView(R.id.rg_contact_type)
    RadioGroup rgContactType;//联系方式类型
    @BindView(R.id.rb_contact_type_qq)
    RadioButton rbContactTypeQq;
    @BindView(R.id.rb_contact_type_weixin)
    RadioButton rbContactTypeWx;
    @BindView(R.id.et_exchange_info_user_contact)
    EditText etContact;//联系方式

    @BindView(R.id.tv_exchange_info_user_area_title)
    TextView tvExchangeInfoUserAreaTitle;//请选择游戏服务区
    @BindView(R.id.et_exchange_info_user_area)
    EditText etArea;//游戏服务区
    @BindView(R.id.et_exchange_info_user_remark)
    EditText etRemark;//游戏备注


    /**
     * Intent extra key for the order id: start() writes it, and initLayout reads it with -1 as the
     * default when it is absent.
     */
    public static final String KEY_ID = "key_id";

    /**
     * These three codes are written only by checkDetail and read by updateGoodsData, so they hold
     * the form's choices as of the last confirm press.
     */
    private int loginType;//1微信，2手q，3其他
    private int platform;//1安卓，2ios
    private int contactType;//1qq，2微信
    /**
     * Set only when the order load returns a non-null bean; updateGoodsData takes its id, pid and
     * num unchanged for the update request.
     */
    private SkinOrderBean skinOrderBean;
    /**
     * Null until getGameConfig succeeds. While it is null, checkDetail does not require the area,
     * and the null value is passed to the update request as is.
     */
    private GameConfigBean.ListDTO myListDTO;//游戏类型信息

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_skin_order_info;
    }

    @Override
    protected void initLayout() {
        // A missing extra yields -1, which is still passed to the order lookup.
        int id = getIntent().getIntExtra(KEY_ID, -1);

        // The back arrow just finishes the activity without saving anything.
        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        mTvTitleName.setText("信息修改");

        initOrderInfo(id);
        initListener();
    }

    private void initListener() {
        // Only the contact group does more than play the click sound: it swaps the contact field's
        // hint to match the chosen type, and any id other than the weixin button gets the qq hint.
        rgContactType.setOnCheckedChangeListener((group, checkedId) -> {
            MediaPlayerUtil.playMusic(ModifySkinOrderInfoActivity.this, R.raw.click);
            if (checkedId == R.id.rb_contact_type_weixin) {
                etContact.setHint("请输入微信号");
            } else {
                etContact.setHint("请输入QQ号");
            }
        });

        rgPhoneLoginType.setOnCheckedChangeListener((group, checkedId) -> {
            MediaPlayerUtil.playMusic(ModifySkinOrderInfoActivity.this, R.raw.click);
        });

        rgPhonePlatform.setOnCheckedChangeListener((group, checkedId) -> {
            MediaPlayerUtil.playMusic(ModifySkinOrderInfoActivity.this, R.raw.click);
        });
    }

    private void initOrderInfo(int id) {
        // A null bean and an error take the same path: a toast, then finish, so the user never
        // edits a form with no order behind it.
        ExchangeModel.getInstance().getSkinOrderData(this, id, new CommonCallBack<SkinOrderBean>() {
            @Override
            public void onCallBack(SkinOrderBean s) {
                if (s != null) {
                    skinOrderBean = s;
                    tvGoodsName.setText(s.getName());
                    ImageUtils.loadImg(ivIcon, s.getImg());
                    tvOrderNum.setText("订单号：" + s.getNum());

                    // Any platform value other than 1 selects iOS. This mirrors checkDetail, which
                    // writes 2 for iOS and 1 otherwise.
                    if (s.getPlatform() == 1) {
                        rbPhonePlatformAndroid.setChecked(true);
                    } else {
                        rbPhonePlatformIOS.setChecked(true);
                    }

                    // Codes 1 and 2 map to weixin and qq; every other value, including 3, checks
                    // the other button.
                    if (s.getLoginType() == 1) {
                        rbPhoneLoginTypeWeixin.setChecked(true);
                    } else if (s.getLoginType() == 2) {
                        rbPhoneLoginTypeQQ.setChecked(true);
                    } else {
                        rbPhoneLoginTypeOther.setChecked(true);
                    }

                    // Unlike the groups above, a contact type other than 1 or 2 leaves this group
                    // as the layout set it, and checkDetail later maps anything but the qq button
                    // to code 2.
                    if (s.getContactType() == 1) {
                        rbContactTypeQq.setChecked(true);
                    } else if (s.getContactType() == 2) {
                        rbContactTypeWx.setChecked(true);
                    }
                    // The game config can only be fetched after the order arrives, because the
                    // type id comes from the order; the config's result decides area and platform
                    // visibility.
                    getGameConfig(s.getTypeId());
                    // Text fields are filled only when the value is non-empty, so an empty value
                    // keeps whatever the layout shows, such as its hint.
                    if (!TextUtils.isEmpty(s.getGameId())) {
                        etAccount.setText(s.getGameId());
                    }
                    if (!TextUtils.isEmpty(s.getServiceArea())) {
                        etArea.setText(s.getServiceArea());
                    }
                    if (!TextUtils.isEmpty(s.getContact())) {
                        etContact.setText(s.getContact());
                    }
                    if (!TextUtils.isEmpty(s.getRemark())) {
                        etRemark.setText(s.getRemark());
                    }
                } else {
                    ToastUtil.show("订单信息获取异常，请重新尝试哦~");
                    finish();
                }
            }

            @Override
            public void onError() {
                ToastUtil.show("订单信息获取异常，请重新尝试哦~");
                finish();
            }
        });
    }


    /**
     * Turns the radio choices into loginType, platform and contactType codes before checking the
     * required text fields, so the codes are set even when the check fails. The area is required
     * only when the loaded game config says the game has areas.
     */
    private boolean checkDetail() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, so an unchecked group falls
        // to its last branch: loginType 3, platform 1, contactType 2.
        if (rgPhoneLoginType.getCheckedRadioButtonId() == R.id.rb_phone_login_type_weixin) {
            loginType = 1;
        } else if (rgPhoneLoginType.getCheckedRadioButtonId() == R.id.rb_phone_login_type_qq) {
            loginType = 2;
        } else {
            loginType = 3;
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

        // TextUtils.isEmpty treats only null or zero length as empty, so a field holding just
        // spaces passes.
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show("请输入游戏ID/名称");
            return false;
        }

        if (TextUtils.isEmpty(etContact.getText())) {
            ToastUtil.show("请输入联系方式");
            return false;
        }
        // Example: if the config has hasArea true and the area field is empty, the toast shows and
        // false is returned. If the config never loaded, myListDTO is null and the area may be
        // left blank.
        if (myListDTO != null && myListDTO.getHasArea() && TextUtils.isEmpty(etArea.getText())) {
            ToastUtil.show("请输入游戏服务区");
            return false;
        }
        return true;
    }

    @Override
    @OnClick({R.id.rl_exchange_info_confirm})
    public void onClick(View view) {
        // A repeated tap on the same view id, as judged by FastClickUtil, returns before the sound
        // plays. The binding also wraps this handler in a DebouncingOnClickListener.
        if (FastClickUtil.isFastClick(view.getId())) return;
        MediaPlayerUtil.playMusic(this, R.raw.click);
        if (view.getId() == R.id.rl_exchange_info_confirm) {
            // The callback shown overrides only onReward, so passing validation alone does not
            // submit; the update is sent only from the reward callback.
            if (checkDetail()) {
                MediaPlayerUtil.showRewardVideoAd(ModifySkinOrderInfoActivity.this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        updateGoodsData();
                    }
                });
            }
        }
    }

    private void updateGoodsData() {
        // The binding's unbind() sets these view fields to null, so this check covers a reward
        // callback that arrives after the views have been released.
        if (etArea == null || etAccount == null) {
            ToastUtil.show("修改失败，请再试一下哦~");
            return;
        }
        // Sends the bean's id as a string along with its pid and num unchanged, the codes set by
        // the last checkDetail, and the current field text. Success shows a toast and finishes; an
        // error shows the returned message and keeps the form open.
        ExchangeModel.getInstance().updateSkinOrderData(this, String.valueOf(skinOrderBean.getId()), myListDTO, skinOrderBean.getPid(), loginType, platform, skinOrderBean.getNum(), etArea.getText().toString(), etAccount.getText().toString(), etContact.getText().toString(), contactType, etRemark.getText().toString(), new NormalCallBack() {
            @Override
            public void onCall() {
                ToastUtil.show("修改成功");
                finish();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });

    }

    private void getGameConfig(int typeId) {
        // -1 means there is no type id, so the type name and section visibility keep their layout
        // defaults.
        if (typeId == -1) {
            return;
        }
        ExchangeModel.getInstance().getGameConfig(this, typeId, new CommonCallBack<GameConfigBean>() {
            @Override
            public void onCallBack(GameConfigBean s) {
                if (s != null) {
                    // Only the first list entry is used, for the type name, both visibility
                    // switches and myListDTO.
                    tvTypeName.setText(s.getList().get(0).getName());
                    if (!s.getList().get(0).getHasArea()) {
                        // Hiding the area views pairs with checkDetail, which requires the area
                        // only when hasArea is true.
                        tvExchangeInfoUserAreaTitle.setVisibility(View.GONE);
                        etArea.setVisibility(View.GONE);
                    } else {
                        tvExchangeInfoUserAreaTitle.setVisibility(View.VISIBLE);
                        etArea.setVisibility(View.VISIBLE);
                    }
                    if (!s.getList().get(0).getHasQqWechat()) {
                        rlInfoPhonePlatform.setVisibility(View.GONE);
                    } else {
                        rlInfoPhonePlatform.setVisibility(View.VISIBLE);
                    }
                    // Assigned after the visibility changes, so checkDetail starts requiring the
                    // area only once the area views above are already visible.
                    myListDTO = s.getList().get(0);
                } else {
                    ToastUtil.show("游戏类型配置信息获取失败");
                }
            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * Opens the form for the given order id, passed as the KEY_ID extra.
     */
    public static void start(Context context, int id) {
        context.startActivity(new Intent(context, ModifySkinOrderInfoActivity.class).putExtra(KEY_ID, id));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Only ACTION_DOWN checks focus, so the keyboard hides at the start of a tap outside the
        // field, and the event still goes on to super.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, e)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns true only for an
                    // EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(e);
        }
        // 必不可少，最后记得结束页面所有事件分发给super
        if (getWindow().superDispatchTouchEvent(e)) {
            // For actions other than ACTION_DOWN, this and the fallback below do what
            // Activity.dispatchTouchEvent does: the window's views get the event first, and
            // onTouchEvent runs only if none of them consumed it.
            return true;
        }
        return onTouchEvent(e);
    }

    /**
     * Return whether the touch lies outside the focused EditText.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so touches on an edge count as outside. Example: a field
            // at left 40, top 200, width 300 and height 60 gives right 340 and bottom 260. A touch
            // at (100, 280) fails y < 260 and returns true, while a touch at (100, 230) returns
            // false.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
}
