/*
 * Asks the user to leave the app or think again. Exit dismisses the dialog and ends the process
 * with System.exit(0). Think again dismisses it and reopens the disclaimer dialog, passing on the
 * agree listener stored by setOnAgreeListener.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.util.DialogUtil;

public class ExitAppTipDialog extends BaseDialogFragment {

    @BindView(R.id.tv_exit_app)
    TextView tvExitApp;
    @BindView(R.id.tv_think_again)
    TextView tvThinkAgain;

    /**
     * Not called by this dialog itself; it is only handed to the disclaimer dialog it reopens, so
     * it is null there if it was never set.
     */
    private DisclaimerDialog.OnAgreeListener mOnAgreeListener;

    @Override
    protected void initLayout(View root) {

    }

    @Override
    protected void initListener() {
        tvExitApp.setOnClickListener(view -> {
            dismissAllowingStateLoss();
            System.exit(0);
        });

        tvThinkAgain.setOnClickListener(view -> {
            dismissAllowingStateLoss();
            DialogUtil.showDisclaimerDialog(getFragmentManager(), mOnAgreeListener);
        });
    }

    public void setOnAgreeListener(DisclaimerDialog.OnAgreeListener listener) {
        mOnAgreeListener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_exit_app_tip;
    }
}
