/*
 * Shows a dialog whose cancel option becomes active only after a three-second countdown, while the
 * confirm button works at once. initLayout creates the timer and loads an ad; initListener
 * attaches the tick and finish handlers and starts the timer; onDestroy stops it. Both actions
 * call the listener before dismissing.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

public class ExitCriticalExchangeDialog extends BaseDialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private Listener listener;
    private CountDownTimerSupport timer;


    @Override
    protected void initLayout(View root) {
        // Runs for 3000 ms and ticks every 1000 ms. initListener depends on this timer already
        // existing; if it does not, the countdown never starts and cancel is never wired.
        timer = new CountDownTimerSupport(3 * 1000L, 1000L);

        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }


    @Override
    protected void initListener() {
        if (timer != null){
            timer.setOnCountDownTimerListener(
                    new SimpleOnCountDownTimerListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Shows the whole seconds left, rounded down by integer division: 2999
                            // ms gives "2S".
                            tvCancel.setText((millisUntilFinished / 1000) + "S");
                        }

                        @Override
                        public void onFinish() {
                            tvCancel.setText("放弃兑换");
                            //增加放弃兑换
                            tvCancel.setOnClickListener(new OnFastClickListener(requireContext()) {
                                @Override
                                public void onViewClick(View v) {
                                    if (listener != null) {
                                        listener.onCancel();
                                    }
                                    dismissAllowingStateLoss();
                                }
                            });
                        }
                    }
            );
            timer.start();
        }



        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                if (listener != null){
                    listener.onConfirm();
                }
                dismissAllowingStateLoss();
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_exit_critical_exchange;
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps its tick and finish callbacks from touching views after the
        // fragment is destroyed.
        if (timer != null) {
            timer.stop();
        }
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
