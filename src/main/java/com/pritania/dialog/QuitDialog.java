/*
 * A quit-confirmation dialog that offers a reward before the user leaves. When the score held by
 * ScoreManager is high, the reward label, amount and title image change. Tapping cancel or the
 * reward row first dismisses the dialog and then tells the optional Listener which choice was
 * made.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.common.ScoreManager;
import com.pritania.listener.OnFastClickListener;

public class QuitDialog extends BaseDialogFragment {

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rl_getScore)
    RelativeLayout rl_getScore;
    @BindView(R.id.score_count)
    TextView tvScore;
    @BindView(R.id.score_type)
    TextView tvType;
    @BindView(R.id.iv_title)
    ImageView ivTitle;

    private Listener listener;
    private boolean isResume;

    @Override
    protected int getLayout() {
        return R.layout.dialog_quit;
    }

    @Override
    protected void initLayout(View view) {
        // The check is strict. A score of 8500 keeps the layout's default reward; 8501 switches it
        // to 50 activity points with a different title image.
        if (ScoreManager.getInstance().getScore() > 8500) {
            tvScore.setText(String.valueOf(50));
            tvType.setText("个活跃度");
            ivTitle.setImageResource(R.mipmap.ic_active_welfare_title);
        }
    }

    @Override
    protected float setWidth() {
        return 0.8f;
    }

    @Override
    protected void initListener() {
        tv_cancel.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                  // The dismiss comes before the listener call, so the dialog closes even if the
                  // listener throws. Nothing here catches that exception.
                  dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // The whole reward row is the click target, not a single text view.
        rl_getScore.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCancel();
        void onConfirm();
    }
}
