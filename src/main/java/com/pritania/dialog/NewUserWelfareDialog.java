/*
 * Runs the new-user welfare reveal as a chain of SVGA animations: enter, then open1, then open2,
 * then discount. Each step advances on its finished callback or on a tap. Once open2 starts, a
 * three-second countdown moves to the discount animation if the user has not tapped. When the
 * discount animation finishes, Listener.onConfirm is called and the dialog closes. The key
 * listener lets the back key through to the dialog.
 */
package com.pritania.dialog;

import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGAImageView;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.SVGACallBackImpls;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

public class NewUserWelfareDialog extends BaseDialogFragment {
    @BindView(R.id.svga_enter)
    SVGAImageView svgaEnter;
    @BindView(R.id.svga_first_in_open1)
    SVGAImageView svgaOpen1;
    @BindView(R.id.svga_first_in_open2)
    SVGAImageView svgaOpen2;
    @BindView(R.id.svga_first_in_discount)
    SVGAImageView svgaDiscount;

    private Listener mListener;

    private CountDownTimerSupport timer;

    @Override
    protected int getLayout() {
        return R.layout.dialog_new_user_welfare;
    }

    @Override
    protected void initLayout(View view) {
        // Consumes every key except back
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                return false;
            }
            return true;
        });
        // The enter animation starts as soon as the layout is ready, and the rest of the chain
        // follows from its callbacks.
        svgaEnter.startAnimation();
        svgaEnter.setVisibility(View.VISIBLE);
        // The timer is created here but started only after open1 finishes, so initListener relies
        // on initLayout having run first.
        timer = new CountDownTimerSupport(3000, 1000);
    }

    @Override
    protected void initListener() {

        svgaEnter.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                svgaEnter.setVisibility(View.GONE);
                svgaOpen1.setVisibility(View.VISIBLE);
                svgaOpen1.startAnimation();
            }
        });

        svgaOpen1.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                // Tapping open1 hides it and jumps to the discount animation. The guard then stops
                // a late finish from reopening open2 or starting the countdown.
                if (svgaOpen1.getVisibility() != View.VISIBLE) return;
                svgaOpen1.setVisibility(View.GONE);
                svgaOpen2.setVisibility(View.VISIBLE);
                svgaOpen2.startAnimation();
                // Starts the 3000 ms auto-advance that the listener below completes.
                timer.start();
            }
        });

        svgaDiscount.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                if (mListener != null)
                    mListener.onConfirm();
                dismissAllowingStateLoss();
            }
        });

        svgaOpen2.setOnClickListener(new OnFastClickListener(requireContext()) {
                 @Override
                 public void onViewClick(View view) {
                     svgaOpen1.setVisibility(View.GONE);
                     svgaOpen2.setVisibility(View.GONE);
                     // The isAnimating check keeps a tap from restarting the discount animation
                     // once the countdown has started it.
                     if (!svgaDiscount.isAnimating()) {
                         svgaDiscount.setVisibility(View.VISIBLE);
                         svgaDiscount.startAnimation();
                     }
                     StatisticsHelper.onEvent(getContext(), "open_new_user_welfare");
                 }
             }
        );

        svgaOpen1.setOnClickListener(new OnFastClickListener(requireContext()) {
                 @Override
                 public void onViewClick(View view) {
                     svgaOpen1.setVisibility(View.GONE);
                     svgaOpen2.setVisibility(View.GONE);
                     svgaDiscount.setVisibility(View.VISIBLE);
                     svgaDiscount.startAnimation();
                     StatisticsHelper.onEvent(getContext(), "open_new_user_welfare");
                 }
             }
        );

        svgaEnter.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                svgaEnter.setVisibility(View.GONE);
                svgaOpen1.setVisibility(View.VISIBLE);
                svgaOpen1.startAnimation();
                // Tapping skips the enter animation by doing its finish step directly, then stops
                // it.
                svgaEnter.stopAnimation(true);
            }
        });

        // No null check here, because the timer was created in initLayout.
        this.timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
            @Override
            public void onFinish() {
                svgaOpen2.setVisibility(View.GONE);
                if (!svgaDiscount.isAnimating()) {
                    svgaDiscount.setVisibility(View.VISIBLE);
                    svgaDiscount.startAnimation();
                }
                // The open event is logged on both the timer path and the tap paths.
                StatisticsHelper.onEvent(getContext(), "open_new_user_welfare");
            }
        });
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.stop();
    }

    @Override
    protected float setWidth() {
        return 1f;
    }

    public interface Listener {
        void onConfirm();
    }
}
