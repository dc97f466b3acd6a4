/*
 * A reward notice built on BaseDialogFragment, with its views filled by
 * FreeCarRunNoticeDialog_ViewBinding. The caller passes text to the constructor and a Listener to
 * setListener before showing. initLayout then applies the text, and initListener wires the close
 * and confirm buttons.
 */
package com.pritania.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.listener.OnFastClickListener;

/**
 * Notice shown before a free-car action that costs a reward video (moving the car, resetting the
 * board). Confirm closes the dialog and fires the listener; close only dismisses.
 */
public class FreeCarRunNoticeDialog extends BaseDialogFragment {

    /**
     * Package-private, not private, because the binding class assigns these fields directly.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private String msg;
    private String buttonText;
    private Listener listener;

    /**
     * The system uses this no-argument form to recreate the fragment. msg, buttonText and listener
     * are not saved, so a recreated dialog shows the layout's text and confirm only dismisses.
     */
    public FreeCarRunNoticeDialog() {
    }

    /**
     * An empty msg or buttonText keeps the text the layout gives, as the car-move prompt does.
     */
    public FreeCarRunNoticeDialog(String msg, String buttonText) {
        this.msg = msg;
        this.buttonText = buttonText;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_free_car_run_notice;
    }

    @Override
    protected void initLayout(View view) {
        if (!TextUtils.isEmpty(msg)) {
            // msg is parsed as HTML, so tags in it style the text, and a literal "<" must be
            // escaped.
            tvContent.setText(Html.fromHtml(msg));
        }
        if (!TextUtils.isEmpty(buttonText)) {
            tvConfirm.setText(buttonText);
        }
    }

    @Override
    protected void initListener() {
        ivClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // Dismissed first, so the reward video the listener starts is not covered.
                dismissAllowingStateLoss();
                // With no listener set, confirm only closes the dialog.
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
    }
}
