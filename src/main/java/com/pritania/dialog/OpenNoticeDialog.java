/*
 * Shows a notice dialog with an info-flow ad and two exits. The get-score button reports
 * Listener.onConfirm and the close icon reports onCancel. Both close the dialog first and skip the
 * callback when no listener has been set. The dialog reports width 0.8 to the base class, where
 * the other dialogs here report 1.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;

public class OpenNoticeDialog extends BaseDialogFragment {

    @BindView(R.id.tv_getScore)
    TextView tvGetScore;
    @BindView(R.id.iv_close)
    ImageView icClose;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private Listener listener;


    @Override
    protected int getLayout() {
        return R.layout.dialog_open_notice;
    }

    @Override
    protected void initLayout(View view) {

        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {

        tvGetScore.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                // The dialog is closed before onConfirm runs, so the callback runs after the
                // dismissal has been requested.
                dismissAllowingStateLoss();
                if (listener != null)
                    listener.onConfirm();
            }
        });
        icClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                // Closing goes through the same dismiss-then-notify order as the get-score button.
                dismissAllowingStateLoss();
                if (listener != null)
                    listener.onCancel();
            }
        });
    }

    @Override
    protected float setWidth() {
        return 0.8f;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Lets the caller tell the get-score choice from closing the notice.
     */
    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
