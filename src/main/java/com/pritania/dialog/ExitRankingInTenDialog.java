/*
 * An exit prompt whose text, confirm label and video icon are passed in through the constructor.
 * initLayout fills the views and, when showAd is true, creates a three-second timer. initListener
 * wires confirm and starts that timer if it exists. When the timer finishes, initAction shows the
 * close icon and makes it report cancel. Empty or unparsable content dismisses the dialog.
 * onDestroy only stops the timer and calls no listener method.
 */
package com.pritania.dialog;

import android.text.Html;
import android.text.TextUtils;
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

public class ExitRankingInTenDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private String content;
    private String confirm;
    private boolean showAd;

    private CountDownTimerSupport timer;
    private Listener listener;

    public ExitRankingInTenDialog() {
    }

    /**
     * showAd decides both whether the countdown exists and whether the confirm text carries the
     * video icon.
     */
    public ExitRankingInTenDialog(String confirm, String content, boolean showAd) {
        this.confirm = confirm;
        this.content = content;
        this.showAd = showAd;
    }

    @Override
    protected void initLayout(View view) {
        // Null or empty content, or an exception from the HTML parse, dismisses the dialog. The
        // rest of initLayout still runs, so the views below are filled either way.
        if (!TextUtils.isEmpty(content)) {
            try {
                tvContent.setText(Html.fromHtml(content));
            } catch (Exception e) {
                dismissAllowingStateLoss();
                e.printStackTrace();
            }
        } else {
            dismissAllowingStateLoss();
        }
        tvConfirm.setText(confirm);
        if (showAd) {
            // The timer is only created on this branch. When showAd is false, initListener skips
            // the countdown and the close icon never gets a click handler.
            timer = new CountDownTimerSupport(3000L, 1000L);
            ivClose.setVisibility(View.VISIBLE);
            tvConfirm.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.mipmap.ic_watch_video_brown), null, null, null);
        } else {
            ivClose.setVisibility(View.GONE);
            tvConfirm.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // This runs after both branches, so the close icon always starts hidden. It becomes
        // visible only through initAction once the countdown ends.
        ivClose.setVisibility(View.GONE);

        // The ad is loaded whether or not showAd is set.
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        // Dismisses first and then reports confirm, and only if a listener is set.
        rlConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                ExitRankingInTenDialog.this.dismissAllowingStateLoss();

                // Confirm is only reported when a listener has been set.
                if (null != listener) {
                    listener.onConfirm();
                }
            }
        });

        // Non-null only when showAd was true in initLayout.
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
    protected int getLayout() {
        return R.layout.dialog_exit_ranking_in_ten;
    }

    /**
     * Called from onFinish. Any exception from the dismiss is printed, so onCancel still reaches
     * the listener.
     */
    private void initAction() {
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                try {
                    ExitRankingInTenDialog.this.dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != listener) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown started in initListener. When showAd was false there is no timer to
        // stop.
        if (timer != null) {
            timer.stop();
        }
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

}
