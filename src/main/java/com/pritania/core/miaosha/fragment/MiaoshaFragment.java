/*
 * Shows one flash-sale session page: a countdown that ticks each second, the session's goods list,
 * and an auto-scrolling jackpot strip. The host passes in the sessions list through
 * initData(List), and the page index from newInstance picks which entry to show. Either initLayout
 * or a later initData call builds the adapter, starts the countdown and wires the click listeners.
 * The Handler carries the seconds left in arg1 and reposts itself every second; at zero it
 * replaces the activity with a fresh MiaoshaActivity. Only page 0 can draw. A draw costs a
 * rewarded video or a locally stored count, and the server result then updates the item.
 */
package com.pritania.core.miaosha.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.core.miaosha.MiaoShaRecordActivity;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.core.miaosha.adapter.GiftPoolAdapter;
import com.pritania.core.miaosha.adapter.SnapUpDetailAdapter;
import com.pritania.dialog.LoadingDialog;
import com.pritania.listener.OnFastClickListener;
import com.pritania.login.LoginActivity;
import com.pritania.miao_sha.SpMiaoSha;
import com.pritania.model.SnapUpModel;
import com.pritania.model.bean.SnapUpDetailsBean;
import com.pritania.model.bean.TakeDrawBean;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.widget.AutoPollRecyclerView;
import com.pritania.widget.RecyclerViewTouch;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;

import java.util.ArrayList;
import java.util.List;

