/*
 * Shows a dialog at 80% of the screen width with a confirm row, an info-flow ad and a three-second
 * countdown in the exit text view. initLayout creates the timer and the ad, and initListener wires
 * the confirm click and starts the countdown, which needs the timer already built. When the
 * countdown ends, the exit view shows a fixed label and closes the dialog on tap. onDestroy stops
 * the timer.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

/**
 * Class: 排名冲刺卡弹窗
 */
public class RankingUseRushCardDialog extends BaseDialogFragment {
    @BindView(R.id.tv_ranking_use_rush_card_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_ranking_use_rush_card_exit)
    TextView tvExit;
    @BindView(R.id.view_ad)
    FrameLayout flAd;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;

    private Listener listener;
    private CountDownTimerSupport timer;


    @Override
    protected void initLayout(View view) {
        rlConfirm.setVisibility(View.VISIBLE);
        // Total 3000 ms with a 1000 ms tick; each tick shows whole seconds by integer division,
        // e.g. 2999 ms left shows "2S".
        timer = new CountDownTimerSupport(3000, 1000);
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected int getLayout() {
        return R.layout.ranking_use_rush_card_dialog;
    }

    @Override
    protected float setWidth() {
        return 0.8f;
    }

    @Override
    protected void initListener() {
        rlConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // Closes first, then calls onConfirm if a listener is set.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        if (timer != null) {
            timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tvExit != null) {
                        tvExit.setText((millisUntilFinished / 1000) + "S");
                    } else {
                        // If the view has been unbound, the timer stops so no further ticks run.
                        timer.stop();
                    }
                }

                @Override
                public void onFinish() {
                    initAction();
                }
            });
            timer.start();
        }
    }

    /**
     * 暂不使用
     */
    private void initAction() {
        // Until the countdown ends, tvExit has no click handler, so the user cannot leave this
        // way.
        tvExit.setText("暂不使用");
        tvExit.setVisibility(View.VISIBLE);
        tvExit.setOnClickListener(view -> dismissAllowingStateLoss());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick or finish reaches views of a destroyed dialog.
        if (timer != null) {
            timer.stop();
        }
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
