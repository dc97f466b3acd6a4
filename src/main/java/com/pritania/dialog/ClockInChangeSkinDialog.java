/*
 * Dialog showing a product image and an info-flow ad with two choices. Continue only dismisses,
 * while leave first calls the optional LeaveCallBack and then dismisses. The image comes from the
 * one-argument constructor; the no-argument constructor leaves it null.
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
import com.pritania.util.ImageUtils;

public class ClockInChangeSkinDialog extends BaseDialogFragment {

    @BindView(R.id.iv_product)
    ImageView ivProduct;

    @BindView(R.id.tv_leave)
    TextView tvLeave;

    @BindView(R.id.tv_continue)
    TextView tvContinue;

    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private String img;
    private LeaveCallBack mLeaveCallBack;

    public ClockInChangeSkinDialog() {
    }

    /**
     * The image must be supplied when the dialog is built.
     */
    public ClockInChangeSkinDialog(String img) {
        super();
        this.img = img;
    }

    @Override
    protected int getLayout() {
        return R.layout.clock_in_change_skin_dialog;
    }

    @Override
    protected void initLayout(View v) {
        // img is passed to loadImg as given, with no empty check, including null from the
        // no-argument constructor.
        ImageUtils.loadImg(ivProduct, img);
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        // Continue never calls the callback; it only closes the dialog.
        tvContinue.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        // The callback runs before dismissal; if no callback is set, leave behaves like continue.
        tvLeave.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                if (mLeaveCallBack != null) {
                    mLeaveCallBack.leave();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * The callback is read only when leave is tapped, so it can be set after construction and
     * before that tap.
     */
    public void setLeaveCallBack(LeaveCallBack leaveCallBack) {
        mLeaveCallBack = leaveCallBack;
    }

    public interface LeaveCallBack {
        void leave();
    }
}
