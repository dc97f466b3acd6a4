/*
 * Shows optional HTML text, an optional confirm label and an ad. Close only dismisses. Confirm
 * dismisses and then calls the CallBack passed to setListener with a null argument. Exceptions
 * from either dismiss are printed and swallowed, so the callback still runs after a failed
 * dismiss.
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
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.CallBack;

public class FreeDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_content_0)
    TextView tvContent;

    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private String content;
    private String confirmTip;
    private CallBack callBack;


    public FreeDialog() {
    }

    /**
     * Both strings may be null or empty. initLayout then hides the text or keeps the layout's
     * default label.
     */
    public FreeDialog(String content, String confirmTip) {
        this.content = content;
        this.confirmTip = confirmTip;
    }

    @Override
    protected void initLayout(View view) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(Html.fromHtml(content));
        } else {
            // With no content the text view is hidden rather than left blank.
            tvContent.setVisibility(View.GONE);
        }
        // An empty tip leaves whatever text the layout gives the confirm view.
        if (!TextUtils.isEmpty(confirmTip)) {
            tvConfirm.setText(confirmTip);
        }

        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        // Closing notifies no one. Only confirm reaches the callback.
        ivClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                try {
                    FreeDialog.this.dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                try {
                    FreeDialog.this.dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callBack != null) {
                    // The callback receives null, so it gets no data from this dialog, only the
                    // signal that confirm was tapped.
                    callBack.call(null);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_free;
    }

    /**
     * Takes a CallBack, not the nested Listener type.
     */
    public void setListener(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface Listener {
        void onConfirm();
    }
}
