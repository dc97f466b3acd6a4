/*
 * Shows the results of a draw by revealing the given items one by one in a grid, then lets the
 * user confirm or cancel. initLayout sizes the grid, fills the session label from the first item,
 * and counts the type-8 items into prizeCount. That count picks the confirm text and is passed to
 * Listener.onConfirm. A timer appends one item per tick, and a tap on the main layout shows the
 * rest at once. setListener must run before the view is built for the empty-list cancel to be
 * heard.
 */
package com.pritania.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.adapter.LastDrawLotteryResultAdapter;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.bean.LastDrawRecordBean;
import com.pritania.plugs.SVGACallBackImpls;
import com.pritania.util.DateUtil;
import com.pritania.util.DpAndPx;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.ArrayList;
import java.util.List;

public class DrawLotteryResultDialog extends BaseDialogFragment {

    @BindView(R.id.svga_title)
    SVGAImageView svgaTitle;
    @BindView(R.id.svga_title_static)
    SVGAImageView svgaTitleStatic;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_draw_result_item)
    RecyclerView rvItem;
    @BindView(R.id.tv_session)
    TextView tvSession;
    @BindView(R.id.ns_main)
    NestedScrollView nsMain;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    /**
     * Items to reveal; the no-argument constructor sets an empty list, which makes initLayout
     * close the dialog.
     */
    private List<LastDrawRecordBean.Item> rewardItemBeans;
    /**
     * The adapter starts from this empty list so that ticks can append items to it one at a time.
     */
    private List<LastDrawRecordBean.Item> list = new ArrayList<>();
    private Listener listener;
    private CountDownTimerSupport timer;
    private LastDrawLotteryResultAdapter drawResultAdapter;
    private int prizeCount = 0;
    private int itemCount = 0;

    public DrawLotteryResultDialog() {
        this.rewardItemBeans = new ArrayList<>();
    }

    public DrawLotteryResultDialog(List<LastDrawRecordBean.Item> rewardItemBeans) {
        this.rewardItemBeans = rewardItemBeans;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_draw_lottery_result;
    }

    @Override
    protected void initLayout(View view) {
        // An empty result list closes the dialog at once and reports cancel if a listener is set.
        if (rewardItemBeans.size() == 0) {
            if (listener != null) {
                listener.onCancel();
            }
            dismissAllowingStateLoss();
            return;
        }
        drawResultAdapter = new LastDrawLotteryResultAdapter();
        // Columns match the item count up to four, and five or more items use five columns; for
        // example, 7 items give a row of 5 and a row of 2.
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
        // Only the first item's time is used for the session label, and 场次 is appended to it.
        tvSession.setText(DateUtil.setSessionNum(String.valueOf(rewardItemBeans.get(0).getTime())) + "场次");

        // prizeCount starts at zero and gains one for each item of type 8.
        for (int i = 0; i < rewardItemBeans.size(); i++) {
            if (rewardItemBeans.get(i).getType() == 8) {
                prizeCount += 1;
            }
        }
        // One such item, several, or none each get their own confirm label: go to redeem, go to
        // the draw records to redeem, or collect and join the next round.
        if (prizeCount == 1) {
            tvConfirm.setText("前往兑换");
        } else if (prizeCount > 1) {
            tvConfirm.setText("前往抽奖记录兑换");
        } else {
            tvConfirm.setText("收下并参加下一场");
        }
        // Above 25 items, the scroll view is held at 320 dp (converted to pixels), so the list
        // scrolls inside it.
        if (rewardItemBeans.size() > 25) {
            ViewGroup.LayoutParams params = nsMain.getLayoutParams();
            params.height = DpAndPx.dip2px(320);
            nsMain.setLayoutParams(params);
        }
    }
    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onConfirm(prizeCount);
                }
                dismissAllowingStateLoss();
            }
        });
        tvCancel.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismissAllowingStateLoss();
            }
        });
        // When the animated title finishes, it is hidden with INVISIBLE, which keeps its space,
        // and the static title is shown in its place.
        svgaTitle.setCallback(new SVGACallBackImpls() {
            @Override
            public void onFinished() {
                svgaTitle.setVisibility(View.INVISIBLE);
                svgaTitleStatic.setVisibility(View.VISIBLE);
            }
        });
        (timer = new CountDownTimerSupport(1600000L, 100L)).setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
            // Ticks every 100 ms over 1,600,000 ms, which allows up to 16,000 ticks, so the timer
            // is normally stopped by the list running out; for example, 12 items appear over about
            // 1.2 s and the 13th tick stops it.
            @Override
            public void onTick(long l) {
                // nsMain becomes null once the bindings are cleared, and the timer then stops
                // instead of touching the views.
                if (nsMain != null) {
                    if (itemCount < rewardItemBeans.size()) {
                        drawResultAdapter.addData(rewardItemBeans.get(itemCount));
                        nsMain.fullScroll(NestedScrollView.FOCUS_DOWN);
                        itemCount++;
                    } else {
                        timer.stop();
                    }
                } else {
                    timer.stop();
                }
            }
        });
        timer.start();

        clMain.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // While items are still being revealed, a tap swaps in the whole list with item
                // animation turned off, stops the timer and scrolls to the bottom.
                if (!timer.isFinish()) {
                    drawResultAdapter.noAnimation();
                    drawResultAdapter.setNewData(rewardItemBeans);
                    timer.stop();
                    nsMain.fullScroll(NestedScrollView.FOCUS_DOWN);
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm(int prizeCount);

        void onCancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so that no tick runs after the dialog is destroyed.
        if (timer != null) {
            timer.stop();
        }
    }
}