public class MiaoshaFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_gift_pool)
    AutoPollRecyclerView rvGiftPool;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    private LoadingDialog mLoadingDialog;

    /**
     * Page index read from the arguments in initLayout. Page 0 is the running session; the other
     * pages show a "not started" toast instead of drawing.
     */
    private int position;

    private static final String KEY_ID = "KEY_ID";
    private SnapUpDetailAdapter adapter;
    private GiftPoolAdapter giftPoolAdapter;
    /**
     * Sessions list shared with the host. initData(List) replaces it, and it is indexed by the
     * page position both when building the page and in the item click handler.
     */
    private List<SnapUpDetailsBean.Goods> goods = new ArrayList<>();
    /**
     * Each message is one tick: arg1 holds the seconds left, and arg2 is only carried from tick to
     * tick.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The title text depends only on the page: page 0 gets one wording and every other
            // page the second.
            if (position == 0) {
                tv_title.setText("距离本场开奖");
            } else {
                tv_title.setText("距离本场开始");
            }
            if (tvTime != null) {
                if (msg.arg1 > 0) {
                    // Splits the seconds into hours, minutes and seconds. For example, arg1 = 3725
                    // gives 3725 / 3600 = 1, (3725 % 3600) / 60 = 125 / 60 = 2 and 125 % 60 = 5,
                    // shown as 01:02:05.
                    tvTime.setText(String.format("%02d:%02d:%02d",
                            msg.arg1 / 3600,//时
                            (msg.arg1 % 3600) / 60,//分
                            (msg.arg1 % 3600) % 60 //秒
                    ));
                } else if (msg.arg1 == 0) {
                    tvTime.setText(String.format("%02d:%02d:%02d", 0, //时
                            0,//分
                            0 //秒
                    ));
                    // At exactly zero the host activity is finished and a new MiaoshaActivity is
                    // started with a fade. The isFinishing check keeps this from firing while the
                    // activity is already closing.
                    if (!getActivity().isFinishing()) {
                        getActivity().finish();
                        Intent intent = new Intent(getContext(), MiaoshaActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.anim_fade_out, R.anim.anim_fade_in);
                    }
                } else {
                    // A negative count shows zeros without restarting anything.
                    tvTime.setText(String.format("%02d:%02d:%02d", 0, //时
                            0,//分
                            0 //秒
                    ));
                }
                // The next tick is posted only while tvTime is bound. The pre-decrement also
                // lowers the current message's arg1, so 2 becomes 1 and then 0, and the restart
                // happens on the tick that shows zero.
                Message mMessage = obtainMessage();
                mMessage.arg1 = --msg.arg1;
                mMessage.arg2 = msg.arg2;
                sendMessageDelayed(mMessage, 1000);
            }
        }
    };

    public static MiaoshaFragment newInstance(int position) {
        MiaoshaFragment fragment = new MiaoshaFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ID, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called before initLayout runs, or, for a page the system restored with its view already
     * built from the empty default list, afterwards; the page is then filled at once.
     */
    public void initData(List<SnapUpDetailsBean.Goods> goods) {
        this.goods = goods;
        if (getView() != null) {
            initData(position);
            initListener();
        }
    }

    @Override
    protected void initLayout() {
        // Needs the arguments set by newInstance; getArguments() is null for a fragment built any
        // other way.
        position = getArguments().getInt(KEY_ID);
        mLoadingDialog = new LoadingDialog(getContext());
        initData(position);
        initListener();
    }

    private void initData(int position) {
        // Pages after the first stop here on an empty list. On page 0 an empty list makes
        // goods.get(0) throw, and the catch below swallows it, so the page stays blank in both
        // cases.
        if (goods.size() <= 0 && position != 0) {
            return;
        }
        try {
            SnapUpDetailsBean.Goods bean = goods.get(position);
            Message message = mHandler.obtainMessage();
            if (position == 0) {
                message.arg1 = bean.getCountdown();
                message.arg2 = bean.getTime();
            } else {
                // A later page counts down with the previous entry's countdown and time but lists
                // its own items and jackpot. For example, page 2 ticks from goods[1] while showing
                // goods[2].
                message.arg1 = goods.get(position - 1).getCountdown();
                message.arg2 = goods.get(position - 1).getTime();
            }
            // The first tick arrives one second after setup; each tick then schedules the next.
            mHandler.sendMessageDelayed(message, 1000);
            adapter = new SnapUpDetailAdapter(position);
            rvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
            rvList.setAdapter(adapter);
            adapter.setNewData(goods.get(position).getItem());
            //初始化奖池
            initGiftPool(bean.getJackpot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        if (adapter != null) {
            // Inside the lambda, position is the clicked item's index and this.position is the
            // page, so the item drawn is goods[page].items[index].
            adapter.setOnItemButtonClickListener(position -> {
                if (SpUser.checkLogin()) {
                    MediaPlayerUtil.playMusic(getContext(), R.raw.click);
                    takeDraw(goods.get(this.position).getItem().get(position));
                } else {
                    showLoginDialog();
                }
            });
        }
        if (ivRecord != null)
            ivRecord.setOnClickListener(new OnFastClickListener(requireContext()) {
                @Override
                public void onViewClick(View v) {
                    toLinkPageNormal(MiaoShaRecordActivity.class);
                }
            });
    }

    //初始化奖池
    private void initGiftPool(List<SnapUpDetailsBean.Jackpot> jackpot) {
        giftPoolAdapter = new GiftPoolAdapter(jackpot);
        LinearLayoutManager gLinearLayoutManager = new LinearLayoutManager(getContext());
        gLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        RecyclerViewTouch recyclerViewTouch = new RecyclerViewTouch();
        rvGiftPool.addOnItemTouchListener(recyclerViewTouch);
        rvGiftPool.setLayoutManager(gLinearLayoutManager);
        rvGiftPool.setAdapter(giftPoolAdapter);
        // Starts the strip's automatic scrolling; onDestroy stops it.
        rvGiftPool.start();
    }

    // 随机抽取商品
    private void takeDraw(SnapUpDetailsBean.Item item) {
        // Pages other than 0 only get a toast and never reach the server.
        if (position > 0) {
            mLoadingDialog.cancel();
            ToastUtil.show("还未开始");
            return;
        }
        if (AdConfig.OPEN_AD) { // 开启广告
            // 播放视频广告
            MediaPlayerUtil.showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    // 激励中
                    addDrawTimes(item);
                }
            });
        } else {
            // With ads off, a locally stored count gates draws. It is reduced only after the
            // server confirms the draw, in addDrawTimes.
            if (SpMiaoSha.getTimes() <= 0) {
                ToastUtil.show("抽奖机会用完了，明天再来哦");
                return;
            }
            addDrawTimes(item);
        }
    }

    // 添加随机抽取商品次数
    private void addDrawTimes(SnapUpDetailsBean.Item item) {
        try {
            // The statistics event is wrapped in its own try so that a failure there cannot block
            // the draw request below.
            if (item != null && !TextUtils.isEmpty(item.getName())) {
                StatisticsHelper.onEvent(getContext(), "luck_draw", item.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SnapUpModel.getInstance().addDrawTimes(getContext(), item, new CommonCallBack<TakeDrawBean>() {
            @Override
            public void onCallBack(TakeDrawBean bean) {
                try {
                    // Success means code 1 with data. The item's counters are then updated in
                    // place and the whole list is redrawn. Any other result, and onError, leave
                    // the item and the local count unchanged.
                    if (bean != null && bean.getCode() == 1 && bean.getData() != null) {
                        item.setDrawCount(bean.getData().getDrawCount());
                        item.setAllDrawCount(bean.getData().getAllDrawCount());
                        adapter.notifyDataSetChanged();
                        // The local count is spent only in ad-free mode, matching the check in
                        // takeDraw.
                        if (!AdConfig.OPEN_AD) {
                            SpMiaoSha.reduceTimes();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    private void showLoginDialog() {
        if (getActivity() == null) return;
        LoginActivity.start(getActivity());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_miaosha;
    }

    @Override
    public void onDestroy() {
        // Drops pending ticks so the countdown stops and no activity restart fires after the
        // fragment is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (rvGiftPool != null) {
            rvGiftPool.stop();
        }
        super.onDestroy();
    }
}
