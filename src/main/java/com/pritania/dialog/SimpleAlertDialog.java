/*
 * A general alert dialog set up from constructor values: an optional title image, HTML content, an
 * optional image, a confirm label, and whether to show the name and count texts. initLayout
 * applies each value only when it is set, so unset values keep what the layout provides, and it
 * loads an ad into flAd. The close and confirm views each call the optional Listener first and
 * then dismiss the dialog.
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

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;

/**
 * 简单提示
 */
public class SimpleAlertDialog extends BaseDialogFragment {
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_name)
    TextView tvStr;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    /**
     * Optional; with no listener, both buttons just dismiss.
     */
    private Listener listener;

    private boolean showStr;//是否展示名称和数量
    private int title;//标题
    private String content;//内容
    private int img;//图片
    private String confirmTip;//提示文字

    public SimpleAlertDialog() {

    }

    /**
     * title and img are drawable resource ids; a value of 0 (or less) keeps the layout's own
     * image.
     */
    public SimpleAlertDialog(int title, String content, int img, String confirmTip, boolean showStr) {
        this.title = title;
        this.content = content;
        this.confirmTip = confirmTip;
        this.img = img;
        this.showStr = showStr;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_simple_alert;
    }

    @Override
    protected void initLayout(View view) {
        if (title > 0)
            ivTitle.setImageResource(title);
        // content is parsed as HTML. A null or empty value hides the view entirely instead of
        // showing blank text.
        if (!TextUtils.isEmpty(content))
            tvContent.setText(Html.fromHtml(content));
        else tvContent.setVisibility(View.GONE);
        if (img > 0)
            ivImg.setImageResource(img);
        // A null or empty confirmTip keeps the label text defined in the layout.
        if (!TextUtils.isEmpty(confirmTip))
            tvConfirm.setText(confirmTip);
        // This only changes visibility; the text of tvStr and tvCount is not set in this class.
        if (showStr) {
            tvStr.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
        } else {
            tvStr.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        }
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        ivClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                // The listener runs before dismissal inside the same try. If onCancel throws, the
                // stack trace is printed and the dialog stays open.
                try {
                    if (listener != null)
                        listener.onCancel();
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                // Same order as the close view: onConfirm runs first, and an exception from it
                // skips the dismiss.
                try {
                    if (listener != null)
                        listener.onConfirm();
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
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
