/*
 * Shows a ranking sprint notice with optional content text, an optional confirm button and an
 * info-flow ad, and confirm only dismisses it. When the confirm button is shown, the dialog also
 * records through SpNotice that the 24-hour ranking notice was seen for the given session number.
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
import com.pritania.cache.notice.SpNotice;
import com.pritania.listener.OnFastClickListener;

/**
 * setWidth is not overridden here, so the width comes from BaseDialogFragment.
 */
public class RankingRushDialog extends BaseDialogFragment {
    @BindView(R.id.tv_ranking_rush_content)
    TextView tvContent;
    @BindView(R.id.tv_ranking_rush_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private String content;
    private String confirm;
    /**
     * The session number is passed to SpNotice so that the seen flag is stored for this session.
     */
    private String sessionNum;

    public RankingRushDialog() {

    }

    public RankingRushDialog(String content, String confirm, String sessionNum) {
        this.content = content;
        this.confirm = confirm;
        this.sessionNum = sessionNum;
    }

    @Override
    protected int getLayout() {
        return R.layout.ranking_rush_dialog;
    }

    @Override
    protected void initLayout(View view) {
        // A null or empty content hides the text line.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(confirm)) {
            tvConfirm.setVisibility(View.GONE);
        } else {
            tvConfirm.setText(confirm);
            // The seen flag is saved while the layout is set up with a confirm label, not when the
            // button is tapped. With an empty confirm label nothing is recorded.
            SpNotice.saveRanking24HourNoticed(true, sessionNum);
            tvConfirm.setVisibility(View.VISIBLE);
        }
        InfoFlowAdHelper.initAd(getActivity(), flAd);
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
