/*
 * Shows a dialog with a close icon and two action buttons, and forwards the button choices to a
 * Listener. Every click dismisses the dialog first. The close icon does nothing more, while the
 * two buttons then call onVideo or onCoin if a listener is set.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.listener.OnFastClickListener;

public class EnergyDialog extends BaseDialogFragment {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.top_btn_video)
    TextView top_btn_video;
    @BindView(R.id.top_btn_full_energy)
    TextView top_btn_full_energy;

    /**
     * Should be set before a button is tapped; while it is null, the buttons only dismiss the
     * dialog.
     */
    private Listener listener;

    @Override
    protected void initListener() {
        ivCancel.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        top_btn_video.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onVideo();
                }
            }
        });

        top_btn_full_energy.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onCoin();
                }
            }
        });
    }

    /**
     * No extra setup is done here; the bound views keep the state the layout gives them, and all
     * behaviour is added in initListener.
     */
    @Override
    protected void initLayout(View root) {
    }



    @Override
    protected int getLayout() {
        return R.layout.dialog_energy_layout;
    }



    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onVideo();

        void onCoin();
    }
}
