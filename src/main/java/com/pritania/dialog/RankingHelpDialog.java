/*
 * Shows a dialog that asks the user to boost someone. It loads an icon from a URL, builds a prompt
 * from the alert name, shows an optional confirm label and embeds an info-flow ad. Tapping confirm
 * closes the dialog and plays a rewarded video. Only a successful reward reaches the
 * NormalCallBack given to setNormalCallBack. The close icon only dismisses.
 */
package com.pritania.dialog;

import android.app.Activity;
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
import com.pritania.plugs.NormalCallBack;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.cache.user.SpUser;

public class RankingHelpDialog extends BaseDialogFragment {
    @BindView(R.id.tv_ranking_help_alert)
    TextView tvAlert;
    @BindView(R.id.tv_ranking_help_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_ad)
    FrameLayout flAd;
    @BindView(R.id.civ_ranking_help_icon)
    ImageView civIcon;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * These values are filled by the four-argument constructor and read in initLayout. With the
     * no-argument constructor they stay null, so the prompt and the confirm label are hidden.
     */
    private String imgUrl;
    private String alert;
    private String confirm;
    int id;
    NormalCallBack mNormalCallBack;
    public RankingHelpDialog() {

    }

    public RankingHelpDialog(int id, String imgUrl, String alert, String confirm) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.alert = alert;
        this.confirm = confirm;
    }

    @Override
    protected int getLayout() {
        return R.layout.ranking_help_dialog;
    }

    @Override
    protected void initLayout(View view) {
        ImageUtils.loadImgByUrl(civIcon, imgUrl);
        // A null or empty alert hides the prompt line entirely.
        if (TextUtils.isEmpty(alert)) {
            tvAlert.setVisibility(View.GONE);
        } else {
            // If the alert name equals the signed-in user's name, dismissal is requested. The rest
            // of the method still runs and sets the prompt text.
            if (TextUtils.equals(alert, SpUser.getUserInfo().getName())) {
                dismissAllowingStateLoss();
            }
            tvAlert.setText("为" + alert + "助力一下吧");
            tvAlert.setVisibility(View.VISIBLE);
        }
        // A null or empty confirm label hides the button, so there is then nothing to tap to start
        // the rewarded video.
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
        // Confirm closes the dialog first and then starts the rewarded video from the hosting
        // context. That context must be an Activity, because it is cast to one.
        tvConfirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            MediaPlayerUtil.showRewardVideoAd((Activity) getContext(), new AdRewardCallBack() {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                }

                @Override
                public void onRewardSuccess() {
                    super.onRewardSuccess();
                    // The callback runs only after a reward succeeds, not when the video is simply
                    // dismissed.
                    mNormalCallBack.onCallBack();
                }
            });
        });
        // Close goes through OnFastClickListener, which calls onViewClick, while confirm uses a
        // plain lambda.
        ivClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * This must be set before any reward can succeed, because onRewardSuccess calls it with no
     * null check.
     */
    public void setNormalCallBack(NormalCallBack normalCallBack) {
        mNormalCallBack = normalCallBack;
    }

    public interface Listener {
        void onConfirm(String sessionNum);
    }
}
