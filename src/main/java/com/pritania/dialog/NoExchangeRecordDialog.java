/*
 * Shows a no-exchange-record notice with an info-flow ad. Its confirm button only closes the
 * dialog, so no listener or result is reported to the caller.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;

public class NoExchangeRecordDialog extends BaseDialogFragment {
    @BindView(R.id.view_ad)
    FrameLayout flAd;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    @Override
    protected int getLayout() {
        return R.layout.dialog_no_exchange_record;
    }

    @Override
    protected void initLayout(View view) {

        // Loads the ad into the bound container as soon as the layout is ready.
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });
    }

}
