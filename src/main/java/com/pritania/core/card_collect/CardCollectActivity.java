/*
 * Drives the card-collecting screen. initLayout restores the saved set id, wires the select panel
 * and starts loadCollectList, whose response picks the set and calls loadCollect to fill the nine
 * card slots. The three task rows read per-day flags from UserInfo and SpClockIn; a finished task
 * calls getTaskCard, which on success marks that task rewarded, redraws the rows and reloads the
 * set. A main-thread Handler ticks the reset countdown once a second between onResume and onPause,
 * and showMain keeps exactly one of the main and select panels visible.
 */
package com.pritania.core.card_collect;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.activity.LuckyWheelActivity;
import com.pritania.activity.ShareActivity;
import com.pritania.cache.clockin.SpClockIn;
import com.pritania.cache.user.UserInfo;
import com.pritania.core.card_compose.cache.SpCardCompose;
import com.pritania.core.card_compose.model.CardComposeViewModel;
import com.pritania.core.clock_in.ClockInActivity;
import com.pritania.dialog.LoadingDialog;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.MarqueeHelper;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.widget.MyMarqueeView;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.utils.SPUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 集卡: the user collects the nine cards of a chosen card set. Each daily task (watch videos,
 * sign in, share) earns one card of the set once per day; the task flags live in UserInfo and
 * reset with the day, which tv_time counts down to. The compute power is the number of reward
 * videos watched (SpCardCompose); tv_select opens the list of card sets to choose from.
 */
public class CardCollectActivity extends BaseActivity {

