/*
 * Shows a tip dialog with up to two HTML-formatted text lines, an optional button label, a close
 * icon and an ad slot. The strings come in through the constructor and are applied in initLayout.
 * initListener makes both the close icon and the confirm text dismiss the dialog first, then
 * report onCancel or onConfirm to the listener given to setListener.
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

/**
 * des:  简易的带一个按钮的文字提示框
 */
public class SimpleTipDialog extends BaseDialogFragment {

    private Listener listener;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_content_0)
    TextView content0;
    @BindView(R.id.tv_content_1)
    TextView content1;
    @BindView(R.id.view_ad)
    FrameLayout flAd;
    /**
     * c0 and c1 are the HTML sources of the two content lines and b0 is the confirm label; all
     * stay null when the no-argument constructor is used.
     */
    private String c0, c1, b0;

    /**
     * Android re-creates fragments through this constructor, and then c0, c1 and b0 are null, so
     * both lines are hidden and the layout's own label stays.
     */
    public SimpleTipDialog() {
    }

    public SimpleTipDialog(String c0, String c1, String b0) {
        this.c0 = c0;
        this.c1 = c1;
        this.b0 = b0;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_simple_tip;
    }

    @Override
    protected void initLayout(View view) {
        if (!TextUtils.isEmpty(c0)) {
            content0.setText(Html.fromHtml(c0));
        } else {
            content0.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(c1)) {
            content1.setText(Html.fromHtml(c1));
        } else {
            // When only c0 is set, a c0 longer than 18 characters removes the second line, while a
            // shorter or empty c0 keeps its space. For example, a 20-character c0 gives GONE and a
            // 10-character c0 gives INVISIBLE.
            if (!TextUtils.isEmpty(c0) && c0.length() > 18) {
                content1.setVisibility(View.GONE);
            } else {
                content1.setVisibility(View.INVISIBLE);
            }
        }
        if (!TextUtils.isEmpty(b0)) {
            tvConfirm.setText(b0);
        }
        // The info-flow ad is loaded into flAd using the host activity.
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        ivClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // A failed dismissal is only printed, so the listener is still notified; the same
                // pattern is used for the confirm button.
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
