/*
 * An information dialog that explains an item with fixed text, shows an ad in its container, and
 * closes when confirm is tapped. It fills in the BaseDialogFragment hooks for the layout, the
 * width, the layout setup and the listener.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.GoodsBean;
import com.pritania.listener.OnFastClickListener;

/**
 * @Description 道具说明弹窗
 */
public class PropertyDialog extends BaseDialogFragment {
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_property_desc)
    TextView tvDesc;

    @BindView(R.id.view_ad)
    FrameLayout flAd;
    private GoodsBean.item bean;

    /**
     * The public no-arg constructor lets the framework recreate the fragment. A fragment recreated
     * this way has a null bean.
     */
    public PropertyDialog() {
    }

    public PropertyDialog(GoodsBean.item bean) {
        this.bean = bean;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_property_info;
    }

    @Override
    protected void initLayout(View view) {
        // The text is fixed and does not depend on bean.
        tvDesc.setText("可以在垒楼活动中使用\n随机增加20~50层楼");
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected float setWidth() {
        return 0.8f;
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }
}
