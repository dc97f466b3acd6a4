/*
 * Shows HTML content, an ad and a confirm row, with the close icon held back until a countdown
 * ends. initLayout builds a three-second timer, and initListener starts it only if it exists. When
 * it finishes, initAction reveals the close icon and wires it to cancel. Confirm, cancel and
 * destruction are each reported to an optional Listener. Confirm and close both dismiss with state
 * loss allowed, so they still work after the host has saved its state.
 */
package com.pritania.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

public class ExitRankingDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private String content;

    private CountDownTimerSupport timer;
    private Listener listener;

    public ExitRankingDialog() {
    }

    /**
     * Content lives only in a field, so a fragment rebuilt through the no-argument constructor has
     * none.
     */
    public ExitRankingDialog(String content) {
        this.content = content;
    }

    @Override
    protected void initLayout(View view) {
        tvContent.setText(Html.fromHtml(content));
        // 3000 ms total with 1000 ms ticks. onTick is empty, so the only effect is onFinish, three
        // seconds after start.
        timer = new CountDownTimerSupport(3000L, 1000L);

        // Hidden until initAction runs at the end of the countdown, so the close icon can't be
        // tapped before then.
        ivClose.setVisibility(View.GONE);
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        rlConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                ExitRankingDialog.this.dismissAllowingStateLoss();

                // Confirm is only reported when a listener has been set.
                if (null != listener) {
                    listener.onConfirm();
                }
            }
        });

        // The timer comes from initLayout. If it were null, there would be no countdown and the
        // close icon would stay hidden with no click handler.
        if (timer != null) {
            timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    initAction();
                }
            });

            timer.start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_exit_ranking;
    }

    /**
     * Runs from the timer's onFinish. Any exception from the dismiss is printed and swallowed, so
     * onCancel is still reported.
     */
    private void initAction() {
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                try {
                    ExitRankingDialog.this.dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != listener) {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destruction, so a listener may get onConfirm or onCancel and then
        // onDestroy.
        if (listener != null) {
            listener.onDestroy();
        }
        if (timer != null) {
            // The countdown was started in initListener and is stopped here when the fragment is
            // destroyed.
            timer.stop();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm comes from the confirm row, onCancel from the close icon after the countdown, and
     * onDestroy from onDestroy.
     */
    public interface Listener {
        void onConfirm();

        void onCancel();

        void onDestroy();
    }

}
