/*
 * A tip dialog with cancel and confirm buttons, built on BaseDialogFragment, which supplies the
 * layout id and calls initLayout and initListener. Each button first reports to the optional
 * Listener, then dismisses the dialog.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.listener.OnFastClickListener;

/**
 * @description: 权限提示框
 */

public class PermissionsTipDialog extends BaseDialogFragment {

    /**
     * Can be null. In that case the buttons only dismiss.
     */
    private Listener listener;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected int getLayout() {
        return R.layout.dialog_permissions_tip;
    }

    @Override
    protected void initLayout(View view) {

    }

    @Override
    protected void initListener() {
        tvCancel.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // The listener runs before the dismiss. If it throws, the exception is printed and
                // the dismiss is skipped, so the dialog stays open.
                try {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                try {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must be set before a button is tapped for the choice to reach the caller.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCancel();
        void onConfirm();
    }
}
