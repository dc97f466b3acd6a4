/*
 * Shows a ranking notice for users under 20, with HTML-styled content, a confirm area, a close
 * icon and an info-flow ad. Confirm reports to the Listener given through setListener and then
 * dismisses. Close only dismisses, and any exception it raises is printed rather than thrown.
 */
package com.pritania.dialog;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;

public class RankingUnder20Dialog extends BaseDialogFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_ad)
    FrameLayout flAd;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;

    /**
     * content comes from the one-argument constructor. The no-argument constructor leaves it null.
     */
    private String content;
    private Listener listener;

    public RankingUnder20Dialog() {

    }

    public RankingUnder20Dialog(String content) {
        this.content = content;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_ranking_under_20;
    }

    @Override
    protected void initLayout(View view) {
        // Content is parsed as HTML with no emptiness check, so the text line is never hidden the
        // way it is in the other ranking dialogs.
        tvContent.setText(Html.fromHtml(content));
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        rlConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // The listener runs before dismissal. setListener must therefore be called before
                // the user can tap confirm, because it is called with no null check.
                listener.onConfirm();
                dismissAllowingStateLoss();
            }
        });
        ivClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // Any exception from dismissing is caught and its stack trace printed, so it does
                // not propagate out of the click handler.
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the confirm tap. It carries no data.
     */
    public interface Listener {
        void onConfirm();
    }
}
