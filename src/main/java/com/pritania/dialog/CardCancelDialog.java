/*
 * Confirmation dialog showing a product image loaded by URL, an info-flow ad, and cancel and OK
 * buttons. Cancel only dismisses, while OK first calls the optional Listener's onConfirm and then
 * dismisses. The image URL and listener come from the two-argument constructor or from
 * setListener; the no-argument constructor leaves both null.
 */
package com.pritania.dialog;

import android.text.TextUtils;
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

public class CardCancelDialog extends BaseDialogFragment {

    @BindView(R.id.iv_good)
    ImageView iv_good;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private Listener listener;
    private String img;

    public CardCancelDialog() {
    }

    public CardCancelDialog(String img, Listener listener) {
        this.img = img;
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_free_card_cancle;
    }

    @Override
    protected void initLayout(View v) {
        // TextUtils.isEmpty covers both null and "", so in either case no load is attempted and
        // iv_good keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(img)) {
            ImageUtils.loadImgByUrl(iv_good, img);
        }
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        // Cancel never notifies the listener; it only closes the dialog.
        tvCancel.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        tvOk.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                // A null listener still lets OK dismiss the dialog.
                if (listener != null){
                    listener.onConfirm();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected float setWidth() {
        return 0.85f;
    }

    /**
     * Replaces any listener passed to the constructor.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm();
    }

}
