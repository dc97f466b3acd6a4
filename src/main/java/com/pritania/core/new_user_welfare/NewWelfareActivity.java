/*
 * Runs the new-user welfare screen. It loads welfare types to build tabs of product pages and
 * tracks the new-comer reward status in the shared status field. That status is re-queried on each
 * resume and each NewUserWelfareEvent. A status of -1 opens the claim dialog and blocks leaving by
 * the back icon or back key, 0 starts the one-time countdown, and any other value closes the
 * screen. Two skeletons cover the tabs and the first page: the first is removed when the type
 * response arrives, the second when the first page posts its event or the types fail to load. The
 * EventBus registration, the coin text view handed to MyApplication and the timer are all released
 * in onDestroy.
 */
package com.pritania.core.new_user_welfare;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.cache.new_user.SpNewUser;
import com.pritania.common.ScoreManager;
import com.pritania.config.APP;
import com.pritania.config.ConfigManager;
import com.pritania.core.index.IndexViewModel;
import com.pritania.entity.NewUserBean;
import com.pritania.entity.Type;
import com.pritania.event.EventBusHelper;
import com.pritania.event.HideNewUserWelfareSkeletonEvent;
import com.pritania.event.NewUserWelfareEvent;
import com.pritania.event.SwitchMainTabbEvent;
import com.pritania.model.ScoreModel;
import com.pritania.model.WelfareModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.ChannelHelper;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewWelfareActivity extends BaseActivity {

    @BindView(R.id.tv_coin_count)
    TextView tvTitleCoin;
    @BindView(R.id.iv_bidding_add)
    ImageView ivBiddingAdd;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.ll_404)
    LinearLayout mLl404;
    @BindView(R.id.v_skeleton)
    View mViewSkeleton;
    @BindView(R.id.v_skeleton2)
    View mViewSkeleton2;

    private IndexViewModel indexViewModel;
    private List<Type> mTypeList = new ArrayList<>();
    private CountDownTimerSupport timer;
    private SkeletonScreen mSkeleton;
    private SkeletonScreen mSkeleton2;
    /**
     * -1 is also the status that opens the claim dialog, so back navigation is blocked from
     * creation until a status response carries another value.
     */
    int status = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_new_welfare;
    }

    @Override
    protected void initLayout() {
        EventBusHelper.register(this);
        indexViewModel = new ViewModelProvider(this).get(IndexViewModel.class);
        StatisticsHelper.onEvent(this, "enter_new_user_welfare");
        // The coin text view is handed to MyApplication before updateScore runs, and the reference
        // is set back to null in onDestroy.
        MyApplication.setNewUserWelfareScoreTv(tvTitleCoin);
        MyApplication.updateScore();
        showSkeletonScreen();

        viewPager.setUserInputEnabled(false);
        initResponseListener();
        queryType();
    }

    private void getNewComerWelfareStatus() {
        // Runs on every resume and every NewUserWelfareEvent, so the status can be read many times
        // in one visit; a failed request closes the screen.
        WelfareModel.getInstance().getNewcomerWelfareStatus(this, new CommonCallBack<NewUserBean>() {
            @Override
            public void onCallBack(NewUserBean newUserBean) {
                if (newUserBean != null) {
                    status = newUserBean.getStatus();
                    try {
                        // -1 stores the flag as true and opens the claim dialog; 0 stores true and
                        // starts the countdown with the returned value; any other status stores
                        // false, notifies subscribers and closes the screen.
                        if (newUserBean.getStatus() == -1) {
                            SpNewUser.saveNewUserWelfare(true);
                            getNewcomerWelfare();
                        } else if (newUserBean.getStatus() == 0) {
                            SpNewUser.saveNewUserWelfare(true);
                            initCountDown(newUserBean.getCountDown());
                        } else {
                            SpNewUser.saveNewUserWelfare(false);
                            // This activity subscribes to NewUserWelfareEvent itself and stays
                            // registered until onDestroy, so this post can start one more status
                            // query while the screen is closing.
                            EventBusHelper.post(new NewUserWelfareEvent());
                            ToastUtil.show("已领取新人福利");
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError() {
                finish();
            }
        });
    }

    /**
     * Only the first call creates and starts the timer; later calls leave the running timer
     * untouched, whatever countDown they carry. countDown is the total duration handed to the
     * timer, with a tick interval of 1000 ms.
     */
    final void initCountDown(int countDown) {
        if (timer == null) {
            timer = new CountDownTimerSupport(countDown, 1000);
            timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tvCountDown != null) {
                        // Splits the remaining milliseconds into hours, minutes and seconds. For
                        // example, 3723000 becomes 3723 seconds and shows 01:02:03; hours above 99
                        // print with more digits.
                        tvCountDown.setText(String.format("%02d:%02d:%02d",
                                millisUntilFinished / 1000 / 3600,
                                millisUntilFinished / 1000 % 3600 / 60,
                                millisUntilFinished / 1000 % 3600 % 60));
                    } else {
                        // Once the binding has cleared the text view, the timer stops itself
                        // instead of ticking on with nothing to update.
                        timer.stop();
                    }
                }

                @Override
                public void onFinish() {
                    if (tvCountDown != null) {
                        tvCountDown.setText("00:00:00");
                    }
                }
            });
            timer.start();
        }
    }

    private void getNewcomerWelfare() {
        // The claim request runs only from the dialog's callback. On success it adds 1000 points
        // under TYPE_NEW_USER_WELFARE, and it sets status and the countdown from the claim
        // response without waiting for the score call.
        DialogUtil.showSvgaNewUserWelfareDialog(this, () -> WelfareModel.getInstance().getNewcomerWelfare(this, new CommonCallBack<NewUserBean>() {
            @Override
            public void onCallBack(NewUserBean newUserBean) {
                if (newUserBean != null) {
                    ScoreModel.getInstance().addScore(NewWelfareActivity.this, ScoreModel.ID_ADD_SCORE_4, String.valueOf(1000), ScoreModel.TYPE_NEW_USER_WELFARE, bean -> {
                        MyApplication.updateScore();
                        SpScore.saveScore(bean.getAllScore());
                        // Besides notifying other subscribers, this post makes this activity's own
                        // subscriber re-query the status.
                        EventBusHelper.post(new NewUserWelfareEvent());
                    });

                    status = newUserBean.getStatus();
                    initCountDown(newUserBean.getCountDown());
                }
            }

            @Override
            public void onError() {
            }
        }));
    }

    @OnClick({R.id.iv_back, R.id.iv_bidding_add, R.id.rl_reload})
    public void onViewClicked(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(this, R.raw.click);
        switch (view.getId()) {
            case R.id.rl_reload:
                queryType();
                break;
            case R.id.iv_back:
                // While status is -1 the back icon does nothing, matching the back key handling in
                // onKeyDown.
                if (status == -1) {
                    return;
                }
                finish();
                break;
            case R.id.iv_bidding_add:
                // The coin dialog opens only when ads are enabled and a user is logged in;
                // otherwise the click ends after the sound.
                if (!AdConfig.OPEN_AD) {
                    return;
                }

                if (!SpUser.checkLogin()) {
                    return;
                }

                DialogUtil.showSimpleAlertDialog(this,
                        R.mipmap.ic_get_coin_title,
                        "大量金币",
                        R.mipmap.ic_coin_71px,
                        "立即获取",
                        true,
                        o -> {
                            double addScore = ScoreManager.getInstance().addRandomScore(this);
                            // The loop dialog receives the score truncated toward zero, so 12.7 is
                            // passed as 12.
                            ScoreModel.getInstance().addScore(this, ScoreModel.ID_ADD_SCORE_4, String.valueOf(addScore), ScoreModel.TYPE_SCORE_1, bean -> DialogUtil.showLoopDialog(this, (int) addScore, false));
                        });
                break;
        }
    }

    private void queryType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        // For one APP value, with ads off and one specific channel name, the configured platform
        // id is replaced by the fixed appId "25".
        if (ConfigManager.app == APP.HeHeBox && !AdConfig.OPEN_AD && TextUtils.equals("huawei", ChannelHelper.getChannel(this))) {
            map.put("appId", "25");
        }
        indexViewModel.getWelfareType(map);
    }

    private void initResponseListener() {
        indexViewModel.getWelfareTypeResult().observe(this, typeList -> {
            hideSkeletonScreen();
            if (typeList != null) {
                try {
                    if (!isFinishing() && mLl404 != null && mLl404.getVisibility() == View.VISIBLE) {
                        mLl404.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every successful response, including one from the reload panel, replaces the
                // list and builds a new tab helper over the same TabLayout and ViewPager2.
                mTypeList = typeList;
                NewUserWelfareTabHelper newUserWelfareTabHelper = new NewUserWelfareTabHelper(this, mTypeList);
                newUserWelfareTabHelper.init(mTabLayout, viewPager);
            } else {
                try {
                    // On failure, the 404 panel appears and the second skeleton is removed only
                    // when no types have been loaded yet. After an earlier success, a failed
                    // reload changes nothing beyond hiding the first skeleton.
                    if (!isFinishing() && mLl404 != null && (mTypeList == null || mTypeList.size() == 0)) {
                        hideSkeletonScreen2();
                        mLl404.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void hideSkeletonScreen() {
        if (mSkeleton != null) {
            mSkeleton.hide();
        }
    }

    private void hideSkeletonScreen2() {
        if (mSkeleton2 != null) {
            mSkeleton2.hide();
        }
    }

    private void showSkeletonScreen() {
        hideSkeletonScreen();
        hideSkeletonScreen2();
        mSkeleton = Skeleton.bind(mViewSkeleton)
                .load(R.layout.skeleton_index)
                .shimmer(false)
                .show();
        mSkeleton2 = Skeleton.bind(mViewSkeleton2)
                .load(R.layout.skeleton_new_user_welfare)
                .shimmer(false)
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While status is -1, super.onKeyDown is skipped, so the default back handling is not
            // started from here.
            if (status == -1) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the status on every resume means a return from another screen picks up a changed
        // status.
        getNewComerWelfareStatus();
    }

    @Override
    public void finish() {
        // The back icon, status responses, a failed status request and SwitchMainTabbEvent all
        // exit through this override, so each of them logs the leave event and plays the zoom
        // transition.
        super.finish();
        StatisticsHelper.onEvent(this, "leave_new_user_welfare");
        overridePendingTransition(R.anim.anim_finish_zoom_in, R.anim.anim_finish_zoom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.stop();
        }
        EventBusHelper.unregister(this);
        MyApplication.setNewUserWelfareScoreTv(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewUserWelfareEvent(NewUserWelfareEvent newUserWelfareEvent) {
        getNewComerWelfareStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideNewUserWelfareSkeletonEvent(HideNewUserWelfareSkeletonEvent hideNewUserWelfareSkeletonEvent) {
        // Posted by the page at position 0 after its first response, this removes the placeholder
        // over the product list.
        hideSkeletonScreen2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(SwitchMainTabbEvent event) {
        finish();
    }
}
