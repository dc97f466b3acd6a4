/*
 * Launch screen that takes the app from start-up to the main screen through a chain of callbacks:
 * disclaimer and permission prompts, an opening-ad config request, reporting setup, a tourist
 * login when no user is saved, a splash ad, and finally MainActivity or EmulatorActivity. Control
 * flows initLayout → checkSpPermission → checkPermission → request → init → login or init2 →
 * showSplashAd → toMainLayout, and each step continues only from the previous step's callback. The
 * flags errorTry and splashLoadErrored allow the config request and the splash ad one retry each.
 * The static AdConfig.OPEN_AD, set in request and init, steers the branches that follow.
 */
package com.pritania.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.lanrotro.log.KLog;
import com.lanrotro.umeng.OaidHelper;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.first.SpFirst;
import com.pritania.cache.permission.SpPermission;
import com.pritania.cache.splash.SpSplash;
import com.pritania.cache.token.SpToken;
import com.pritania.config.Config;
import com.pritania.config.ConfigManager;
import com.pritania.core.main.MainActivity;
import com.pritania.core.main.MainViewModel;
import com.pritania.dialog.PermissionsTipDialog;
import com.pritania.entity.LoginBean;
import com.pritania.http.HttpConfig;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.login.LoginUtil;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.pritania.util.AppUtils;
import com.pritania.util.CommonUtil;
import com.pritania.util.DeviceUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.PlatformUtil;
import com.pritania.util.risk.RiskStrategyHelper;
import com.sw.basiclib.advertisement.cache.SpInitConfig;
import com.sw.basiclib.advertisement.cache.SpRetained;
import com.sw.basiclib.advertisement.callback.impl.SplashAdCallBackImpls;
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
import com.sw.basiclib.entity.OpenAdBean;
import com.sw.basiclib.enums.LoginPlatform;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;
import com.sw.basiclib.utils.AppStoreHelper;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.risk.api.RiskApi;
import com.sw.risk.api.callback.RiskCallBack;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {
    /**
     * Requested together; hasPermissions returns true only when all four are granted.
     */
    private static String[] permissions = new String[] {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * The splash ad is drawn into this container; showSplashAd goes straight to the main screen if
     * it is null.
     */
    @BindView(R.id.splashContainer)
    FrameLayout mFlContainer;

    /**
     * Set after the first splash-ad error, so a second error opens the main screen instead of
     * retrying again.
     */
    private boolean splashLoadErrored = false;
    /**
     * Set once the config request has been retried on the emergency hosts, so a further failure
     * stops retrying and proceeds with ads on.
     */
    private boolean errorTry = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initLayout() {
        // On first run the disclaimer must be accepted before SDKs are initialised and permissions
        // are checked; on later runs permissions are re-checked only when SpPermission says to,
        // otherwise the config request starts at once.
        if (!SpFirst.isKnow()) {
            DialogUtil.showDisclaimerDialog(getSupportFragmentManager(), () -> {
                // 初始化SDK
                runOnUiThread(MyApplication::initSDK);
                checkSpPermission();
            });
        } else {
            if (SpPermission.isShowPermission()) {
                checkSpPermission();
            } else {
                request();
            }
        }
    }

    private void checkSpPermission() {
        // The tip dialog appears only when a permission is missing, the tip has not been seen and
        // this is not an app-store build; both buttons mark it seen and continue the same way, so
        // it only informs.
        boolean has = AndPermission.hasPermissions(this, permissions);
        if (!has) {
            if (!SpFirst.isKnowPermissions()) {
                if (!AppStoreHelper.isAppStore(this)) {
                    DialogUtil.showPermissionsTipDialog(getSupportFragmentManager(), new PermissionsTipDialog.Listener() {

                        @Override
                        public void onConfirm() {
                            SpFirst.saveIKnowPermissions(true);
                            checkPermission();
                        }

                        @Override
                        public void onCancel() {
                            SpFirst.saveIKnowPermissions(true);
                            checkPermission();
                        }
                    });
                } else {
                    // App-store builds skip the tip but still mark it seen, so it is not
                    // considered again.
                    SpFirst.saveIKnowPermissions(true);
                    checkPermission();
                }
            } else {
                checkPermission();
            }
        } else {
            checkPermission();
        }
    }

    private void checkPermission() {
        boolean has = AndPermission.hasPermissions(this, permissions);
        // The system prompt appears only when a permission is missing and the build is neither an
        // app-store build nor on the named channel; granted and denied both continue to request,
        // so refusal never blocks start-up.
        if (!has && !AppStoreHelper.isAppStore(this) && !TextUtils.equals("bytedance", ChannelHelper.getChannel(this))) {
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(permissions1 -> {
                        request();
                    }).onDenied(permissions12 -> {
                        request();
                    }).start();
            // Saved as soon as the prompt starts, without waiting for the user's answer.
            SpPermission.saveShowPermissionTime();
        } else {
            request();
        }
    }

    private void request() {
        OaidHelper.getOaid(this);

        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", ChannelHelper.getChannel(this));
        // childChannel is sent only when non-empty, while channel, appId and version_code (as a
        // string) are always sent.
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(this))) {
            map.put("childChannel", ChannelHelper.getSubChannel(this));
        }
        map.put("appId", ConfigManager.getInstance().getAD_ID());
        map.put("version_code", String.valueOf(AppUtils.getVersionCode(this)));
        MyHttpUtil.postObject("config/showNewAd3", map).execute(new ClassCallBack<Result2<OpenAdBean>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // First failure: the static BASE_URL and HOST_PROMISUS switch to the emergency
                // values, which also affects every later request, and the call is resent. Second
                // failure: errorTry is already true, so ads are forced on and init runs anyway.
                if (errorTry) {
                    AdConfig.OPEN_AD = true;
                    init();
                } else {
                    // 切换到备用服务器后重试一次
                    HttpConfig.BASE_URL = HttpConfig.BASE_EMERGENT_URL;
                    HttpConfig.HOST_PROMISUS = HttpConfig.HOST_EMERGENT_PROMISUS;
                    request();
                    errorTry = true;
                }
            }

            @Override
            public void onResponse(Result2<OpenAdBean> response, int id) {
                // Server values are applied only for code 1 with non-null data: ad switch,
                // insertion time, the persisted config and risk thresholds. Any other outcome
                // leaves ads on, and init runs after every response.
                if (response != null && response.getCode() == 1) {
                    OpenAdBean bean = response.getData();
                    if (bean != null) {
                        AdConfig.OPEN_AD = bean.isOpen();
                        Config.INSERT_TIME = bean.getInsertionTime();
                        SpInitConfig.saveInitConfig(bean);

                        RiskApi.updateConfig(bean.getRiskInterval(), bean.getRiskScore());
                    } else {
                        AdConfig.OPEN_AD = true;
                    }
                } else {
                    AdConfig.OPEN_AD = true;
                }

                init();
            }
        });
    }

    private void init() {
        OaidHelper.getOaid(this);

        // 穿山甲激活上报
        CsjActivationAnalysisReportHelper.reportActivation(this);

        // Saved only on the first launch that reaches here, so the retention checks in init2 count
        // from that launch.
        if (!SpRetained.isSaveRegisterTime()) {
            SpRetained.saveRegisterTime();
        }

        // 非应用市场强制打开广告
        if (!AppStoreHelper.isAppStore(this)) {
            AdConfig.OPEN_AD = true;
        }

        // 是否是应用市场
        AdConfig.OPEN_DOWNLOAD_DIALOG = AppStoreHelper.isAppStore(this);

        // Scoped to this activity; both fetches start here, and init does not wait for their
        // results.
        MainViewModel mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        //获取配置信息
        mainViewModel.getCommonConfig();
        //获取信息流分组
        mainViewModel.getWaterfallFlowGroup();

        // 登录
        if (!SpUser.checkLogin()) {
            // With no saved login, a tourist login uses the device id, a generated uid and a
            // default avatar, and its callbacks go on to init2. Otherwise the saved user is sent
            // to the risk module, the saved token is handed to the reporting helpers, and init2
            // runs directly.
            login(new ThreePlatformUserInfoEntity(DeviceUtils.getDeviceId(SplashActivity.this),
                    CommonUtil.genUid(), "http://avatar.example/static/head/DarkGold.png",
                    LoginPlatform.Tourist));
        } else {
            UserInfoEntity userInfoEntity = SpUser.getUserInfo();

            // 风控数据更新
            if (userInfoEntity != null) {
                RiskApi.updateLoginParams(userInfoEntity.getUid(),
                        userInfoEntity.getName(),
                        userInfoEntity.getRegTime(),
                        PlatformUtil.getRiskType(userInfoEntity.getLoginPlatform()));
            }

            BindPlatformInfoHelper.bindInfo(SplashActivity.this, SpToken.getToken());
            RewardCpmReportHelper.updateToken(SpToken.getToken());
            OtherCpmReportHelper.updateToken(SpToken.getToken());
            AppStoreTfHelper.updateToken(SpToken.getToken());
            AppStoreTfHelper.bindPlatform(this);
            init2();
        }
    }

    private void init2() {
        // 广告关闭时直接进入主页
        if (!AdConfig.OPEN_AD) {
            toMainLayout();
            return;
        }

        // The ad starts loading first, and the reports below are sent while it loads.
        showSplashAd();

        // 留存上报
        if (SpRetained.isRegisterSecondDay()) {
            KsEventReportHelper.apiReport(SplashActivity.this, KsEventEnum.RetainedNextDay);
            TtEventReportHelper.apiReport(SplashActivity.this, TtEventEnum.RetainedNextDay);
            AppStoreTfHelper.reportRetainedNextDay(this);
        } else if (SpRetained.getRegisterDay() == 2) {
            KsEventReportHelper.apiReport(SplashActivity.this, KsEventEnum.Retained2Day);
        } else if (SpRetained.getRegisterDay() == 3) {
            KsEventReportHelper.apiReport(SplashActivity.this, KsEventEnum.Retained3Day);
        } else if (SpRetained.getRegisterDay() == 4) {
            KsEventReportHelper.apiReport(SplashActivity.this, KsEventEnum.Retained4Day);
        } else if (SpRetained.getRegisterDay() == 5) {
            KsEventReportHelper.apiReport(SplashActivity.this, KsEventEnum.Retained5Day);
        } else if (SpRetained.getRegisterDay() == 6) {
            KsEventReportHelper.apiReport(SplashActivity.this, KsEventEnum.Retained6Day);
        } else if (SpRetained.getRegisterDay() == 7) {
            KsEventReportHelper.apiReport(SplashActivity.this, KsEventEnum.Retained7Day);
        } else if (SpRetained.getRegisterDay() == 14) {
            KsEventReportHelper.apiReport(SplashActivity.this, KsEventEnum.Retained14Day);
        } else if (SpRetained.getRegisterDay() == 30) {
            KsEventReportHelper.apiReport(SplashActivity.this, KsEventEnum.Retained30Day);
        }

        if (SpRetained.isRegister24H()) {
            KsEventReportHelper.apiReport(SplashActivity.this, KsEventEnum.Retained24H);
        }
    }

    private void showSplashAd() {
        // Checked again because onError calls this method a second time.
        if (!AdConfig.OPEN_AD || mFlContainer == null) {
            toMainLayout();
            return;
        }

        AdManage.getInstance().showSplashAd(this, mFlContainer, new SplashAdCallBackImpls() {

            @Override
            public void onError(String msg) {
                if (splashLoadErrored) {
                    toMainLayout();
                } else {
                    splashLoadErrored = true;
                    showSplashAd();
                }
            }

            @Override
            public void onAdDismissed() {
                // Dismissing the ad is the normal way out of the splash screen.
                toMainLayout();
            }
        });
    }

    private void toMainLayout() {
        // 模拟器拦截
        if (AdConfig.OPEN_AD && RiskStrategyHelper.openStrategy(2) && RiskApi.isDanger()) {
            KLog.e("sw_riskrisk danger limit. score:" + RiskApi.getScore());
            startActivity(new Intent(this, EmulatorActivity.class));
        } else if (AdConfig.OPEN_AD && RiskStrategyHelper.openStrategy(3) && SpSplash.isFirstToday() && RiskApi.isDanger()) {
            KLog.e("sw_riskrisk danger limit. score:" + RiskApi.getScore());
            startActivity(new Intent(this, EmulatorActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // The open time is saved after the check above, so isFirstToday there reflects earlier
        // launches; finish removes the splash screen from the back stack.
        SpSplash.saveOpenSplashTime();
        finish();
    }

    /**
     * 游客登录
     */
    private void login(ThreePlatformUserInfoEntity entity) {
        // Every failure path, whether a network error, a non-1 code or an empty body, still calls
        // init2, so start-up goes on without a login.
        MyHttpUtil.post("app/appLogin", LoginUtil.INSTANCE.getLoginParameter(entity, MyApplication.getAppContext()))
                .execute(new ClassCallBack<Result<LoginBean>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        init2();
                    }

                    @Override
                    public void onResponse(Result<LoginBean> response, int id) {
                        // The returned user is stored with the entity's icon and platform; the
                        // token is saved before bindInfo, which reads it back from SpToken.
                        if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                            SpUser.saveUserInfo(new UserInfoEntity(response.getResultBody().getUserId(),
                                    response.getResultBody().getUid(), response.getResultBody().getRegTime(), response.getResultBody().getName(),
                                    response.getResultBody().getTelephone(), entity.getIconUrl(), entity.getLoginPlatform()));
                            SpToken.saveToken(response.getResultBody().getToken());
                            SpScore.saveScore(response.getResultBody().getIntegral());
                            MyApplication.updateScore();

                            SpActive.saveActive(response.getResultBody().getActivity());
                            MyApplication.updateActive();

                            BindPlatformInfoHelper.bindInfo(SplashActivity.this, SpToken.getToken());

                            AppStoreTfHelper.bindPlatform(SplashActivity.this);

                            // With ads on and strategy 1, the risk login result gates start-up:
                            // danger opens EmulatorActivity without calling init2 or finish, while
                            // a safe result or a risk error continues with init2. Otherwise the
                            // login parameters are only updated.
                            if (AdConfig.OPEN_AD && RiskStrategyHelper.openStrategy(1)) {
                                RiskApi.login(response.getResultBody().getUid(), response.getResultBody().getName(),
                                response.getResultBody().getRegTime(), PlatformUtil.getRiskType(entity.getLoginPlatform()), new RiskCallBack() {

                                    @Override
                                    public void onCall(int i) {
                                        if (RiskApi.isDanger()) {
                                            KLog.e("sw_riskrisk danger limit. score:" + RiskApi.getScore());
                                            startActivity(new Intent(SplashActivity.this, EmulatorActivity.class));
                                        } else {
                                            init2();
                                        }
                                    }

                                    @Override
                                    public void onError(String s) {
                                        init2();
                                    }
                                });
                            } else {
                                //风控数据更新
                                RiskApi.updateLoginParams(response.getResultBody().getUid(), response.getResultBody().getName(),
                                        response.getResultBody().getRegTime(), PlatformUtil.getRiskType(entity.getLoginPlatform()));
                                init2();
                            }
                        } else {
                            init2();
                        }
                    }
                });
    }

    /**
     * Left empty so the back key does nothing, and the launch flow can't be left midway.
     */
    @Override
    public void onBackPressed() {
    }
}
