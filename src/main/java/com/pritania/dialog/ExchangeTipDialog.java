/*
 * Shows a confirmation dialog built from a title resource, an image source, HTML name text and a
 * price label passed to the constructor. initLayout applies each value only when it is present,
 * hides the image and name views when their values are empty, and loads an ad into flAd. The quit
 * icon and the confirm button both dismiss first, then report onCancel or onConfirm to the
 * listener.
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
import com.pritania.util.ImageUtils;

public class ExchangeTipDialog extends BaseDialogFragment {
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_quit)
    ImageView ivQuit;
    @BindView(R.id.view_ad)
    FrameLayout flAd;


    /**
     * Drawable resource id for the title image; with the no-arg constructor it is 0, so the title
     * from the layout is kept.
     */
    private int title;
    private String content;
    private String name;
    private String confirmTip;
    private Listener listener;

    public ExchangeTipDialog() {

    }

    public ExchangeTipDialog(int title, String content, String name, String confirmTip) {
        this.title = title;
        this.content = content;
        this.name = name;
        this.confirmTip = confirmTip;
    }




    @Override
    protected void initLayout(View root) {

        // Only positive values are treated as resource ids; 0 or a negative number leaves the
        // title image unchanged.
        if (title > 0) {
            ivTitle.setImageResource(title);
        }

        if (!TextUtils.isEmpty(content)) {
            ImageUtils.loadCornersImage(ivContent, content, 4);
        }else {
            ivContent.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(name)) {
            tvName.setText(Html.fromHtml(name));
        }else {
            tvName.setVisibility(View.GONE);
        }

        // The confirm tip is written into the price view, not into the confirm button.
        if (!TextUtils.isEmpty(confirmTip)) {
            // Removes a ".0" not followed by another digit, so "10.0" becomes "10" and "10.05" stays.
            tvPrice.setText(confirmTip.replaceAll("\\.0(?!\\d)", ""));
        }

        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }


    @Override
    protected void initListener() {
        ivQuit.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null){
                    listener.onCancel();
                }
            }
        });

        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null){
                    listener.onConfirm();
                }
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_exchange_tip;
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
