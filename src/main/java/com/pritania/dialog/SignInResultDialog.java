/*
 * Shows the result of a sign-in from a SignResultBean and reveals each reward one at a time in a
 * grid. initLayout turns the bean's positive integral and activity values into rewardItemBeans,
 * sizes the grid and gives the adapter the empty list. initListener then starts a countdown whose
 * ticks move one pending reward at a time into the adapter, with itemCount as the cursor.
 * Separately, the title animation swaps to its static image when it finishes, and an ad is loaded
 * into flAd.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGAImageView;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.adapter.DrawResultAdapter;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.RewardItemBean;
import com.pritania.entity.SignResultBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.SVGACallBackImpls;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到结果弹窗
 */
public class SignInResultDialog extends BaseDialogFragment {
    /**
     * Null when the no-argument constructor is used; initLayout shows a toast and dismisses in
     * that case.
     */
    private SignResultBean signResultBean;
    @BindView(R.id.tv_sign_in_confirm)
    TextView tvConfirm;
    @BindView(R.id.svga_title)
    SVGAImageView svgaTitle;
    @BindView(R.id.svga_title_static)
    SVGAImageView svgaTitleStatic;
    @BindView(R.id.rv_sign_item)
    RecyclerView rvItem;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private DrawResultAdapter drawResultAdapter;
    /**
     * Rewards waiting to be revealed; built once in initLayout and read by index in onTick.
     */
    private List<RewardItemBean> rewardItemBeans = new ArrayList<>();
    /**
     * Backs the adapter; it starts empty and grows only through addData in onTick.
     */
    private List<RewardItemBean> list = new ArrayList<>();
    /**
     * Also the index of the next entry in rewardItemBeans to reveal.
     */
    private int itemCount = 0;//已展示的数量
    private CountDownTimerSupport timer;

    public SignInResultDialog() {

    }

    public SignInResultDialog(SignResultBean signResultBean) {
        this.signResultBean = signResultBean;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_sign_in_result;
    }

    @Override
    protected float setWidth() {
        return 1;
    }

    @Override
    protected void initLayout(View view) {
        if (signResultBean == null) {
            ToastUtil.show("网络丢了呢，请重新尝试~");
            dismissAllowingStateLoss();
            return;
        }
        // At most two rewards come out of this chain, coins before activity. The integral value is
        // cast to int, so any fraction is dropped: 12.7 shows as 12.
        if ((signResultBean.getGetIntegral() > 0) && (signResultBean.getActivity() > 0)) {
            rewardItemBeans.add(new RewardItemBean("", R.mipmap.ic_coin_71px, "金币", (int) signResultBean.getGetIntegral()));
            rewardItemBeans.add(new RewardItemBean("", R.mipmap.ic_active_73px, "活跃度", signResultBean.getActivity()));
        } else if (signResultBean.getGetIntegral() > 0) {
            rewardItemBeans.add(new RewardItemBean("", R.mipmap.ic_coin_71px, "金币", (int) signResultBean.getGetIntegral()));
        } else if (signResultBean.getActivity() > 0) {
            rewardItemBeans.add(new RewardItemBean("", R.mipmap.ic_active_73px, "活跃度", signResultBean.getActivity()));
        } else {
            // With no positive reward, no adapter is created and no ad is loaded. The timer's
            // first tick then finds 0 < 0 false and stops, so the null adapter is never used.
            return;
        }
        drawResultAdapter = new DrawResultAdapter();
        // The column count equals the number of rewards, capped at 5. Only 1 or 2 can reach this
        // point, giving one or two columns.
        if (rewardItemBeans.size() == 1) {
            rvItem.setLayoutManager(new GridLayoutManager(getContext(), 1));
        } else if (rewardItemBeans.size() == 2) {
            rvItem.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else if (rewardItemBeans.size() == 3) {
            rvItem.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else if (rewardItemBeans.size() == 4) {
            rvItem.setLayoutManager(new GridLayoutManager(getContext(), 4));
        } else {
            rvItem.setLayoutManager(new GridLayoutManager(getContext(), 5));
        }
        rvItem.setAdapter(drawResultAdapter);
        drawResultAdapter.setNewData(list);
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        svgaTitle.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                svgaTitle.setVisibility(View.INVISIBLE);
                svgaTitleStatic.setVisibility(View.VISIBLE);
            }
        });

        // Runs for 3000 ms with a tick every 100 ms. With two rewards, the first tick adds index
        // 0, the second adds index 1, and the third stops the timer, long before the 30-tick
        // limit.
        timer = new CountDownTimerSupport(3000, 100);
        timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (itemCount < rewardItemBeans.size()) {
                    drawResultAdapter.addData(rewardItemBeans.get(itemCount));
                    itemCount++;
                } else {
                    timer.stop();
                }
            }
        });
        timer.start();
    }
}
