/*
 * Shows a ranking time-out notice with optional HTML-styled content, an optional confirm button
 * and an info-flow ad, at 0.8 of the width. Confirm only dismisses the dialog, and there is no
 * other action or callback.
 */
package com.pritania.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;

public class RankingTimeOutDialog extends BaseDialogFragment {
    @BindView(R.id.tv_ranking_time_out_content)
    TextView tvContent;
    @BindView(R.id.tv_ranking_time_out_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_ad)
    FrameLayout flAd;
    /**
     * These values are filled by the two-argument constructor. Left null by the no-argument
     * constructor, they hide both the text and the button.
     */
    private String content;
    private String confirm;

    public RankingTimeOutDialog() {

    }

    public RankingTimeOutDialog(String content, String confirm) {
        this.content = content;
        this.confirm = confirm;
    }

    @Override
    protected int getLayout() {
        return R.layout.ranking_time_out_dialog;
    }

    @Override
    protected void initLayout(View view) {
        // A null or empty content hides the text line.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            // Content is parsed as HTML, so markup in the string styles the displayed text instead
            // of appearing as tags.
            tvContent.setText(Html.fromHtml(content));
            tvContent.setVisibility(View.VISIBLE);
        }
        // A null or empty confirm label hides the button, which removes the only in-dialog way to
        // dismiss.
        if (TextUtils.isEmpty(confirm)) {
            tvConfirm.setVisibility(View.GONE);
        } else {
            tvConfirm.setText(confirm);
            tvConfirm.setVisibility(View.VISIBLE);
        }
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected float setWidth() {
        return 0.8f;
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

}
