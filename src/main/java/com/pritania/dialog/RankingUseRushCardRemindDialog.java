/*
 * Shows a dialog at 80% of the screen width with optional text, an info-flow ad and a confirm
 * button that closes it and then calls the listener. The text comes from the constructor and is
 * shown only when it is not empty; with the no-arg constructor it stays hidden.
 */
package com.pritania.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;

/**
 * Class: 排名冲刺卡提醒弹窗
 */
public class RankingUseRushCardRemindDialog extends BaseDialogFragment {
    @BindView(R.id.tv_ranking_rush_remind_content)
    TextView tvContent;
    @BindView(R.id.tv_ranking_rush_remind_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private Listener listener;

    private String content;

    /**
     * No-arg constructor for framework recreation; content stays null, so the text view is hidden.
     */
    public RankingUseRushCardRemindDialog() {
    }

    public RankingUseRushCardRemindDialog(String content) {
        this.content = content;
    }

    @Override
    protected void initLayout(View view) {
        // Null and empty content both hide the view, so no blank gap is left in the layout.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected int getLayout() {
        return R.layout.ranking_rush_remind_dialog;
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
                // Like the other dialogs, this call is null-checked, since the listener is not
                // set again when the system recreates the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    /**
     * Not kept across recreation, hence the null check when confirm is tapped.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm();
    }
}
