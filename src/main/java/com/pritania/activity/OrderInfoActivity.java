/*
 * Shows one order record fetched by the id passed in its start intent, draws a three-step progress
 * display from the order's status, and lets the user pick a payout platform and enter an account
 * before confirming. initLayout reads the id and calls initOrderInfo, whose callback fills the
 * views and stores orderId and type. onClick later sends orderId, type and the typed account, then
 * updates the queue status for the same id and reloads, so the screen redraws for the new status.
 * Touches outside a focused EditText close the soft keyboard.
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.entity.OrderConfirmBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.ExchangeModel;
import com.pritania.model.WelfareModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;

public class OrderInfoActivity extends BaseActivity {

    /**
     * Intent extra holding the record id; start writes it and initLayout reads it back, with 0 as
     * the default when it is absent.
     */
    public static final String KEY_ID = "key_id";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.et_user_account)
    EditText etUserAccount;
    @BindView(R.id.cl_info_platform)
    ConstraintLayout clPlatform;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;
    @BindView(R.id.iv_point_1)
    ImageView ivPoint1;
    @BindView(R.id.iv_point_2)
    ImageView ivPoint2;
    @BindView(R.id.iv_point_3)
    ImageView ivPoint3;
    @BindView(R.id.iv_line_1)
    ImageView ivLine1;
    @BindView(R.id.iv_line_2)
    ImageView ivLine2;
    @BindView(R.id.cl_status_3)
    ConstraintLayout clStatus3;
    @BindView(R.id.iv_screen_shot)
    ImageView ivScreenShot;


    /**
     * id is the record sent to getOrderInfo and updateQueueStatus; orderId comes from the fetched
     * order and goes to updateFragmentOrder; type is the platform code sent as a string with the
     * confirm request.
     */
    private int id;
    private int orderId;
    private int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initLayout() {
        // A missing extra yields 0, which is still sent to getOrderInfo.
        id = getIntent().getIntExtra(KEY_ID, 0);
        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        mTvTitleName.setText("确认订单");
        initOrderInfo();
    }

    /**
     * Fetches the order for id and redraws the status-dependent views; it also runs again after a
     * confirm succeeds. A null bean or an error leaves the screen unchanged.
     */
    private void initOrderInfo() {
        WelfareModel.getInstance().getOrderInfo(this, String.valueOf(id), new CommonCallBack<OrderConfirmBean>() {
            @Override
            public void onCallBack(OrderConfirmBean bean) {
                if (bean != null) {
                    // Stored before the status check so the confirm request has the order id
                    // whatever the status is.
                    orderId = bean.getOrderInfo().getId();
                    // Status 4: only step one is highlighted and the confirm button is enabled so
                    // the user can submit.
                    if (bean.getStatus() == 4) {
                        tvOrder.setText("订单号:" + bean.getOrderInfo().getNum());
                        // Types 1 and 2 get their own labels; any other value, 0 included, shows
                        // the third label, while the raw value is still kept in type.
                        if (bean.getType() == 1) {
                            tvPlatform.setText("QQ");
                        } else if (bean.getType() == 2) {
                            tvPlatform.setText("微信");
                        } else {
                            tvPlatform.setText("支付宝");
                        }
                        type = bean.getType();
                        etUserAccount.setText(String.valueOf(bean.getOrderInfo().getAccount()));
                        tvConfirm.setBackgroundResource(R.mipmap.bg_common_confirm_154px);
                        tvConfirm.setText("确认");
                        tvConfirm.setEnabled(true);

                        tvTitle1.setBackgroundResource(R.drawable.bg_exchange_info);
                        tvTitle1.setTextColor(getResources().getColor(R.color.gold_FFE9BB));
                        tvTitle2.setBackgroundResource(R.drawable.bg_exchange_info_gray);
                        tvTitle2.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                        tvTitle3.setBackgroundResource(R.drawable.bg_exchange_info_gray);
                        tvTitle3.setTextColor(getResources().getColor(R.color.gray_aaaaaa));

                        clStatus3.setVisibility(View.GONE);
                        ivPoint1.setImageResource(R.mipmap.ic_order_point);
                        ivPoint2.setImageResource(R.mipmap.ic_order_point_gray);
                        ivPoint3.setImageResource(R.mipmap.ic_order_point_gray);
                        ivLine1.setImageResource(R.drawable.bg_dot_line_vertical);
                        ivLine2.setImageResource(R.drawable.bg_dot_line_vertical);
                    } else if (bean.getStatus() == 5) {
                        tvOrder.setText("订单号:" + bean.getOrderInfo().getNum());
                        if (bean.getType() == 1) {
                            tvPlatform.setText("QQ");
                        } else if (bean.getType() == 2) {
                            tvPlatform.setText("微信");
                        } else {
                            tvPlatform.setText("支付宝");
                        }
                        tvPlatform.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        type = bean.getType();
                        etUserAccount.setText(String.valueOf(bean.getOrderInfo().getAccount()));
                        etUserAccount.setEnabled(false);
                        clPlatform.setEnabled(false);

                        tvConfirm.setBackgroundResource(R.mipmap.bg_common_confirm_154px_gray);
                        tvConfirm.setText("已确认");
                        tvConfirm.setEnabled(false);

                        tvTitle1.setBackgroundResource(R.drawable.bg_exchange_info);
                        tvTitle1.setTextColor(getResources().getColor(R.color.gold_FFE9BB));
                        tvTitle2.setBackgroundResource(R.drawable.bg_exchange_info);
                        tvTitle2.setTextColor(getResources().getColor(R.color.gold_FFE9BB));
                        tvTitle3.setBackgroundResource(R.drawable.bg_exchange_info_gray);
                        tvTitle3.setTextColor(getResources().getColor(R.color.gray_aaaaaa));

                        clStatus3.setVisibility(View.GONE);
                        ivPoint1.setImageResource(R.mipmap.ic_order_point);
                        ivPoint2.setImageResource(R.mipmap.ic_order_point);
                        ivPoint3.setImageResource(R.mipmap.ic_order_point_gray);
                        ivLine1.setImageResource(R.drawable.bg_dot_line_vertical_gold);
                        ivLine2.setImageResource(R.drawable.bg_dot_line_vertical);
                    } else {
                        tvOrder.setText("订单号:" + bean.getOrderInfo().getNum());
                        if (bean.getType() == 1) {
                            tvPlatform.setText("QQ");
                        } else if (bean.getType() == 2) {
                            tvPlatform.setText("微信");
                        } else {
                            tvPlatform.setText("支付宝");
                        }
                        tvPlatform.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        type = bean.getType();
                        etUserAccount.setText(String.valueOf(bean.getOrderInfo().getAccount()));
                        etUserAccount.setEnabled(false);
                        clPlatform.setEnabled(false);

                        tvConfirm.setBackgroundResource(R.mipmap.bg_common_confirm_154px_gray);
                        tvConfirm.setText("已确认");
                        tvConfirm.setEnabled(false);

                        tvTitle1.setBackgroundResource(R.drawable.bg_exchange_info);
                        tvTitle1.setTextColor(getResources().getColor(R.color.gold_FFE9BB));
                        tvTitle2.setBackgroundResource(R.drawable.bg_exchange_info);
                        tvTitle2.setTextColor(getResources().getColor(R.color.gold_FFE9BB));
                        tvTitle3.setBackgroundResource(R.drawable.bg_exchange_info);
                        tvTitle3.setTextColor(getResources().getColor(R.color.gold_FFE9BB));

                        clStatus3.setVisibility(View.VISIBLE);
                        ivPoint1.setImageResource(R.mipmap.ic_order_point);
                        ivPoint2.setImageResource(R.mipmap.ic_order_point);
                        ivPoint3.setImageResource(R.mipmap.ic_order_point);
                        ivLine1.setImageResource(R.drawable.bg_dot_line_vertical_gold);
                        ivLine2.setImageResource(R.drawable.bg_dot_line_vertical_gold);
                        ImageUtils.loadImg(ivScreenShot, bean.getScreenshot());
                        // Tapping the screenshot opens it in PhotoViewActivity at position 0 with
                        // a fade transition; the screenshot value travels as the imgList extra.
                        ivScreenShot.setOnClickListener(new OnFastClickListener(OrderInfoActivity.this) {
                            @Override
                            public void onViewClick(View v) {
                                Intent intent = new Intent(OrderInfoActivity.this, PhotoViewActivity.class);
                                intent.putExtra("imgList", bean.getScreenshot());
                                intent.putExtra("position", 0);
                                startActivity(intent);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        });

                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }


    @Override
    @OnClick({R.id.cl_info_platform, R.id.tv_confirm})
    public void onClick(View view) {
        // Quick repeat taps on the same view id are dropped here, before the click sound plays.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(this, R.raw.click);
        switch (view.getId()) {
            case R.id.cl_info_platform:
                // The dialog is given the current label and returns the chosen one. That label is
                // mapped back to codes 1, 2 and 3; a label outside the three leaves type
                // unchanged.
                DialogUtil.showSelectMoneyGetDialog(this, tvPlatform.getText().toString(), s -> {
                    tvPlatform.setText(s);
                    switch (s) {
                        case "QQ":
                            type = 1;
                            break;
                        case "微信":
                            type = 2;
                            break;
                        case "支付宝":
                            type = 3;
                            break;
                    }
                });
                break;
            case R.id.tv_confirm:
                // Only a non-empty account is submitted. The requests run in order: the order
                // update first, then, only on its success, the queue status for id, then a reload
                // that redraws for the new status. Either failure shows the returned message as a
                // toast and ends the chain.
                if (checkDetail()) {
                    ExchangeModel.getInstance().updateFragmentOrder(this, orderId, String.valueOf(type), etUserAccount.getText().toString(), new NormalCallBack() {
                        @Override
                        public void onCall() {
                            WelfareModel.getInstance().updateQueueStatus(OrderInfoActivity.this, String.valueOf(id), new NormalCallBack() {
                                @Override
                                public void onCall() {
                                    initOrderInfo();
                                }

                                @Override
                                public void onError(String msg) {
                                    ToastUtil.show(msg);
                                }
                            });
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.show(msg);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Checks only that the account is non-empty; text made only of spaces passes.
     */
    private boolean checkDetail() {
        if (TextUtils.isEmpty(etUserAccount.getText())) {
            ToastUtil.show("请输入账号信息");
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, closes the keyboard if the touch lands outside the focused EditText, then
        // dispatches the event as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focusView = getCurrentFocus();
            if (isShouldHideInput(focusView, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window's views first and reach onTouchEvent only if none of them
        // consumed the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch falls outside its window rectangle,
     * edges counting as outside; a null or non-EditText view gives false. For a field at left 100
     * and top 400, 200 wide and 50 tall, right is 300 and bottom is 450: a touch at (150, 420)
     * gives false, while one at (300, 420) gives true because x must be below 300.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right =
                    left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) ||
                    !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * Opens the screen for a record id; the value is stored under KEY_ID and becomes id in
     * initLayout.
     */
    public static void start(Context mContext, int mPosition) {
        mContext.startActivity(new Intent(mContext, OrderInfoActivity.class).putExtra(KEY_ID, mPosition));
    }

}
