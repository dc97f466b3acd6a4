/*
 * Dialog fragment with the chest-open layout, an info-flow ad and a single confirm button. The
 * button reports to an optional Listener and then dismisses; setWidth returns 0.85f.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;

public class BaoXiangDialog extends BaseDialogFragment {

    @BindView(R.id.rl_ok)
    RelativeLayout rlOk;

    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private Listener listener;
    private String content;

    @Override
    protected int getLayout() {
        return R.layout.dialog_chest_open;
    }

    @Override
    protected void initLayout(View v) {
        // Loads the ad into flAd, which is already bound when initLayout runs.
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        // The listener is called before dismissal; if none is set, the button only dismisses.
        rlOk.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
                // dismissAllowingStateLoss still dismisses after the fragment state has been
                // saved, where plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected float setWidth() {
        return 0.85f;
    }

    /**
     * The listener is read only on click, so it can be set any time before the button is tapped.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm();
    }
}