    /**
     * Videos to watch in a day before the video task pays its card.
     */
    private static final int VIDEO_TASK_TIMES = 3;
    /**
     * Number of card slots; showCollect indexes ivLogos and tvLogos from 0 to LOGO_COUNT - 1, so
     * both arrays must hold exactly this many views.
     */
    private static final int LOGO_COUNT = 9;
    /**
     * SPUtils key for the chosen set id; initLayout reads it with default 0 and only the confirm
     * button writes it.
     */
    private static final String KEY_COLLECT_ID = "card_collect_id";
    /**
     * Built from VIDEO_TASK_TIMES, so the rule text stays in step with the video threshold; shown
     * by the tv_event_rules dialog.
     */
    private static final String RULE = "1. 每个卡集共9张卡牌，集齐即可兑换卡集奖品；\n" +
            "2. 每天观看" + VIDEO_TASK_TIMES + "次视频、完成签到、分享好友各可获得1张卡牌；\n" +
            "3. 每日任务在0点刷新；\n" +
            "4. 每观看一次视频增加1点算力，算力可用于抽卡合成；\n" +
            "5. 点击“选择卡集”可更换正在收集的卡集。";

    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.iv_logo_1)
    ImageView iv_logo_1;
    @BindView(R.id.tv_logo_1)
    TextView tv_logo_1;
    @BindView(R.id.iv_logo_2)
    ImageView iv_logo_2;
    @BindView(R.id.tv_logo_2)
    TextView tv_logo_2;
    @BindView(R.id.iv_logo_3)
    ImageView iv_logo_3;
    @BindView(R.id.tv_logo_3)
    TextView tv_logo_3;
    @BindView(R.id.iv_logo_4)
    ImageView iv_logo_4;
    @BindView(R.id.tv_logo_4)
    TextView tv_logo_4;
    @BindView(R.id.iv_logo_5)
    ImageView iv_logo_5;
    @BindView(R.id.tv_logo_5)
    TextView tv_logo_5;
    @BindView(R.id.iv_logo_6)
    ImageView iv_logo_6;
    @BindView(R.id.tv_logo_6)
    TextView tv_logo_6;
    @BindView(R.id.iv_logo_7)
    ImageView iv_logo_7;
    @BindView(R.id.tv_logo_7)
    TextView tv_logo_7;
    @BindView(R.id.iv_logo_8)
    ImageView iv_logo_8;
    @BindView(R.id.tv_logo_8)
    TextView tv_logo_8;
    @BindView(R.id.iv_logo_9)
    ImageView iv_logo_9;
    @BindView(R.id.tv_logo_9)
    TextView tv_logo_9;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_compose)
    TextView tv_compose;
    @BindView(R.id.tv_power_sum)
    TextView tv_power_sum;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title_sign)
    TextView tv_title_sign;
    @BindView(R.id.tv_title_share)
    TextView tv_title_share;
    @BindView(R.id.tv_goto_share)
    TextView tv_goto_share;
    @BindView(R.id.tv_goto_sign)
    TextView tv_goto_sign;
    @BindView(R.id.tv_title_video)
    TextView tv_title_video;
    @BindView(R.id.tv_goto_video)
    TextView tv_goto_video;
    @BindView(R.id.marqueeView)
    MyMarqueeView mMarqueeView;
    @BindView(R.id.ll_video)
    RelativeLayout mRlVideo;
    @BindView(R.id.ll_sign)
    RelativeLayout mRlSignIn;
    @BindView(R.id.ll_share)
    RelativeLayout mLlShare;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R.id.tv_event_rules)
    TextView tvEventRules;
    @BindView(R.id.rl_select_confirm)
    RelativeLayout rlSelectConfirm;
    @BindView(R.id.cl_select)
    ConstraintLayout clSelect;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Filled in initLayout in slot order, so index i is iv_logo_(i+1); null until then.
     */
    private ImageView[] ivLogos;
    private TextView[] tvLogos;
    private final CollectAdapter mCollectAdapter = new CollectAdapter();
    /**
     * Shown by loadCollect and cancelled in both of its callbacks.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * The card set being collected; 0 until the set list has loaded.
     */
    private int collectId = 0;
    /**
     * Bound to the main looper so mTimeTick can touch views directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 1000 ms, so it runs until removeCallbacks in onPause, onResume or
     * onDestroy stops the chain.
     */
    private final Runnable mTimeTick = new Runnable() {
        @Override
        public void run() {
            showResetTime();
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_card_collect;
    }

    @Override
    protected void initLayout() {
        // The order here fixes which view shows which card index from the server list.
        ivLogos = new ImageView[]{iv_logo_1, iv_logo_2, iv_logo_3, iv_logo_4, iv_logo_5, iv_logo_6, iv_logo_7, iv_logo_8, iv_logo_9};
        tvLogos = new TextView[]{tv_logo_1, tv_logo_2, tv_logo_3, tv_logo_4, tv_logo_5, tv_logo_6, tv_logo_7, tv_logo_8, tv_logo_9};
        mLoadingDialog = new LoadingDialog(this);
        // 0 stands for no saved choice; the cast expects the Integer that the confirm button
        // stores.
        collectId = (int) SPUtils.get(KEY_COLLECT_ID, 0);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mCollectAdapter);
        // A tap only highlights a set; nothing is loaded until rl_select_confirm is pressed.
        mCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
            MediaPlayerUtil.playMusic(this, R.raw.click);
            mCollectAdapter.setSelectedPosition(position);
        });
        rlSelectConfirm.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick(v.getId())) {
                return;
            }
            // getSelected is null while no position is chosen, for example before the set list has
            // arrived.
            CardCollect selected = mCollectAdapter.getSelected();
            if (selected == null) {
                ToastUtil.show("请选择一个卡集");
                return;
            }
            collectId = selected.getId();
            // Persisted so the next launch restores this set through loadCollectList.
            SPUtils.put(KEY_COLLECT_ID, collectId);
            // The select panel is hidden before the reload so the dialog and new cards appear on
            // the main panel.
            showMain(true);
            loadCollect();
        });
        MarqueeHelper.normalMarqueeData(this, mMarqueeView, "集卡兑换了");
        showMain(true);
        // Task rows come from local flags and can show before the network calls below return.
        refreshTasks();
        loadCollectList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from sign-in or sharing changes the task rows, and videos add power.
        refreshTasks();
        // Removing first keeps a single tick chain even if a tick is still queued.
        mHandler.removeCallbacks(mTimeTick);
        mHandler.post(mTimeTick);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mTimeTick);
    }

    @OnClick({R.id.tv_finish, R.id.ll_video, R.id.ll_sign, R.id.ll_share, R.id.tv_event_rules,
            R.id.tv_select, R.id.iv_charge_power, R.id.iv_lucky_bag, R.id.fl_marquee})
    public void onclick(View view) {
        // Debounced per view id, so a quick second tap on the same view is ignored.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(this, R.raw.click);
        switch (view.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            case R.id.ll_video:
                doVideoTask();
                break;
            case R.id.ll_sign:
                doSignTask();
                break;
            case R.id.ll_share:
                doShareTask();
                break;
            case R.id.tv_event_rules:
                DialogUtil.showRuleDialog(getSupportFragmentManager(), RULE);
                break;
            case R.id.tv_select:
                showMain(false);
                break;
            case R.id.iv_charge_power:
                // MediaPlayerUtil adds one power for every rewarded video.
                MediaPlayerUtil.showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        // Only redraws; the power count behind tv_power_sum is kept by
                        // MediaPlayerUtil.
                        refreshTasks();
                    }
                });
                break;
            case R.id.iv_lucky_bag:
                toLinkPageNormal(LuckyWheelActivity.class);
                break;
            case R.id.fl_marquee:
                toLinkPageNormal(ExchangeDetailActivity.class);
                break;
            default:
                break;
        }
    }

    private void doVideoTask() {
        if (UserInfo.isRewardCardVideo()) {
            ToastUtil.show("今天的视频任务已完成，明天再来哦");
            return;
        }
        MediaPlayerUtil.showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                // Every reward adds one view; the card is asked for once the count reaches
                // VIDEO_TASK_TIMES. With 2 views the third reward makes 3 and calls
                // getTaskCard("video"); if that request fails the flag stays unset, so a fourth
                // video asks again.
                UserInfo.addCardVideoTimes();
                if (UserInfo.getCardVideoTimes() >= VIDEO_TASK_TIMES && !UserInfo.isRewardCardVideo()) {
                    getTaskCard("video");
                }
                refreshTasks();
            }
        });
    }

    /**
     * The first tap goes to today's sign-in; once signed in, the next tap takes the card.
     */
    private void doSignTask() {
        if (UserInfo.isRewardCardSign()) {
            ToastUtil.show("今天的签到任务已完成，明天再来哦");
            return;
        }
        // Signed in today means the card can be claimed now; otherwise the user is sent to
        // ClockInActivity and the row reads 去领取 on return.
        if (SpClockIn.isClockInToday()) {
            getTaskCard("sign");
            refreshTasks();
        } else {
            toLinkPageNormal(ClockInActivity.class);
        }
    }

    /**
     * The first tap opens sharing and marks today's share; the next tap takes the card.
     */
    private void doShareTask() {
        if (UserInfo.isRewardCardShare()) {
            ToastUtil.show("今天的分享任务已完成，明天再来哦");
            return;
        }
        if (UserInfo.isCardShard()) {
            getTaskCard("share");
            refreshTasks();
        } else {
            // The share flag is set before ShareActivity opens, so the next tap takes the
            // getTaskCard branch.
            UserInfo.shareCard();
            toLinkPageNormal(ShareActivity.class);
        }
    }

    private void refreshTasks() {
        tv_power_sum.setText(String.valueOf(SpCardCompose.getDrawCardShowTimes()));
        // Math.min caps the shown count, so five views still read (3/3).
        tv_title_video.setText("观看视频(" + Math.min(UserInfo.getCardVideoTimes(), VIDEO_TASK_TIMES) + "/" + VIDEO_TASK_TIMES + ")");
        tv_goto_video.setText(UserInfo.isRewardCardVideo() ? "已完成" : "去观看");
        tv_title_sign.setText("每日签到");
        // Each task row has three states: rewarded, ready to claim, or still to do.
        if (UserInfo.isRewardCardSign()) {
            tv_goto_sign.setText("已完成");
        } else {
            tv_goto_sign.setText(SpClockIn.isClockInToday() ? "去领取" : "去签到");
        }
        tv_title_share.setText("分享好友");
        if (UserInfo.isRewardCardShare()) {
            tv_goto_share.setText("已完成");
        } else {
            tv_goto_share.setText(UserInfo.isCardShard() ? "去领取" : "去分享");
        }
    }

    /**
     * Time left until midnight, when the daily tasks start over.
     */
    private void showResetTime() {
        // Adding one day and zeroing the time fields gives the next local midnight; Calendar
        // handles month and year rollover.
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // max(0) keeps the text from going negative. At 22:30:15 there are 5385 s left, shown as
        // 01:29:45.
        long seconds = Math.max(0, (midnight.getTimeInMillis() - System.currentTimeMillis()) / 1000);
        tv_time.setText(String.format("%02d:%02d:%02d后刷新任务", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }

    private void showMain(boolean main) {
        // The two panels are always set opposite each other, so exactly one is visible.
        clMain.setVisibility(main ? View.VISIBLE : View.GONE);
        clSelect.setVisibility(main ? View.GONE : View.VISIBLE);
    }

    /**
     * The card sets to choose from; without a saved choice the first set is collected.
     */
    private void loadCollectList() {
        HashMap<String, String> params = new HashMap<>();
        // Only the first page of sets is requested, so sets on later pages never reach the select
        // panel.
        params.put("page", "1");
        MyHttpUtil.postWithToken(HttpAPI.URL_GET_CARD_COLLECT_CARD, params).execute(new ClassCallBack<Result<CollectListBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("阿哦，网络丢失了~");
            }

            @Override
            public void onResponse(Result<CollectListBean> result, int id) {
                // A response that arrives while the activity is finishing is dropped before any
                // view is touched.
                if (isFinishing()) {
                    return;
                }
                // On a failed or empty answer only the tip changes; collectId stays as it was and
                // no set is loaded.
                if (result == null || result.getResultCode() != 1 || result.getResultBody() == null
                        || result.getResultBody().getList() == null || result.getResultBody().getList().isEmpty()) {
                    tv_tip.setText("暂无可收集的卡集");
                    return;
                }
                List<CardCollect> list = result.getResultBody().getList();
                mCollectAdapter.setList(list);
                // Keeps the saved set if it is in the list, else falls back to index 0. With ids
                // [5, 8, 12] a saved 8 selects index 1; a saved 3 selects index 0 and collectId
                // becomes 5.
                int selected = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == collectId) {
                        selected = i;
                        break;
                    }
                }
                mCollectAdapter.setSelectedPosition(selected);
                // This fallback id is used for loading but not written to SPUtils; only a
                // confirmed choice is saved.
                collectId = list.get(selected).getId();
                loadCollect();
            }
        });
    }

    /**
     * The nine cards of the chosen set with how many of each the user holds.
     */
    private void loadCollect() {
        mLoadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("collectId", String.valueOf(collectId));
        MyHttpUtil.postWithToken(HttpAPI.URL_GET_CARD_COLLECT_CARD_BY_ID, params).execute(new ClassCallBack<Result<CardCollect>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mLoadingDialog.cancel();
                ToastUtil.show("阿哦，网络丢失了~");
            }

            @Override
            public void onResponse(Result<CardCollect> result, int id) {
                // Cancelled before the isFinishing check so the dialog is dismissed on every path.
                mLoadingDialog.cancel();
                if (isFinishing()) {
                    return;
                }
                // A failed answer leaves the cards already on screen unchanged.
                if (result != null && result.getResultCode() == 1 && result.getResultBody() != null) {
                    showCollect(result.getResultBody());
                }
            }
        });
    }

    private void showCollect(CardCollect collect) {
        List<CardComposeViewModel.Card> cards = collect.getList();
        int owned = 0;
        // Always walks nine slots: cards past the ninth are ignored, and slots without a card go
        // INVISIBLE, which keeps their space in the grid.
        for (int i = 0; i < LOGO_COUNT; i++) {
            CardComposeViewModel.Card card = cards != null && i < cards.size() ? cards.get(i) : null;
            if (card == null) {
                ivLogos[i].setVisibility(View.INVISIBLE);
                tvLogos[i].setText("");
                continue;
            }
            ivLogos[i].setVisibility(View.VISIBLE);
            ImageUtils.loadImgByUrl(ivLogos[i], card.getImg());
            // owned counts distinct cards held, not copies: counts [2, 0, 1] give owned = 2.
            if (card.getCount() > 0) {
                owned++;
                ivLogos[i].setAlpha(1f);
                tvLogos[i].setText(card.getName() + "x" + card.getCount());
            } else {
                // Cards still missing are shown faded.
                ivLogos[i].setAlpha(0.3f);
                tvLogos[i].setText(card.getName());
            }
        }
        tv_tip.setText(TextUtils.isEmpty(collect.getName()) ? "集齐9张卡牌即可兑换奖品" : "集齐9张卡牌即可兑换" + collect.getName());
        // Complete only when all nine slots have a count above zero.
        tv_compose.setText(owned >= LOGO_COUNT ? "已集齐，可兑换奖品" : "已收集" + owned + "/" + LOGO_COUNT);
    }

    /**
     * Asks the server for the card a finished task earned in the current set.
     */
    private void getTaskCard(String task) {
        HashMap<String, String> params = new HashMap<>();
        params.put("collectId", String.valueOf(collectId));
        params.put("task", task);
        MyHttpUtil.postWithToken(HttpAPI.GET_CARDS, params).execute(new ClassCallBack<Result<CardComposeViewModel.Card>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Result<CardComposeViewModel.Card> result, int id) {
                if (isFinishing()) {
                    return;
                }
                if (result != null && result.getResultCode() == 1 && result.getResultBody() != null) {
                    // The task string chooses which day flag is set; any value other than video or
                    // sign marks the share task.
                    if ("video".equals(task)) {
                        UserInfo.rewardCardVideo();
                    } else if ("sign".equals(task)) {
                        UserInfo.rewardCardSign();
                    } else {
                        UserInfo.rewardCardShare();
                    }
                    refreshTasks();
                    ToastUtil.show("获得卡牌：" + result.getResultBody().getName());
                    // Reloads the set so the new card shows with its count.
                    loadCollect();
                } else if (result != null && !TextUtils.isEmpty(result.getResultMsg())) {
                    ToastUtil.show(result.getResultMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Passing null clears every pending runnable and message, including mTimeTick.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * resultBody of the card-set list: {"list":[set, ...]}.
     */
    public static class CollectListBean {
        private List<CardCollect> list;

        public List<CardCollect> getList() {
            return list;
        }
    }

    /**
     * A card set: its prize name and picture, and (when queried by id) its nine cards.
     */
    public static class CardCollect {
        private int id;
        private String name;
        private String img;
        private List<CardComposeViewModel.Card> list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public List<CardComposeViewModel.Card> getList() {
            return list;
        }
    }

    /**
     * The card sets of the select panel; the chosen one is shown fully opaque.
     */
    static class CollectAdapter extends BaseQuickAdapter<CardCollect, BaseViewHolder> {
        /**
         * -1 means nothing is selected, and getSelected then returns null.
         */
        private int selectedPosition = -1;

        CollectAdapter() {
            super(R.layout.item_card_collect);
        }

        void setSelectedPosition(int position) {
            selectedPosition = position;
            // Redraws every item so the previous choice goes back to half opacity.
            notifyDataSetChanged();
        }

        CardCollect getSelected() {
            if (selectedPosition < 0 || selectedPosition >= getData().size()) {
                return null;
            }
            return getData().get(selectedPosition);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CardCollect item) {
            ImageView ivCard = holder.getView(R.id.iv_card);
            TextView tvName = holder.getView(R.id.tv_name);
            ImageUtils.loadImgByUrl(ivCard, item.getImg());
            tvName.setText(item.getName());
            // Compares the layout position with selectedPosition; all other items are drawn at
            // 0.5.
            holder.itemView.setAlpha(holder.getLayoutPosition() == selectedPosition ? 1f : 0.5f);
        }
    }
}
