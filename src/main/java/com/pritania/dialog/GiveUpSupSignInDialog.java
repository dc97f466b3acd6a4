/*
 * Shows a dialog asking the user whether to give up a supplementary sign-in, with an
 * information-flow ad in its ad container. The confirm button closes the dialog and hands control
 * straight back to the listener's onSupSign. The close button first asks SignInModel to record the
 * give-up. Only when that call succeeds does it report onGiveUp and close. On failure the error is
 * toasted, onSupSign is reported and the dialog stays open. setListener must be called before
 * either button is tapped, because both paths call the listener without a null check.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.SignInModel;
import com.pritania.plugs.NormalCallBack;

public class GiveUpSupSignInDialog extends BaseDialogFragment {
    @BindView(R.id.view_ad)
    FrameLayout flAd;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_close)
    TextView tvClose;

    private OnGiveUpListener listener;

    /**
     * 初始化布局
     *
     * @param view
     */
    @Override
    protected void initLayout(View view) {
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // The dialog is closed before the listener runs here, whereas the give-up success
                // path below notifies first and then closes.
                dismissAllowingStateLoss();
                listener.onSupSign();
            }
        });

        tvClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                SignInModel.getInstance().giveUpSupSign(getContext(), new NormalCallBack() {
                    @Override
                    public void onCall() {
                        listener.onGiveUp();
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.show(error);
                        listener.onSupSign();
                    }
                });
            }
        });
    }

    public void setListener(OnGiveUpListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_give_up_sup_sign_in;
    }

    @Override
    protected float setWidth() {
        return 0.8f;
    }

    public interface OnGiveUpListener {
        void onGiveUp();

        void onSupSign();
    }
}
