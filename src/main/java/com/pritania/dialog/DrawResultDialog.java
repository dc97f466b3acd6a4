/*
 * Shows a list of rewards in a grid, appending one item per 100 ms tick, fills an ad frame, and
 * offers a confirm button that only dismisses. The grid's column count follows the item count in
 * the same way as in the lottery result dialog. The animated title gives way to a static one when
 * it finishes.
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

public class DrawResultDialog extends BaseDialogFragment {
    @BindView(R.id.svga_title)
    SVGAImageView svgaTitle;
    @BindView(R.id.svga_title_static)
    SVGAImageView svgaTitleStatic;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_draw_result_item)
    RecyclerView rvItem;
    /**
     * Items to reveal; the no-argument constructor leaves the list empty, in which case the first
     * tick stops the timer and the grid stays empty.
     */
    private List<RewardItemBean> rewardItemBeans;
    private List<RewardItemBean> list = new ArrayList<>();
    private CountDownTimerSupport timer;
    private DrawResultAdapter drawResultAdapter;
    @BindView(R.id.view_ad)
    FrameLayout flAd;
    private int itemCount = 0;

    public DrawResultDialog() {
        rewardItemBeans = new ArrayList<>();
    }

    public DrawResultDialog(List<RewardItemBean> rewardItemBeans) {
        this.rewardItemBeans = rewardItemBeans;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_draw_result;
    }

    @Override
    protected void initLayout(View view) {
        drawResultAdapter = new DrawResultAdapter();
        // One to four items get that many columns; zero items, or five and more, get five.
        if (rewardItemBeans.size() == 1) {
            rvItem.setLayoutManager(new GridLayoutManager(getContext(), 1));
        } else if (rewardItemBeans.size() == 2) {
            rvItem.setLayoutManager(new GridLayoutManager(getContext(),2));
        } else if (rewardItemBeans.size() == 3) {
            rvItem.setLayoutManager(new GridLayoutManager(getContext(),3));
        } else if (rewardItemBeans.size() == 4) {
            rvItem.setLayoutManager(new GridLayoutManager(getContext(),4));
        } else {
            rvItem.setLayoutManager(new GridLayoutManager(getContext(), 5));
        }
        rvItem.setAdapter(drawResultAdapter);
        // The adapter starts from the empty list so that ticks can add items one at a time.
        drawResultAdapter.setNewData(list);
        // InfoFlowAdHelper fills flAd using the host activity.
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
        svgaTitle.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                svgaTitle.setVisibility(View.INVISIBLE);
                svgaTitleStatic.setVisibility(View.VISIBLE);
            }
        });
        (timer = new CountDownTimerSupport(3000L, 100L)).setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
            // The timer runs for 3000 ms in 100 ms steps, about 30 ticks, so at most about 30
            // items are appended; for example, 5 items take about half a second and the sixth tick
            // stops the timer.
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
}
