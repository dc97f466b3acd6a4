/*
 * Runs the app's main tabbed screen. On start it logs in as a tourist when no user is stored, or
 * refreshes the stored user's data, and starts a one-second Timer on a background thread that
 * reloads custom auto ads and shows an interstitial after enough visible time. A GuideEvent starts
 * a second, UI-side one-second Interval. That Interval polls the server for rank pops, bidding
 * results and lottery results, and feeds their string keys into queueHelper. Each tick,
 * initCircleMission takes at most one queued key, in a fixed priority order, and shows its dialog
 * or guide; showDialog blocks the next key until that dialog's callback clears it.
 */
package com.pritania.core.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.drake.interval.Interval;
import com.google.android.material.tabs.TabLayout;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.activity.EmulatorActivity;
import com.pritania.activity.RankingActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.guide.SpGuide;
import com.pritania.cache.music.SpMusic;
import com.pritania.cache.new_user.SpNewUser;
import com.pritania.cache.permission.SpPermission;
import com.pritania.cache.token.SpToken;
import com.pritania.config.Config;
import com.pritania.config.Constant;
import com.pritania.core.exchange.ExchangeBiddingViewModel;
import com.pritania.core.miaosha.MiaoShaRecordActivity;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.core.update.UpdateViewModel;
import com.pritania.core.zero_bidding.ZeroBiddingViewModel;
import com.pritania.core.zero_bidding.dialog.ZeroBiddingFailureDialog;
import com.pritania.core.zero_bidding.dialog.ZeroBiddingSuccessDialog;
import com.pritania.core.zero_bidding.entity.BiddingFailureListBean;
import com.pritania.core.zero_bidding.entity.BiddingSuccessListBean;
import com.pritania.dialog.DrawLotteryResultDialog;
import com.pritania.dialog.SimpleTipDialog;
import com.pritania.dialog.WarnRankingStrongDialog;
import com.pritania.entity.LoginBean;
import com.pritania.entity.MyExchangeBean;
import com.pritania.entity.TowerPopEntity;
import com.pritania.event.EventBusHelper;
import com.pritania.event.GetActiveEvent;
import com.pritania.event.GuideEvent;
import com.pritania.event.LoginStatusEvent;
import com.pritania.event.MainTabCoverEvent;
import com.pritania.event.RedPointEvent;
import com.pritania.event.ResetFloatEvent;
import com.pritania.event.SwitchMainTabbEvent;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.login.LoginUtil;
import com.pritania.model.ActiveModel;
import com.pritania.model.ExchangeModel;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;
import com.pritania.model.SnapUpModel;
import com.pritania.model.bean.LastDrawRecordBean;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.pritania.plugs.login.UmThreePlatformAuthManager;
import com.pritania.service.BgmService;
import com.pritania.util.AppUtils;
import com.pritania.util.CommonUtil;
import com.pritania.util.ConfigStyleHelper;
import com.pritania.util.DateUtil;
import com.pritania.util.DeviceUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.GuideHelper;
import com.pritania.util.PlatformUtil;
import com.pritania.util.SetList;
import com.pritania.util.SignHelper;
import com.lanrotro.log.KLog;
import com.pritania.util.risk.RiskStrategyHelper;
import com.sw.basiclib.advertisement.cache.SpAdShowTimes;
import com.sw.basiclib.advertisement.cache.SpInitConfig;
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.bind_platform_info.BindPlatformInfoHelper;
import com.sw.basiclib.analysis.csj_active.CsjActivationAnalysisReportHelper;
import com.sw.basiclib.analysis.ks_event.KsEventEnum;
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper;
import com.sw.basiclib.analysis.other_cpm_report.OtherCpmReportHelper;
import com.sw.basiclib.analysis.reward_cpm_report.RewardCpmReportHelper;
import com.sw.basiclib.analysis.tt_event.TtEventEnum;
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.cache.user.UserInfoEntity;
import com.sw.basiclib.entity.DiyAutoRewardBean;
import com.sw.basiclib.enums.LoginPlatform;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.utils.AppStoreHelper;
import com.sw.risk.api.RiskApi;
import com.sw.risk.api.callback.RiskCallBack;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.fl_guide)
    FrameLayout flGuide;
    @BindView(R.id.iv_main_tab_cover)
    ImageView ivMainTabCover;
    @BindView(R.id.tv_red_point)
    TextView tvRedPoint;
    private MainTabHelper mainTabHelper;
    private ZeroBiddingViewModel zeroBiddingViewModel;
    private ExchangeBiddingViewModel exchangeBiddingViewModel;

    /**
     * Pending dialog keys. initCircleMission only tests them with contains, so the order of its
     * if-chain sets the priority, not the order the keys were added in.
     */
    private SetList<String> queueHelper = new SetList<>();
    /**
     * Coin count taken from the latest GuideEvent and passed on to the main guide.
     */
    private int mCoinCount = 0;
    /**
     * True while a queued dialog or guide is on screen. Each branch of initCircleMission clears it
     * in its close callback, so the queue stays paused until that callback runs.
     */
    private boolean showDialog = false;

    /**
     * Created in initTimer when a GuideEvent arrives; its ticks drive all the periodic polling and
     * the dialog queue.
     */
    private Interval interval = null;
    /**
     * Last rank-pop payload, kept so the towerPop dialog and its confirm action can read its id
     * and pid.
     */
    private TowerPopEntity towerPopEntity;
    /**
     * Set or cleared by the success observer; a null value makes initCircleMission drop the
     * biddingSuccess key without showing anything.
     */
    private BiddingSuccessListBean mBiddingSuccessListBean;
    /**
     * Set or cleared by the failure observer, in the same way as the success bean.
     */
    private BiddingFailureListBean mBiddingFailureListBean;
    /**
     * Kept so the drawRecord dialog can show its list once its key reaches the front of the queue.
     */
    private LastDrawRecordBean lastDrawRecordBean;

    /**
     * Background timer for ad reloading and interstitial timing; onDestroy cancels it and sets it
     * to null.
     */
    private Timer mAppTimer;
    private TimerTask mAppTimerTask;

    @Override
    protected int getLayout() {
        // Either vertical style flag picks the vertical layout; otherwise the default main layout
        // is used.
        if (ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            return R.layout.activity_main_vertical;
        }
        return R.layout.activity_main;
    }

    @Override
    protected void initLayout() {
        // Subscribes this activity to the @Subscribe handlers below; onDestroy unregisters it.
        EventBusHelper.register(this);

        CsjActivationAnalysisReportHelper.reportActivation(this);

        AdManage.getInstance().initAutoAd(this);

        mainTabHelper = new MainTabHelper(this);
        mainTabHelper.init(mTabLayout, mViewPager);

        // The location prompt is queued only while ads are enabled, the prompt flag allows it,
        // enough reward videos have played, and fine location is not yet granted. Outside an
        // app-store build the threshold is forced to 0, so any play count passes.
        if (AdConfig.OPEN_AD) {
            if (!AppStoreHelper.isAppStore(this)) {
                Constant.SHOW_LOCATION_PERMISSION_NEED_AD_TIMES = 0;
            }
            // For example, with a threshold of 3 and 2 reward videos shown, nothing is queued.
            // With 3 shown, the prompt time is saved and the key is queued.
            if (SpPermission.isShowLocationPermission() && SpAdShowTimes.getRewardVideoShowTime() >= Constant.SHOW_LOCATION_PERMISSION_NEED_AD_TIMES && !AndPermission.hasPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"})) {
                SpPermission.saveShowLocationPermissionTime();
                queueHelper.add("locationDialog");
            }
        }
        // The view model and its observers are set up here, before initTimer can first call
        // getBiddingSuccess or toGetOutBiddingInfo, so their first results are not missed.
        zeroBiddingViewModel = new ViewModelProvider(this).get(ZeroBiddingViewModel.class);
        initResponseListener();
        // The sign-in dialog is queued on every launch; SignHelper decides in its own code what to
        // show.
        queueHelper.add("signInDialog");
        // With no stored login, a tourist account is built from the device id and a freshly
        // generated uid and sent to login. Otherwise the score and activity are refreshed and the
        // stored token is pushed to each reporting helper, the same way login does after it
        // succeeds.
        if (!SpUser.checkLogin()) {
            ThreePlatformUserInfoEntity entity = new ThreePlatformUserInfoEntity(DeviceUtils.getDeviceId(this),
                    CommonUtil.genUid(), "http://assets.example/static/head/DarkGold.png", LoginPlatform.Tourist);
            login(entity);
        } else {
            ScoreModel.getInstance().getUserScoreInfo(bean -> {
                KLog.d(SpUser.getUserInfo().getUid());
                KLog.d(SpUser.getUserInfo().getName());
            });
            ActiveModel.getInstance().getUserActivity(bean -> {
            });
            RewardCpmReportHelper.updateToken(SpToken.getToken());
            OtherCpmReportHelper.updateToken(SpToken.getToken());
            BindPlatformInfoHelper.bindInfo(this, SpToken.getToken());
            AppStoreTfHelper.updateToken(SpToken.getToken());
            AppStoreTfHelper.bindPlatform(MainActivity.this);
        }

        MainViewModel model = new ViewModelProvider(this).get(MainViewModel.class);
        model.getCommonConfig();
        model.getWaterfallFlowGroup();
        // The version check waits 2.5 seconds. The no-argument Handler binds to the current
        // thread's looper, which is the main thread here.
        new Handler().postDelayed(() -> {
            UpdateViewModel updateViewModel = new ViewModelProvider(this).get(UpdateViewModel.class);
            updateViewModel.getVersionInfo(this);
        }, 2500);

        if (mAppTimer == null) {
            mAppTimer = new Timer();
        }
        // The task runs on the Timer's own thread once a second, starting at once, so every field
        // it touches is also written from UI callbacks.
        mAppTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick adds one to every ad slot's cacheTime. When a slot reaches the
                // config's cacheTime, it is reset to 0 and its posId is loaded again, and the
                // whole list is saved back. For example, a config cacheTime of 60 reloads each
                // slot about once a minute.
                if (SpInitConfig.openDiyAutoReward()) {
                    List<DiyAutoRewardBean> adList = SpInitConfig.getInitConfig().getAdList();
                    for (DiyAutoRewardBean bean : adList) {
                        bean.setCacheTime(bean.getCacheTime() + 1);
                        if (bean.getCacheTime() >= SpInitConfig.getInitConfig().getCacheTime()) {
                            bean.setCacheTime(0);
                            AdManage.getInstance().initDiyAutoAd(MainActivity.this, bean.posId);
                        }
                    }
                    SpInitConfig.saveInitConfig(SpInitConfig.getInitConfig().setAdList(adList));
                }
                // The interstitial counter only advances while the screen is visible; onPause sets
                // isMainVisible to false and onResume sets it back to true.
                if (isMainVisible) {
                    mInsertTime++;
                }
                // An INSERT_TIME of 0 or less turns interstitials off. For example, with 30 the ad
                // is tried after 30 visible seconds, and the counter restarts either way. If an
                // interstitial is already showing, that turn is skipped rather than stacking a
                // second one.
                if (Config.INSERT_TIME > 0 && mInsertTime >= Config.INSERT_TIME) {
                    mInsertTime = 0;
                    if (isInsertVisible) {
                        return;
                    }
                    // onAdShow marks the interstitial as showing, and onError or onReward marks it
                    // as gone, which the check above reads on later ticks.
                    AdManage.getInstance().showInsertAd(MainActivity.this, new RewardVideoAdCallBack() {
                        @Override
                        public void onError(String error) {
                            isInsertVisible = false;
                        }

                        @Override
                        public void onAdShow() {
                            isInsertVisible = true;
                        }

                        @Override
                        public void onReward() {
                            isInsertVisible = false;
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdComplete() {
                        }
                    });
                }
            }
        };
        mAppTimer.schedule(mAppTimerTask, 0, 1000);

        // Open-app and activation events are reported on each creation of this activity.
        KsEventReportHelper.apiReport(this, KsEventEnum.OPEN_APP);
        TtEventReportHelper.apiReport(this, TtEventEnum.OpenApp);
        KsEventReportHelper.apiReport(this, KsEventEnum.ACTIVE);
    }

    /**
     * These three fields are shared between lifecycle callbacks on the UI thread and the timer
     * task's thread.
     */
    private boolean isMainVisible = true;
    private int mInsertTime = 0;
    private boolean isInsertVisible = false;
    @Override
    protected void onPause() {
        super.onPause();
        isMainVisible = false;
    }

    @OnClick({R.id.view_pager})
    public void onViewClicked(View view) {
        // Repeated taps within the fast-click window are ignored. The switch has no action for any
        // id.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.view_pager:
                break;
            default:
                break;
        }
    }

    /**
     * Posts the login parameters built from the entity. On success it stores the user, with icon
     * and platform taken from the entity, then the token, then the score and activity, and finally
     * posts LoginStatusEvent.
     */
    private void login(ThreePlatformUserInfoEntity entity) {
        MyHttpUtil.post("app/appLogin", LoginUtil.INSTANCE.getLoginParameter(entity, MyApplication.getAppContext()))
                .execute(new ClassCallBack<Result<LoginBean>>() {
                    @Override
                    public void onResponse(Result<LoginBean> result, int id) {
                        // Only result code 1 with a body counts as success; any other reply leaves
                        // the user logged out, and the next launch tries again.
                        if (result != null && result.getResultCode() == 1 && result.getResultBody() != null) {
                            SpUser.saveUserInfo(new UserInfoEntity(result.getResultBody().getUserId(), result.getResultBody().getUid(),
                                    result.getResultBody().getRegTime(), result.getResultBody().getName(),
                                    result.getResultBody().getTelephone(), entity.getIconUrl(), entity.getLoginPlatform()));
                            // The token must be saved before the helper calls below, because each
                            // one reads it back through SpToken.getToken.
                            SpToken.saveToken(result.getResultBody().getToken());

                            RewardCpmReportHelper.updateToken(SpToken.getToken());
                            OtherCpmReportHelper.updateToken(SpToken.getToken());
                            BindPlatformInfoHelper.bindInfo(MainActivity.this, SpToken.getToken());
                            AppStoreTfHelper.updateToken(SpToken.getToken());
                            AppStoreTfHelper.bindPlatform(MainActivity.this);

                            //保存积分
                            SpScore.saveScore(result.getResultBody().getIntegral());
                            // The score is saved first, then the application is told to refresh
                            // its score state; the activity value follows the same order.
                            MyApplication.updateScore();
                            //保存累计活跃度
                            SpActive.saveActive(result.getResultBody().getActivity());
                            MyApplication.updateActive();

                            // Risk checking runs only with ads enabled and strategy 1 on. A danger
                            // verdict opens EmulatorActivity; a risk error is ignored.
                            if (AdConfig.OPEN_AD) {
                                if (RiskStrategyHelper.openStrategy(1)) {
                                    RiskApi.login(result.getResultBody().getUid(), result.getResultBody().getName(),
                                            result.getResultBody().getRegTime(), PlatformUtil.getRiskType(entity.getLoginPlatform()), new RiskCallBack() {
                                                @Override
                                                public void onError(String s) {
                                                }

                                                @Override
                                                public void onCall(int score) {
                                                    if (RiskApi.isDanger()) {
                                                        KLog.e("sw_risk", "risk danger limit. score:" + RiskApi.getScore());
                                                        startActivity(new Intent(MainActivity.this, EmulatorActivity.class));
                                                    }
                                                }
                                            });
                                }
                            }
                            // Posted only after all local state is saved, so subscribers can read
                            // the new user and token.
                            EventBusHelper.post(new LoginStatusEvent());
                        }
                    }

                    // Network failures are ignored; the user stays logged out until the next
                    // launch runs login again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Each observer keeps a non-empty result and queues its key, or clears the bean on a null or
     * empty result. If a key was queued and a later poll comes back empty, initCircleMission finds
     * a null bean and drops the key without showing anything.
     */
    private void initResponseListener() {
        //获取出局信息
        zeroBiddingViewModel.getOutBiddingInfoResult().observe(this, biddingFailureListBean -> {
            if (biddingFailureListBean != null && biddingFailureListBean.getList().size() > 0) {
                mBiddingFailureListBean = biddingFailureListBean;
                queueHelper.add("biddingFailure");
            } else {
                mBiddingFailureListBean = null;
            }
        });

        //中标信息列表
        zeroBiddingViewModel.getSuccessBiddingResult().observe(this, biddingSuccessListBean -> {
            if (biddingSuccessListBean != null && biddingSuccessListBean.getList().size() > 0) {
                mBiddingSuccessListBean = biddingSuccessListBean;
                queueHelper.add("biddingSuccess");
            } else {
                mBiddingSuccessListBean = null;
            }
        });
    }

    /**
     * Forwards activity results to a new UmThreePlatformAuthManager so a pending platform
     * authorization can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmThreePlatformAuthManager authManager = new UmThreePlatformAuthManager(this);
        authManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Background music starts each time the screen becomes visible, if music is switched on.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (SpMusic.isOpenMusic()) {
            Intent intent = new Intent(this, BgmService.class);
            intent.setAction("com.jack..action.ACTION_MUSIC_PLAY");
            startService(intent);
        }
    }

    /**
     * Each resume refreshes the red point, resets the float, and checks again whether the two
     * exchange guides should be queued.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isMainVisible = true;
        initRedPoint();
        EventBusHelper.post(new ResetFloatEvent());
        guideExchangeRecord();
        guideExchangeBidding();
    }

    /**
     * The timer is cancelled before unregistering, so no further ticks run against a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (mAppTimer != null) {
            mAppTimer.cancel();
            mAppTimer = null;
        }
        EventBusHelper.unregister(this);
        if (SpMusic.isOpenMusic()) {
            stopService(new Intent(this, BgmService.class));
        }
        super.onDestroy();
    }

    /**
     * With ads enabled, back shows the quit dialog instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        if(AdConfig.OPEN_AD){
            DialogUtil.showQuitDialog(this);
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Queues the exchange-record guide only while that guide is unfinished and the exchange list
     * has at least one entry; a null result or an error does nothing.
     */
    private void guideExchangeRecord() {
        if (!SpGuide.isGuideExchange()) {
            ExchangeModel.getInstance().getExchangeList(this, false, new CommonCallBack<MyExchangeBean>() {
                @Override
                public void onCallBack(MyExchangeBean bean) {
                    if (bean == null) {
                        return;
                    }
                    if (bean.getList().size() > 0) {
                        queueHelper.add("guideExchangeRecord");
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * The tab red point is shown when hasTowerCount succeeds and hidden on error. The same state
     * is broadcast as a RedPointEvent, and the null check covers a view that is not yet bound.
     */
    private void initRedPoint() {
        ExchangeModel.getInstance().hasTowerCount(new NormalCallBack() {
            @Override
            public void onCall() {
                if (tvRedPoint != null) {
                    tvRedPoint.setVisibility(View.VISIBLE);
                }
                EventBusHelper.post(new RedPointEvent(true));
            }

            @Override
            public void onError(String msg) {
                if (tvRedPoint != null) {
                    tvRedPoint.setVisibility(View.GONE);
                }
                EventBusHelper.post(new RedPointEvent(false));
            }
        });
    }

    /**
     * Runs on every resume while the bidding guide is unfinished. The ViewModelProvider returns
     * the same view model for this activity, and a non-empty bidding list queues the guide key.
     */
    private void guideExchangeBidding() {
        if (!SpGuide.isGuideExchangeBidding()) {
            exchangeBiddingViewModel = new ViewModelProvider(this).get(ExchangeBiddingViewModel.class);
            exchangeBiddingViewModel.getBiddingList();
            exchangeBiddingViewModel.getBiddingListResult().observe(this, list -> {
                if (list == null) {
                    return;
                }
                if (list.size() > 0) {
                    queueHelper.add("guideExchangeBidding");
                }
            });
        }
    }

    /**
     * A non-null pop replaces towerPopEntity and queues towerPop; errors are ignored.
     */
    private void initTowerPop() {
        RankingModel.getInstance().getTowerPop(this, new CommonCallBack<TowerPopEntity>() {
            @Override
            public void onCallBack(TowerPopEntity entity) {
                if (entity != null) {
                    towerPopEntity = entity;
                    queueHelper.add("towerPop");
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * count rises by one each second. The rank pop is fetched when count is a multiple of 300
     * (every 5 minutes), the lottery when it is a multiple of 120, and bidding results at the
     * period from DateUtil.getCountDownBidding. onlyResumed ties ticking to the resumed state.
     */
    private void initTimer() {
        //时间工具类计时器
        interval = new Interval(1, TimeUnit.SECONDS);
        interval.subscribe((v, count) -> {
            // 塔排位
            if (count % 300 == 0) {
                initTowerPop();
            }
            // 零元竞标
            if (count % DateUtil.getCountDownBidding() == 0) {
                initBiddingSuccess();
                initBiddingFailure();
            }
            //抽奖结果
            if (count % 120 == 0) {
                initDrawLottery();
            }
            //弹出框队列
            initCircleMission();
            return null;
        }).onlyResumed(this).start();
    }

    /**
     * The result reaches the success observer set up in initResponseListener.
     */
    private void initBiddingSuccess() {
        zeroBiddingViewModel.getBiddingSuccess();
    }

    /**
     * The result reaches the failure observer set up in initResponseListener.
     */
    private void initBiddingFailure() {
        zeroBiddingViewModel.toGetOutBiddingInfo();
    }

    /**
     * Only a non-empty draw list is kept and queued; null, empty or error results change nothing.
     */
    private void initDrawLottery() {
        SnapUpModel.getInstance().getLastDrawRecord(new CommonCallBack<LastDrawRecordBean>() {
            @Override
            public void onCallBack(LastDrawRecordBean bean) {
                if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                    lastDrawRecordBean = bean;
                    queueHelper.add("drawRecord");
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Moves both the tab bar and the pager to index 1 so they stay in step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActiveEvent(GetActiveEvent event) {
        mTabLayout.selectTab(mTabLayout.getTabAt(1));
        mViewPager.setCurrentItem(1);
    }

    /**
     * The main guide is queued only when the first item has coins and the guide is unfinished. The
     * Interval, and with it the whole dialog queue, starts only once this event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideEvent(GuideEvent event) {
        mCoinCount = event.getItemOneCoin();
        if (mCoinCount > 0 && !SpGuide.isGuide()) {
            queueHelper.add("guideMain");
        }
        initTimer();
    }

    /**
     * Jumps to the requested page without a scroll animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(SwitchMainTabbEvent event) {
        mViewPager.setCurrentItem(event.getPosition(), false);
    }

    /**
     * Shows at most one dialog per call, in this priority: location, main guide, exchange record,
     * exchange bidding, sign-in, rank pop, bidding success, bidding failure, lottery. It returns
     * at once when the queue is empty or a dialog is already open.
     */
    private void initCircleMission() {
        if (queueHelper.size() <= 0) {
            return;
        }
        if (showDialog) {
            return;
        }
        // On confirm, if the system prompt was already shown and the permission is now always
        // denied, the app's settings page opens. Otherwise the runtime request is made and
        // recorded as shown.
        if (queueHelper.contains("locationDialog")) {
            showDialog = true;
            DialogUtil.showSimpleTipDialog(this, "为了展示附近的福利商品及相关信息需要开启定位信息权限", "", "立即开启", new SimpleTipDialog.Listener() {
                @Override
                public void onConfirm() {
                    showDialog = false;
                    queueHelper.remove("locationDialog");
                    if (SpPermission.isShowOriginLocationPermission() && AndPermission.hasAlwaysDeniedPermission(MainActivity.this, new String[]{"android.permission.ACCESS_FINE_LOCATION"})) {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + AppUtils.getPackageName(MainActivity.this))));
                    } else {
                        AndPermission.with(MainActivity.this)
                                .runtime()
                                .permission("android.permission.ACCESS_FINE_LOCATION")
                                .onGranted(permissions -> {
                                })
                                .onDenied(permissions -> {
                                })
                                .start();
                        SpPermission.saveIsShowOriginLocationPermission();
                    }
                }

                @Override
                public void onCancel() {
                    showDialog = false;
                    queueHelper.remove("locationDialog");
                }
            });

        } else if (queueHelper.contains("guideMain")) {
            // The guide branches drop their key without showing anything when the guide has been
            // finished in the meantime. Otherwise the key stays until the guide's completion
            // callback runs.
            showDialog = true;
            if (!SpGuide.isGuide()) {
                GuideHelper.guideMain(this, flGuide, mCoinCount, true, SpNewUser.isNewUserWelfare(), () -> {
                    showDialog = false;
                    queueHelper.remove("guideMain");
                });
            } else {
                showDialog = false;
                queueHelper.remove("guideMain");
            }
        } else if (queueHelper.contains("guideExchangeRecord")) {
            showDialog = true;
            if (!SpGuide.isGuideExchange()) {
                GuideHelper.guideExchangeRecord(this, flGuide, mViewPager, mTabLayout, () -> {
                    showDialog = false;
                    queueHelper.remove("guideExchangeRecord");
                });
            } else {
                showDialog = false;
                queueHelper.remove("guideExchangeRecord");
            }
        } else if (queueHelper.contains("guideExchangeBidding")) {
            showDialog = true;
            if (!SpGuide.isGuideExchangeBidding()) {
                GuideHelper.guideExchangeRBidding(this, flGuide, mViewPager, mTabLayout, () -> {
                    showDialog = false;
                    queueHelper.remove("guideExchangeBidding");
                });
            } else {
                showDialog = false;
                queueHelper.remove("guideExchangeBidding");
            }
        } else if (queueHelper.contains("signInDialog")) {
            // The sign-in key stays queued until SignHelper calls back, so no other dialog can
            // start before then.
            showDialog = true;
            SignHelper.openSignAtMain(MainActivity.this, () -> {
                queueHelper.remove("signInDialog");
                showDialog = false;
            });
        } else if (queueHelper.contains("towerPop")) {
            // The key is removed before the dialog opens, so a new rank pop fetched while it is
            // open can queue again. Confirm opens the ranking page for that pop.
            showDialog = true;
            queueHelper.remove("towerPop");
            DialogUtil.showWarnRankingStrongDialog(MainActivity.this, towerPopEntity, new WarnRankingStrongDialog.Listener() {
                @Override
                public void onConfirm() {
                    showDialog = false;
                    RankingActivity.start(MainActivity.this, towerPopEntity.getId(), towerPopEntity.getPid());
                }

                @Override
                public void onCancel() {
                    showDialog = false;
                }
            });
        } else if (queueHelper.contains("biddingSuccess")) {
            // A null bean means the latest poll was empty, so the key is dropped. Otherwise the
            // key is removed before showing, as with the rank pop.
            showDialog = true;
            if (mBiddingSuccessListBean == null) {
                queueHelper.remove("biddingSuccess");
                showDialog = false;
                return;
            }
            queueHelper.remove("biddingSuccess");
            DialogUtil.showZeroBiddingSuccessDialog(MainActivity.this, mBiddingSuccessListBean, new ZeroBiddingSuccessDialog.Listener() {
                @Override
                public void onConfirm() {
                    showDialog = false;
                }

                @Override
                public void onCancel() {
                    showDialog = false;
                }
            });
        } else if (queueHelper.contains("biddingFailure")) {
            // Unlike the success case, the failure key is removed only when its dialog closes.
            showDialog = true;
            if (mBiddingFailureListBean == null) {
                queueHelper.remove("biddingFailure");
                showDialog = false;
                return;
            }
            DialogUtil.showZeroBiddingFailureDialog(MainActivity.this, mBiddingFailureListBean, new ZeroBiddingFailureDialog.Listener() {
                @Override
                public void onConfirm() {
                    showDialog = false;
                    queueHelper.remove("biddingFailure");
                }

                @Override
                public void onCancel() {
                    showDialog = false;
                    queueHelper.remove("biddingFailure");
                }
            });
        } else if (queueHelper.contains("drawRecord")) {
            showDialog = true;
            // A confirm type above 0 opens the draw record page; any other value opens the main
            // flash-sale page.
            DialogUtil.showDrawLotteryResultDialog(MainActivity.this, lastDrawRecordBean.getList(), new DrawLotteryResultDialog.Listener() {
                @Override
                public void onConfirm(int type) {
                    showDialog = false;
                    queueHelper.remove("drawRecord");
                    if (type > 0) {
                        toLinkPageNormal(MiaoShaRecordActivity.class);
                    } else {
                        toLinkPageNormal(MiaoshaActivity.class);
                    }
                }

                @Override
                public void onCancel() {
                    showDialog = false;
                    queueHelper.remove("drawRecord");
                }
            });
        } else {
            // Reached when the queue holds only keys this chain does not handle; nothing is shown.
            showDialog = false;
        }
    }

    /**
     * Cover state 0 shows a transparent cover, 1 shows a dark tint, and 2 or any other value hides
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenTabCoverEvent(MainTabCoverEvent event) {
        switch (event.getCoverState()) {
            case 0:
                ivMainTabCover.setVisibility(View.VISIBLE);
                ivMainTabCover.setBackgroundResource(R.color.transparent);
                break;
            case 1:
                ivMainTabCover.setVisibility(View.VISIBLE);
                ivMainTabCover.setBackgroundResource(R.color.black_CC000000);
                break;
            case 2:
            default:
                ivMainTabCover.setVisibility(View.GONE);
                break;
        }
    }
}
