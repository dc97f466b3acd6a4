/*
 * Shows a dialog for one TowerPopEntity with its product image, its name, a title image chosen by
 * its position, and an info-flow ad. initLayout fills the views and creates a three-second
 * countdown. initListener wires the confirm button and starts that countdown, whose finish reveals
 * the close icon and only then attaches its click handler. Confirm and close each notify the
 * optional Listener before dismissing with state loss allowed, and onDestroy stops the countdown.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.TowerPopEntity;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.ImageUtils;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

public class WarnRankingStrongDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivCancel;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private TowerPopEntity bean;
    private CountDownTimerSupport timer;
    private Listener listener;

    public WarnRankingStrongDialog(TowerPopEntity bean) {
        this.bean = bean;
    }

    /**
     * Android recreates fragments through a no-arg constructor; such an instance has a null bean,
     * so initLayout dismisses it at once.
     */
    public WarnRankingStrongDialog() {

    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_warn_ranking_strong;
    }

    @Override
    protected void initLayout(View v) {
        if (bean != null) {
            // Only the exact name "60点券" swaps the remote image for a bundled mipmap; both paths
            // use a 6 corner radius.
            if (!bean.getName().equals("60点券")) {
                ImageUtils.loadCornersImage(ivProduct, bean.getImg(), 6);
            } else {
                ImageUtils.loadCornersImage(ivProduct, R.mipmap.ic_sign_in_money, 6);
            }
            tvName.setText(bean.getName());
        } else {
            // Returning here leaves timer null, which is why initListener and onDestroy guard
            // against null.
            dismissAllowingStateLoss();
            return;
        }
        // The comparison is strict: position 11 gets ic_can_floor_title, while position 10 or
        // lower gets ic_out_ten_title.
        if (bean.getPosition() > 10) {
            ivTitle.setImageResource(R.mipmap.ic_can_floor_title);
        } else {
            ivTitle.setImageResource(R.mipmap.ic_out_ten_title);
        }
        // Counts 3000 ms in 1000 ms steps; it is only started in initListener.
        timer = new CountDownTimerSupport(3000, 1000);
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
                StatisticsHelper.onEvent(getContext(), "main_ranking_notice_click_continue");
                dismissAllowingStateLoss();
            }
        });
        // The close icon gets no click handler until the countdown finishes, so it cannot dismiss
        // the dialog during the first three seconds.
        if (timer != null) {
            timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
                @Override
                public void onFinish() {
                    ivCancel.setVisibility(View.VISIBLE);
                    initAction();
                }
            });
            timer.start();

        }
    }

    private void initAction() {
        ivCancel.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                try {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the two exits: onConfirm from the confirm button, onCancel from the close icon
     * after the countdown.
     */
    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping here keeps onFinish from touching ivCancel after the dialog is destroyed.
        if (timer != null) {
            timer.stop();
        }
    }
}
