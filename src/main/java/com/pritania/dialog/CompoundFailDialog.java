/*
 * Shows a failure animation, then replaces it with a content panel and loads an ad into the ad
 * container once the animation finishes. The panel starts hidden and the animation's finish
 * callback reveals it. The confirm button closes the dialog and then notifies the listener set by
 * setListener.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.SVGACallBackImpls;

public class CompoundFailDialog extends BaseDialogFragment {
    @BindView(R.id.view_ad)
    FrameLayout adView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.svga_compose_faild)
    SVGAImageView svgaComposeFail;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    private Listener listener;

    @Override
    protected void initLayout(View view) {
        // Hidden until the failure animation finishes (see the callback in initListener).
        clMain.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
                // Confirm is only reported when a listener has been set.
                if (null != listener) {
                    listener.onConfirm();
                }
            }
        });
        svgaComposeFail.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                super.onFinished();
                // When the animation ends, the panel takes its place, so the ad is requested only
                // after the animation has played.
                clMain.setVisibility(View.VISIBLE);
                svgaComposeFail.setVisibility(View.GONE);
                InfoFlowAdHelper.initAd(getActivity(), adView);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_compound_fail;
    }

    /**
     * Callback for the confirm button, called after the dialog has already been dismissed.
     */
    public interface Listener {
        void onConfirm();
    }
}
