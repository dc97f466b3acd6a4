/*
 * A full-width dialog anchored to the bottom of the screen that lets the user pick one of three
 * ways, shown as the tvZhifubao, tvQq and tvWx rows, and reports the choice through
 * OnSelectListener. The way passed to the constructor sets both the first highlight and selectWay.
 * Each row tap overwrites selectWay and calls initView to repaint the rows. Confirm hands
 * selectWay to the listener and then dismisses. initView is the one place that maps a way string
 * to text colours and divider backgrounds, so the strings set by the tap handlers must match its
 * case labels exactly.
 */
package com.pritania.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.listener.OnFastClickListener;

/**
 * 提现选择收款方式对话框
 */
public class SelectMoneyGetDialog extends BaseDialogFragment {
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_item_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.tv_item_qq)
    TextView tvQq;
    @BindView(R.id.tv_item_wx)
    TextView tvWx;
    @BindView(R.id.iv_view1)
    ImageView ivView1;
    @BindView(R.id.iv_view2)
    ImageView ivView2;
    @BindView(R.id.iv_view3)
    ImageView ivView3;
    @BindView(R.id.iv_view4)
    ImageView ivView4;

    /**
     * Starts as the preselected way passed to the constructor; tapping an option replaces it.
     */
    private String selectWay;
    /**
     * Used only once, when the layout is built, to choose the first highlight; row taps change
     * selectWay and leave this field as it is.
     */
    private String way;
    private OnSelectListener listener;

    /**
     * With this constructor, way and selectWay both stay null, so initLayout highlights nothing
     * and confirm reports null unless a row is tapped first.
     */
    public SelectMoneyGetDialog() {

    }

    public SelectMoneyGetDialog(String way) {
        this.way = way;
        this.selectWay = way;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_select_money_get;
    }

    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected float setWidth() {
        return 1;
    }

    @Override
    protected int setWindowAnimations() {
        return R.style.share_animation;
    }

    @Override
    protected void initLayout(View view) {
        // The null check matters because a switch on a null String throws NullPointerException.
        if (way != null) {
            initView(way);
        }
    }

    /**
     * Recolours all three rows on every call: the chosen row turns brown_FF8B06 and the other two
     * turn white. A string that matches no case label leaves the views as they are.
     */
    private void initView(String selectWay) {
        switch (selectWay) {
            case "QQ":
                tvZhifubao.setTextColor(requireContext().getResources().getColor(R.color.white));
                tvQq.setTextColor(requireContext().getResources().getColor(R.color.brown_FF8B06));
                tvWx.setTextColor(requireContext().getResources().getColor(R.color.white));
                // ivView1 to ivView4 are set as a group. The two dividers listed for the chosen
                // row get shape_divider and the other two get shape_divider_dark: ivView2 and
                // ivView3 for tvQq, ivView3 and ivView4 for tvWx, ivView1 and ivView2 for
                // tvZhifubao.
                ivView1.setBackgroundResource(R.drawable.shape_divider_dark);
                ivView2.setBackgroundResource(R.drawable.shape_divider);
                ivView3.setBackgroundResource(R.drawable.shape_divider);
                ivView4.setBackgroundResource(R.drawable.shape_divider_dark);
                break;
            case "微信":
                tvZhifubao.setTextColor(requireContext().getResources().getColor(R.color.white));
                tvQq.setTextColor(requireContext().getResources().getColor(R.color.white));
                tvWx.setTextColor(requireContext().getResources().getColor(R.color.brown_FF8B06));
                ivView1.setBackgroundResource(R.drawable.shape_divider_dark);
                ivView2.setBackgroundResource(R.drawable.shape_divider_dark);
                ivView3.setBackgroundResource(R.drawable.shape_divider);
                ivView4.setBackgroundResource(R.drawable.shape_divider);
                break;
            case "支付宝":
                tvZhifubao.setTextColor(requireContext().getResources().getColor(R.color.brown_FF8B06));
                tvQq.setTextColor(requireContext().getResources().getColor(R.color.white));
                tvWx.setTextColor(requireContext().getResources().getColor(R.color.white));
                ivView1.setBackgroundResource(R.drawable.shape_divider);
                ivView2.setBackgroundResource(R.drawable.shape_divider);
                ivView3.setBackgroundResource(R.drawable.shape_divider_dark);
                ivView4.setBackgroundResource(R.drawable.shape_divider_dark);
                break;
        }
    }

    @Override
    protected void initListener() {
        // Confirm reports selectWay before dismissing. If no option was tapped, the listener
        // receives the preselected way.
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    listener.onClick(selectWay);
                }
                dismissAllowingStateLoss();
            }
        });

        tvZhifubao.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                // Only selectWay changes, so a later confirm reports this row even if the dialog
                // opened with a different way.
                selectWay = "支付宝";
                initView(selectWay);
            }
        });

        tvQq.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                selectWay = "QQ";
                initView(selectWay);
            }
        });

        tvWx.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                selectWay = "微信";
                initView(selectWay);
            }
        });
    }

    /**
     * If no listener is set, confirm only dismisses the dialog.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onClick(String way);
    }
}
