/*
 * Shows who invited the user: the inviter's picture and name, an ad, and a confirm button whose
 * role depends on the status flag. The fields set by the five-argument constructor drive
 * initLayout, which fills the views, and initListener, which wires the buttons. The no-argument
 * constructor leaves those fields at false and null. When status is false, confirm asks
 * InviteModel to bind the stored invite id and closes only on a true reply; when status is true,
 * confirm just closes. The back text reports onBack to the listener, which must be set before that
 * text is tapped.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.InviteModel;
import com.pritania.plugs.CommonCallBackErrorMsg;
import com.pritania.util.ImageUtils;

public class InviteInfoDialog extends BaseDialogFragment {
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.civ_picture)
    ImageView cirPicture;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    /**
     * When true, confirm only dismisses and gets the matching label; when false, confirm binds the
     * invite id.
     */
    private boolean status;
    /**
     * Decides whether the back text is shown (VISIBLE) or removed from layout (GONE).
     */
    private boolean showBack;
    private String inviteId;
    private String img;
    private String name;
    private Listener listener;

    public InviteInfoDialog() {
    }

    public InviteInfoDialog(boolean status, boolean showBack, String inviteId, String name, String img) {
        this.status = status;
        this.showBack = showBack;
        this.name = name;
        this.img = img;
        this.inviteId = inviteId;
    }

    /**
     * 初始化布局
     *
     * @param view
     */
    @Override
    protected void initLayout(View view) {
        InfoFlowAdHelper.initAd(getActivity(), flAd);
        clContent.setVisibility(View.VISIBLE);
        ImageUtils.loadImg(cirPicture, img);
        tvName.setText(name + "邀请您进入了APP");
        if (showBack) {
            tvBack.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the space the back text would take, unlike INVISIBLE.
            tvBack.setVisibility(View.GONE);
        }
        if (status) {
            tvConfirm.setText("我知道了");
        } else {
            tvConfirm.setText("确认绑定");
        }
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        ivClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // The branch is chosen once here from status, matching the label set in initLayout;
        // changing status later would not rewire the button.
        if (status) {
            tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                @Override
                public void onViewClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
        } else {
            tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                @Override
                public void onViewClick(View v) {
                    binding();
                }
            });
        }

        tvBack.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                listener.onBack();
            }
        });
    }

    private void binding() {
        InviteModel.getInstance().invitedUser(inviteId, new CommonCallBackErrorMsg<Boolean>() {
            @Override
            public void onCallBack(Boolean bean) {
                // A false reply leaves the dialog open with no message; only the error callback
                // writes to the tips line.
                if (bean) {
                    ToastUtil.show("绑定成功");
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onError(String errorMsg) {
                tvTips.setText(errorMsg);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_invite_info;
    }

    @Override
    protected float setWidth() {
        return 1f;
    }

    public interface Listener {
        void onBack();

        void onConfirm();
    }

}
