/*
 * Shows a dialog where the user types an invite code, with an information-flow ad in its ad
 * container. Confirm sends the trimmed code to InviteModel to look up the inviting user. A
 * non-null result is passed with the code to the listener and the dialog closes. A null result
 * leaves the dialog open with no message, and an error shows a fixed hint in the tips line. The
 * close icon just dismisses. setListener must be called before a lookup can succeed, because the
 * listener is called without a null check.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.InvitedUserBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.InviteModel;
import com.pritania.plugs.CommonCallBackErrorMsg;

public class InviteDialog extends BaseDialogFragment {
    @BindView(R.id.view_ad)
    FrameLayout flAd;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_invite)
    EditText etInvite;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private Listener listener;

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
                // Trimming drops leading and trailing spaces, so " abc " is looked up as "abc".
                InviteModel.getInstance().getInvitedUser(etInvite.getText().toString().trim(), new CommonCallBackErrorMsg<InvitedUserBean>() {
                    @Override
                    public void onCallBack(InvitedUserBean bean) {
                        if (bean != null) {
                            // The code is read from the field again when the reply arrives, so it
                            // reflects any edit made while the lookup was pending.
                            listener.onConfirm(bean, etInvite.getText().toString().trim());
                            dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // The error message from the callback is not shown; every failure gets the
                        // same hint.
                        tvTips.setText("没有识别到邀请码，请仔细填写");
                    }
                });
            }
        });

        ivClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_invite;
    }

    @Override
    protected float setWidth() {
        return 1.0f;
    }

    public interface Listener {
        void onConfirm(InvitedUserBean bean, String inviteId);
    }
}
