/*
 * Shows a card-gained popup with an optional description and card image, a confirm button and an
 * info-flow ad. The title is an SVGA animation that, once it finishes, is swapped for a static
 * SVGA view through the callback set in initListener. Description and image come from the
 * constructor and are applied once in initLayout.
 */
package com.pritania.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.SVGACallBackImpls;

public class GetCardDialog extends BaseDialogFragment {

    private String desc ;
    /**
     * A boxed Integer so that null can mean no image, as with the no-arg constructor; the other
     * constructor always fills it.
     */
    private Integer img;
    @BindView(R.id.svga_title_static)
    SVGAImageView svgaTitleStatic;
    @BindView(R.id.svga_title)
    SVGAImageView svgaTitle;
    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    public GetCardDialog(String desc, int img) {
        this.desc = desc;
        this.img = img;
    }

    public GetCardDialog(){

    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_free_get_card;
    }

    @Override
    protected void initLayout(View view) {
        // An empty or null description keeps the layout's default subtitle.
        if (!TextUtils.isEmpty(desc))
            tv_title2.setText(desc);
        if(img != null) iv_card.setImageResource(img);
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        tv_confirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        /**
         * title 播放结束监听
         */
        svgaTitle.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                // Shows the static title and hides the animated one with INVISIBLE, so it keeps
                // its space and the layout does not shift.
                svgaTitleStatic.setVisibility(View.VISIBLE);
                svgaTitle.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected float setWidth() {
        return 0.7f;
    }
}
