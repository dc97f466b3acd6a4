/*
 * Asks whether to give up or take on the one-stroke challenge, with fixed HTML text and an
 * info-flow ad. Confirm dismisses and then calls onSupSign; close calls onGiveUp and then
 * dismisses. Neither click checks the listener, so setListener must be called before the dialog is
 * shown.
 */
package com.pritania.dialog;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;

public class GiveUpSupOneLine extends BaseDialogFragment {

    private OnGiveUpListener listener;

    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayout() {
        return R.layout.dialog_sup_one_line;
    }

    @Override
    protected float setWidth() {
        return 0.8f;
    }

    @Override
    protected void initLayout(View view) {
        // The HTML font tag colours only the 免费自选 part of the sentence.
        tvContent.setText(Html.fromHtml("一笔画通关可得<font color=\"#FFDF30\">免费自选</font>的权利哦"));

        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(view -> {
            dismissAllowingStateLoss();
            // The challenge callback runs after dismiss, whereas give-up below runs before it.
            listener.onSupSign();
        });

        tvClose.setOnClickListener(view -> {
            listener.onGiveUp();
            dismissAllowingStateLoss();
        });
    }

    public void setListener(OnGiveUpListener listener) {
        this.listener = listener;
    }

    public interface OnGiveUpListener {
        void onGiveUp(); //放弃
        void onSupSign(); //挑战
    }
}
