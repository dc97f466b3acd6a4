/*
 * Plays a full-screen SVGA animation and reports onConfirm to a listener when it finishes, when it
 * is tapped, or when the fragment is destroyed. The animation-finished and tap paths each call the
 * listener and then null it. onDestroy only calls it if neither path has already run. This gives
 * one onConfirm for these paths, even when a tap is followed by the animation callback.
 */
package com.pritania.dialog;

import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.listener.OnFastClickListener;

public class FloorUpDialog extends BaseDialogFragment {

    private Listener listener;

    @BindView(R.id.svga_view_ranking_rush)
    SVGAImageView svgaRankingUp;

    @Override
    protected int getLayout() {
        return R.layout.dialog_floor_up;
    }


    @Override
    protected void initLayout(View view) {
        // Returns false for the back key, so it is not consumed and goes on to default handling,
        // and true for every other key, which consumes it. If back closes the dialog, the listener
        // is still set, so onDestroy reports onConfirm.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode != KeyEvent.KEYCODE_BACK);
    }

    @Override
    protected void initListener() {
        svgaRankingUp.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    // The listener is notified before dismissing. It is then cleared so onDestroy
                    // does not call it again.
                    listener.onConfirm();
                    listener = null;
                }
                FloorUpDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
            }
        });

        svgaRankingUp.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // Playback is stopped before the listener is told and the dialog dismissed.
                svgaRankingUp.stopAnimation(true);
                if (listener != null) {
                    listener.onConfirm();
                    listener = null;
                }
                FloorUpDialog.this.dismissAllowingStateLoss();
            }
        });
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }


    @Override
    protected float setWidth() {
        return 1.0f;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers closes that went through neither the animation callback nor a tap, for example
        // the back key.
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public interface Listener {
        void onConfirm();
    }
}
