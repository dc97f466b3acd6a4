/*
 * Shows the result after the user boosts someone: an icon, optional content text, an optional
 * confirm button and an info-flow ad. Tapping confirm dismisses the dialog and opens one of three
 * screens. The choice depends on whether the user clocked in today and on how many cards the user
 * holds.
 */
package com.pritania.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.activity.LuckyWheelActivity;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.clockin.SpClockIn;
import com.pritania.cache.user.UserInfo;
import com.pritania.core.card_collect.CardCollectActivity;
import com.pritania.core.clock_in.ClockInActivity;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.ImageUtils;

public class RankingHelpResultDialog extends BaseDialogFragment {
    @BindView(R.id.tv_ranking_help_content)
    TextView tvContent;
    @BindView(R.id.tv_ranking_help_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_ad)
    FrameLayout flAd;
    @BindView(R.id.civ_ranking_help_icon)
    ImageView civIcon;

    /**
     * These values are filled by the five-argument constructor. initLayout reads imgUrl, content
     * and confirm, and the no-argument constructor leaves them all null.
     */
    private String imgUrl;
    private String name;
    private String content;
    private String confirm;
    private int id;

    public RankingHelpResultDialog() {

    }

    public RankingHelpResultDialog(int id, String imgUrl, String name, String content, String confirm) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.name = name;
        this.content = content;
        this.confirm = confirm;
    }

    @Override
    protected int getLayout() {
        return R.layout.ranking_help_result_dialog;
    }

    @Override
    protected void initLayout(View view) {
        ImageUtils.loadImgByUrl(civIcon, imgUrl);
        // A null or empty content hides the text line instead of showing blank space.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
        // A null or empty confirm label hides the button, which removes the only route to the
        // follow-up screens.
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
        // Taps go through OnFastClickListener, which calls onViewClick.
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // The dialog is dismissed first, and the next screen is then started with the
                // dialog's context.
                dismissAllowingStateLoss();
                // The checks run in order. If the user has not clocked in today, the clock-in
                // screen opens. Otherwise, a card count above 24 opens the lucky wheel. Otherwise,
                // card collection opens. For example, a clocked-in user with 25 cards goes to the
                // wheel, and one with 24 cards or no card goes to card collection.
                if (!SpClockIn.isClockInToday()) {
                    getContext().startActivity(new Intent(getContext(), ClockInActivity.class));
                } else if (UserInfo.getCard() != null && UserInfo.getCard().getCount() > 24) {
                    getContext().startActivity(new Intent(getContext(), LuckyWheelActivity.class));
                } else {
                    getContext().startActivity(new Intent(getContext(), CardCollectActivity.class));
                }
            }
        });
    }

}
