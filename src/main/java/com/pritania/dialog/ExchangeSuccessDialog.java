/*
 * Shows a result dialog built from three strings passed to the constructor: an image source, HTML
 * reminder text and a confirm label. initLayout shows or hides each part depending on those
 * strings and loads an ad into flAd. initListener wires the confirm area and the title animation.
 * When the animated title finishes, it is swapped for the static title view.
 */
package com.pritania.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.SVGACallBackImpls;
import com.pritania.util.ImageUtils;

public class ExchangeSuccessDialog extends BaseDialogFragment {
    @BindView(R.id.svga_title_static)
    SVGAImageView svgaTitleStatic;
    @BindView(R.id.svga_title)
    SVGAImageView svgaTitle;
    @BindView(R.id.iv_content_1)
    ImageView ivContent;
    @BindView(R.id.tv_name)
    TextView tvRemind;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private Listener listener;
    private String content;
    private String remind;
    private String confirmTip;

    /**
     * With this constructor all three strings stay null, so the image and reminder views are
     * hidden and the confirm label keeps its text from the layout.
     */
    public ExchangeSuccessDialog() {

    }

    public ExchangeSuccessDialog(String content, String remind, String confirmTip) {
        this.content = content;
        this.remind = remind;
        this.confirmTip = confirmTip;
    }




    @Override
    protected void initLayout(View root) {
        if (!TextUtils.isEmpty(content)) {
            // Any content containing "money" shows a bundled image instead of loading content as
            // an image source; both paths use a corner radius of 4.
            if (content.contains("money")){
                ImageUtils.loadCornersImage(ivContent, R.mipmap.ic_sign_in_money, 4);
            }else ImageUtils.loadCornersImage(ivContent, content, 4);
        }else {
            ivContent.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(remind)) {
            // remind is parsed as HTML, so tags such as <b> are rendered as styling rather than
            // shown as text.
            tvRemind.setText(Html.fromHtml(remind));
        }else {tvRemind.setVisibility(View.GONE);}

        if (!TextUtils.isEmpty(confirmTip)){
            tvConfirm.setText(confirmTip);
        }

        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }


    @Override
    protected void initListener() {
        rlConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // Here the listener runs before the dialog is dismissed. Any exception it throws
                // is printed and swallowed, and the dismiss call is skipped in that case.
                try {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        svgaTitle.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                // When the animation ends, the static title takes its place. The animated view
                // becomes INVISIBLE rather than GONE, so it still keeps its space in the layout.
                svgaTitleStatic.setVisibility(View.VISIBLE);
                svgaTitle.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_exchange_success;
    }



    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
