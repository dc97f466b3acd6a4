/*
 * Reveals a ranking reward in a grid: gold coins, a sprint card, or both. initLayout turns the
 * constructor values into a reward list and gives the adapter empty starting data. initListener
 * then starts a countdown whose ticks append one reward at a time until none remain, and then stop
 * the timer. The title animation holds on a fixed frame after it finishes, and confirm only
 * dismisses.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.adapter.DrawResultAdapter;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.RewardItemBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.SVGACallBackImpls;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.ArrayList;
import java.util.List;

public class RankingResultDialog extends BaseDialogFragment {
    @BindView(R.id.svga_title)
    SVGAImageView svgaTitle;
    @BindView(R.id.tv_ranking_result_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_ad)
    FrameLayout flAd;
    @BindView(R.id.rv_result_item)
    RecyclerView rvItem;
    private DrawResultAdapter drawResultAdapter;
    private CountDownTimerSupport timer;
    /**
     * rewardItemBeans holds every reward waiting to be revealed. list is the starting data given
     * to the adapter and is still empty at that point.
     */
    private List<RewardItemBean> rewardItemBeans = new ArrayList<>();
    private List<RewardItemBean> list = new ArrayList<>();
    /**
     * Index of the next reward to reveal. It rises by one on each tick that adds an item.
     */
    private int itemCount = 0;
    /**
     * goldCount is cast to int for display, so any fraction is dropped: 12.9 shows as 12.
     */
    private double goldCount;
    private boolean getRushCard;

    public RankingResultDialog() {

    }

    public RankingResultDialog(double goldCount, boolean getRushCard) {
        this.goldCount = goldCount;
        this.getRushCard = getRushCard;
    }

    @Override
    protected int getLayout() {
        return R.layout.ranking_result_dialog;
    }

    @Override
    protected void initLayout(View view) {
        // There are three cases. Coins above zero plus a card give two items. A card alone gives
        // one. Otherwise a single coin item is added, even when goldCount is 0 or below.
        if (goldCount > 0 && getRushCard) {
            rvItem.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rewardItemBeans.add(new RewardItemBean("", R.mipmap.ic_coin_71px, "金币", (int) goldCount));
            rewardItemBeans.add(new RewardItemBean("", R.mipmap.ic_my_rank_rush_card, "冲刺卡", 1));
        } else if (getRushCard) {
            rvItem.setLayoutManager(new GridLayoutManager(getContext(), 1));
            rewardItemBeans.add(new RewardItemBean("", R.mipmap.ic_my_rank_rush_card, "冲刺卡", 1));
        } else {
            rvItem.setLayoutManager(new GridLayoutManager(getContext(), 1));
            rewardItemBeans.add(new RewardItemBean("", R.mipmap.ic_coin_71px, "金币", (int) goldCount));
        }
        drawResultAdapter = new DrawResultAdapter();
        // The column count is set again from the item count, from 1 up to a cap of 5. With the two
        // cases above this gives 1 or 2 columns.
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
        // The grid starts empty. Rewards arrive later from the timer ticks in initListener.
        drawResultAdapter.setNewData(list);
        // The callback keeps the title animation from ending on its last frame.
        svgaTitle.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                // 停留在第152帧
                svgaTitle.stepToFrame(152, false);
            }
        });
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // The countdown runs 3000 ms and ticks every 100 ms. With two rewards, the first two ticks
        // add them and the third stops the timer. This relies on initLayout having filled
        // rewardItemBeans and created drawResultAdapter first.
        timer = new CountDownTimerSupport(3 * 1000, 100);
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

    @Override
    protected float setWidth() {
        // The dialog takes full width, while the other ranking dialogs here use 0.8.
        return 1f;
    }
}
