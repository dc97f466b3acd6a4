/*
 * Shows the result of a sign-in as a row of reward entries that appear one at a time. initLayout
 * turns the SignResultBean into at most two entries, for coins and for activity, sizes a grid to
 * their count, and attaches an adapter that starts empty. initListener starts a countdown timer
 * whose ticks copy one entry at a time from rewardItemBeans into the adapter. The confirm text
 * dismisses the dialog and then calls onClose.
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

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.ArrayList;
import java.util.List;

public class SupSignInResultDialog extends BaseDialogFragment {
    private OnCloseListener listener;
    private CountDownTimerSupport timer;
    private DrawResultAdapter drawResultAdapter;
    /**
     * rewardItemBeans holds every entry to reveal, while list is handed to the adapter empty and
     * rows reach the adapter only through addData.
     */
    private List<RewardItemBean> rewardItemBeans = new ArrayList<>();
    private List<RewardItemBean> list = new ArrayList<>();
    /**
     * Index of the next entry in rewardItemBeans to hand to the adapter.
     */
    private int itemCount = 0;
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

    private SignResultBean signResultBean;

    public SupSignInResultDialog() {
    }

    public SupSignInResultDialog(SignResultBean signResultBean) {
        this.signResultBean = signResultBean;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_sup_sign_in_result;
    }

    @Override
    protected float setWidth() {
        return 0.9f;
    }

    @Override
    protected void initLayout(View view) {
        // A missing result shows a network-error toast and dismisses. Because rewardItemBeans
        // stays empty, the first timer tick stops the timer without touching the unset adapter.
        if (signResultBean == null) {
            ToastUtil.show("网络丢了呢，请重新尝试~");
            dismissAllowingStateLoss();
            return;
        } else {
            if (signResultBean.getGetIntegral() > 0 && signResultBean.getActivity() > 0) {
                rewardItemBeans.add(new RewardItemBean("", R.mipmap.ic_coin_71px, "金币", (int) signResultBean.getGetIntegral()));
                rewardItemBeans.add(new RewardItemBean("", R.mipmap.ic_active_73px, "活跃度", signResultBean.getActivity()));
            } else if (signResultBean.getGetIntegral() > 0) {
                rewardItemBeans.add(new RewardItemBean("", R.mipmap.ic_coin_71px, "金币", (int) signResultBean.getGetIntegral()));
            } else if (signResultBean.getActivity() > 0) {
                rewardItemBeans.add(new RewardItemBean("", R.mipmap.ic_active_73px, "活跃度", signResultBean.getActivity()));
            } else {
                // With no coins and no activity, the method returns before any layout manager,
                // adapter or ad is set, and the timer stops on its first tick.
                return;
            }
        }

        drawResultAdapter = new DrawResultAdapter();
        // The span count equals the number of entries and is capped at five, so one entry fills a
        // one-column grid and two share a row. This code only ever builds one or two entries.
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
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        // Runs for 3000 ms with a 100 ms interval. With two entries, the first two ticks add the
        // coin row and then the activity row, and the third tick stops the timer.
        timer = new CountDownTimerSupport(3000, 100);
        // reveal the reward items one per tick
        timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
            @Override
            public void onTick(long l) {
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

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    public interface OnCloseListener {
        void onClose();
    }
}
