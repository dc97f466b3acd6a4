/*
 * Shows a rule text, an info-flow ad and a confirm button that only closes the dialog, at 80% of
 * the screen width. The text comes from the constructor; with the no-arg constructor the field
 * stays null.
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

/**
 * Class: 规则弹窗
 */
public class RuleTipDialog extends BaseDialogFragment {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;
    @BindView(R.id.view_ad)
    FrameLayout flAd;
    private String content;

    public RuleTipDialog() {
    }

    public RuleTipDialog(String content) {
        this.content = content;
    }

    @Override
    protected float setWidth() {
        return 0.8f;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_rule_tip;
    }

    @Override
    protected void initLayout(View view) {
        // A null content gives an empty text, since TextView treats null as empty.
        tv_content.setText(content);
        InfoFlowAdHelper.initAd(getActivity(), flAd);

    }

    @Override
    protected void initListener() {
        btn_confirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // No listener exists here; confirming only closes the dialog.
                dismissAllowingStateLoss();
            }
        });

    }
}
