/*
 * Shows a reward prompt with optional HTML content and an info-flow ad, offering to collect coins
 * or to go collect activity. The coin button dismisses the dialog and then calls the Listener when
 * one is set; the activity button dismisses it and posts a tab-switch event on EventBus. The close
 * icon only dismisses. Content comes from the constructor and is read once in initLayout.
 */
package com.pritania.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.event.EventBusHelper;
import com.pritania.event.SwitchMainTabbEvent;
import com.pritania.listener.OnFastClickListener;

public class GetActiveDialog extends BaseDialogFragment {

    /**
     * Null when the no-arg constructor was used; initLayout then hides the content line.
     */
    private String content;

    @BindView(R.id.tv_get_active)
    TextView tvGetActive;
    @BindView(R.id.tv_get_coin)
    TextView tvGetCoin;
    @BindView(R.id.tv_content_0)
    TextView tvContent;
    @BindView(R.id.view_ad)
    FrameLayout flAd;
    //关闭按钮
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Listener mListener;


    public void setListener(Listener mListener) {
        this.mListener = mListener;
    }

    public GetActiveDialog(){

    }

    public GetActiveDialog(String content) {
        this.content = content;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_get_active;
    }

    @Override
    protected void initLayout(View view) {
        if(!TextUtils.isEmpty(content)) {
            // Content is parsed as HTML, so markup such as font tags renders styled.
            tvContent.setText(Html.fromHtml(content));
        } else
            tvContent.setVisibility(View.GONE);
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        tvGetCoin.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // A failed dismiss is printed and swallowed so that the listener below is still
                // reached.
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(mListener != null) {
                    mListener.onGetCoin();
                }

            }
        });

        tvGetActive.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
                // Passes 1 to the tab-switch event; whatever subscribes on EventBus reacts to it
                // after the dialog is closed.
                EventBusHelper.post(new SwitchMainTabbEvent(1));
            }
        });

        /**
         * 关闭按钮
         */
        ivClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface Listener{
        void onGetCoin();
    };
}
