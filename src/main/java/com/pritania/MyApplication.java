/*
 * Sets up the whole app process: it picks which branded app build is running from the package
 * name, then initializes HTTP, logging, toasts and, once SpFirst.isKnow() is true, the third-party
 * SDKs. It also plays or stops background music as the app moves to the foreground or background.
 * Screens register their score and activity TextViews in static fields here, and updateScore and
 * updateActive refresh whichever are registered. The activity lifecycle helper created in onCreate
 * backs exitApp and getActivityList.
 */
package com.pritania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.moor.imkf.utils.YKFUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.toast.style.BlackToastStyle;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.config.AdConfigManager;
import com.pritania.cache.first.SpFirst;
import com.pritania.cache.music.SpMusic;
import com.pritania.config.APP;
import com.pritania.config.ConfigManager;
import com.pritania.http.HttpConfig;
import com.pritania.plugs.bugly.BuglyPlug;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.service.BgmService;
import com.pritania.util.AppFrontBackHelper;
import com.pritania.util.AppUtils;
import com.pritania.util.DeviceUtils;
import com.pritania.util.NeverCrash;
import com.lanrotro.log.KLog;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.csj_active.CsjActivationAnalysisReportHelper;
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper;
import com.sw.basiclib.analysis.tt_active.RangersAppLogHelper;
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper;
import com.sw.basiclib.base.BaseApplication;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.SPUtils;
import com.sw.risk.api.RiskApi;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.umeng.umcrash.UMCrash;

import java.util.HashMap;
import java.util.LinkedList;

public class MyApplication extends BaseApplication {
    /**
     * Assigned at the start of onCreate and read by every static method that needs a Context, so
     * it is null until onCreate runs.
     */
    private static MyApplication instance;
    /**
     * Created and registered in onCreate; exitApp and getActivityList need onCreate to have run
     * first.
     */
    private static MyActivityLifecycleCallbacks mActivityLifecycleHelper;

    /**
     * Views registered by screens through the setters below; a null field means nothing is
     * registered, and the update methods then skip that view.
     */
    private static TextView newUserWelfareTv;
    private static TextView freeTakeScoreTv;
    private static TextView welfareScoreTv;
    private static TextView biddingDialogScoreTv;
    private static TextView biddingScoreTv;
    private static TextView mineScoreTv;
    private static TextView tvActiveMine;
    private static TextView tvActiveFreeTake;
    private static TextView tvActiveCat;
    private static TextView rateTv;
    private static TextView tvAdContentScore;
    private static TextView tvAdContentActive;

    static {
        // Registered once when the class loads, so every SmartRefreshLayout gets a ClassicsHeader
        // with transparent/black primary colors and the "last time" line hidden.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.transparent, R.color.black);//全局设置主题颜色
            ClassicsHeader classicsHeader = new ClassicsHeader(context);
            classicsHeader.setEnableLastTime(false);
            try {
                // The accent color is resolved through the application instance; any exception
                // here is caught, and the header keeps its default accent instead of failing to be
                // created.
                classicsHeader.setAccentColor(ContextCompat.getColor(instance,R.color.gold_FFE9BB));//全局设置主题颜色
            } catch (Exception e) {
                e.printStackTrace();
            }
            return classicsHeader;
        });
    }


    /**
     * Returns null before onCreate has run.
     */
    public static Context getAppContext() {
        return instance;
    }

    public void onCreate() {
        super.onCreate();
        // Must precede initApp and the SDK setup, which read instance, directly or through
        // getAppContext.
        instance = this;


        SPUtils.initContext(this);
        ChannelHelper.init(this);
        ToastUtil.init(this);
        ToastUtil.setStyle(new BlackToastStyle());
        KLog.init(false, "SILAS");
        // Runs before HTTP and SDK setup, so the APP value it stores in ConfigManager and
        // AdConfigManager is already set when those later steps run.
        initApp();
        new HttpConfig().initHttp();
        // Only the share plugin's pre-init runs here; its full init happens in initSDK, and only
        // if the SpFirst check there passes.
        preInitSDK();
        initSDK();
        // Kept in a static field so exitApp and getActivityList can reach the tracked activities.
        mActivityLifecycleHelper = new MyActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(mActivityLifecycleHelper);

        // Background music follows app visibility: it starts when the app comes to the front and
        // stops when it goes to the back.
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {

            @Override
            public void onFront() {
                // Music is not started while a reward video is loading, even if the user has music
                // switched on.
                if (SpMusic.isOpenMusic()&&!AdConfig.REWARD_VIDEO_LOADING){
                    Intent intent = new Intent(MyApplication.this,BgmService.class);
                    intent.setAction("com.jack..action.ACTION_MUSIC_PLAY");
                    startService(intent);
                }
            }

            @Override
            public void onBack() {
                // Stops the service only when music is enabled, so with music off no stop call is
                // made.
                if (SpMusic.isOpenMusic()){
                    stopService(new Intent(MyApplication.this,BgmService.class));
                }
            }
        });

    }

    /**
     * Public and static, so it can be called outside onCreate. Every SDK step is skipped while
     * SpFirst.isKnow() returns false, leaving the app with only the basic setup from onCreate.
     */
    public static void initSDK() {
        if (SpFirst.isKnow()) {

            YKFUtils.init(instance);

            // Passes the ad ID, the risk app ID and license from AdConfigManager, the channel, and
            // two numeric settings, 50 and 900 (15 * 60).
            RiskApi.init(instance, ConfigManager.getInstance().getAD_ID(),
                    AdConfigManager.getInstance().getRiskAppID(),
                    AdConfigManager.getInstance().getRiskLicense(),
                    ChannelHelper.getChannel(instance),
                    50,
                    15 * 60);//风控sdk

            MMKV.initialize(instance);
            // Runs after MMKV is initialized and before the share, crash and ad plugins.
            initTbs();
            UmSharePlug.getInstance().init(instance);
            BuglyPlug.getInstance().init(instance);
            AdManage.getInstance().init(instance);

            RangersAppLogHelper.getInstance()
                    .init(instance, AdConfigManager.getInstance().getApplogAppID());


            CsjActivationAnalysisReportHelper.init(ChannelHelper.getChannel(instance),
                    ConfigManager.getInstance().getAD_ID());

            // Both the main-thread handler and the uncaught-exception handler send the throwable
            // to Umeng as a custom log tagged "UmengException" and to Bugly as a caught exception.
            NeverCrash.getInstance()
                    .setDebugMode(AdConfig.IS_DEBUG)
                    .setMainCrashHandler((t, e) -> {

                        UMCrash.generateCustomLog(e, "UmengException");
                        CrashReport.postCatchedException(e);

                    })
                    .setUncaughtCrashHandler((t, e) -> {

                        UMCrash.generateCustomLog(e, "UmengException");
                        CrashReport.postCatchedException(e);

                    })
                    .register(instance);

            //数据统计sdk
            StatisticsHelper.init(DeviceUtils.getDeviceId(instance));
            KsEventReportHelper.initParams(ConfigManager.getInstance().getAD_ID());
            TtEventReportHelper.initParams(ConfigManager.getInstance().getAD_ID());
            AppStoreTfHelper.init(ConfigManager.getInstance().getAD_ID());
        }
    }

    private void preInitSDK() {
        UmSharePlug.getInstance().preInit(this);
    }

    /**
     * Prepares the X5 WebView environment used by com.tencent.smtt.sdk.
     */
    private static void initTbs() {
        // Suffixes the WebView data directory with the current process name, so each process that
        // uses WebView keeps its own directory.
        WebView.setDataDirectorySuffix(QbSdk.getCurrentProcessName(getAppContext()));
        HashMap<String,Object> map = new HashMap<>();
        // Both settings are passed to QbSdk.initTbsSettings before initX5Environment is called, so
        // they are in place for the X5 environment setup.
        map.put("use_speedy_classloader",true);
        map.put("use_dexloader_service",true);
        QbSdk.initTbsSettings(map);

        // A null callback is passed, so the outcome of X5 initialization is not reported back
        // here.
        QbSdk.initX5Environment(getAppContext(), null);
    }

    /**
     * Maps the running package name to one APP constant and writes it to both ConfigManager.app
     * and AdConfigManager.app, so the two always agree. For example, "com.sw.app39" sets both to
     * SpendMoneyBecomeRichestMan39.
     */
    private void initApp() {
        switch (AppUtils.getPackageName(instance)) {
            case "com.sw.app2":
                ConfigManager.app = APP.HeHeBox;
                AdConfigManager.app = APP.HeHeBox;
                break;
            case "com.sw.app31":
                ConfigManager.app = APP.SpendMoneyBecomeRichestMan31;
                AdConfigManager.app = APP.SpendMoneyBecomeRichestMan31;
                break;
            case "com.sw.app39":
                ConfigManager.app = APP.SpendMoneyBecomeRichestMan39;
                AdConfigManager.app = APP.SpendMoneyBecomeRichestMan39;
                break;
            case "com.sw.app46":
                ConfigManager.app = APP.DailyGetSkinWandoujia;
                AdConfigManager.app = APP.DailyGetSkinWandoujia;
                break;
            case "com.sw.app69":
                ConfigManager.app = APP.DailyGetSkinVivo;
                AdConfigManager.app = APP.DailyGetSkinVivo;
                break;
            case "com.sw.app75":
                ConfigManager.app = APP.DreamSkin;
                AdConfigManager.app = APP.DreamSkin;
                break;
            case "com.sw.app81":
                ConfigManager.app = APP.HolyTreasureBox;
                AdConfigManager.app = APP.HolyTreasureBox;
                break;
            case "com.sw.app121":
                ConfigManager.app = APP.PiPiPaiDui121;
                AdConfigManager.app = APP.PiPiPaiDui121;
                break;
            case "com.sw.app142":
                ConfigManager.app = APP.HomeOfPlayingSkin;
                AdConfigManager.app = APP.HomeOfPlayingSkin;
                break;
            case "com.sw.app145":
                ConfigManager.app = APP.AllNationalReceiveWelfare;
                AdConfigManager.app = APP.AllNationalReceiveWelfare;
                break;
            case "com.sw.app152":
                ConfigManager.app = APP.SkinExpert;
                AdConfigManager.app = APP.SkinExpert;
                break;
            case "com.sw.app155":
                ConfigManager.app = APP.SpendMoneyBecomeRichestMan;
                AdConfigManager.app = APP.SpendMoneyBecomeRichestMan;
                break;
            case "com.sw.app217":
                ConfigManager.app = APP.SkinDelivery;
                AdConfigManager.app = APP.SkinDelivery;
                break;
            // An unknown package name leaves both app fields at whatever value they already hold.
            default:
                break;
        }
    }

    /**
     * Replaces any view registered earlier; passing null unregisters it.
     */
    public static void setNewUserWelfareScoreTv(TextView tv) {
        newUserWelfareTv = tv;
    }

    public static TextView getNewUserWelfareTv() {
        return newUserWelfareTv;
    }

    public static TextView getFreeTakeScoreTv() {
        return freeTakeScoreTv;
    }

    public static void setFreeTakeScoreTv(TextView freeTakeScoreTv) {
        MyApplication.freeTakeScoreTv = freeTakeScoreTv;
    }

    public static TextView getWelfareScoreTv() {
        return welfareScoreTv;
    }

    public static void setWelfareScoreTv(TextView welfareScoreTv) {
        MyApplication.welfareScoreTv = welfareScoreTv;
    }

    public static TextView getBidingDialogScoreTv() {
        return biddingDialogScoreTv;
    }

    public static void setBidingDialogScoreTv(TextView biddingDialogScoreTv) {
        MyApplication.biddingDialogScoreTv = biddingDialogScoreTv;
    }

    public static TextView getBidingScoreTv() {
        return biddingScoreTv;
    }

    public static void setBidingScoreTv(TextView biddingScoreTv) {
        MyApplication.biddingScoreTv = biddingScoreTv;
    }

    public static TextView getMineScoreTv() {
        return mineScoreTv;
    }

    public static void setMineScoreTv(TextView mineScoreTv) {
        MyApplication.mineScoreTv = mineScoreTv;
    }

    public static TextView getTvAdContentScore() {
        return tvAdContentScore;
    }

    public static void setTvAdContentScore(TextView tvAdContentScore) {
        MyApplication.tvAdContentScore = tvAdContentScore;
    }

    public static TextView getTvAdContentActive() {
        return tvAdContentActive;
    }

    public static void setTvAdContentActive(TextView tvAdContentActive) {
        MyApplication.tvAdContentActive = tvAdContentActive;
    }

    /**
     * Writes the current score string to every registered score view, including the ad-content
     * one, so one call after a score change refreshes all visible places.
     */
    public static void updateScore() {
        TextView tvMineScore = getMineScoreTv();
        if (tvMineScore != null) {
            // SpScore.getNoZeroScoreStr() is called again for each view rather than cached, so
            // each view gets the value current at that moment.
            tvMineScore.setText(SpScore.getNoZeroScoreStr());
        }

        TextView tvWelfareScore = getWelfareScoreTv();
        if (tvWelfareScore != null) {
            tvWelfareScore.setText(SpScore.getNoZeroScoreStr());
        }

        TextView tvFreeTakeScore = getFreeTakeScoreTv();
        if (tvFreeTakeScore != null) {
            tvFreeTakeScore.setText(SpScore.getNoZeroScoreStr());
        }

        TextView tvNewUserWelfareTv = getNewUserWelfareTv();
        if (tvNewUserWelfareTv != null) {
            tvNewUserWelfareTv.setText(SpScore.getNoZeroScoreStr());
        }

        TextView tvBidingDialogScore = getBidingDialogScoreTv();
        if (tvBidingDialogScore != null) {
            tvBidingDialogScore.setText(SpScore.getNoZeroScoreStr());
        }

        TextView tvBidingScore = getBidingScoreTv();
        if (tvBidingScore != null) {
            tvBidingScore.setText(SpScore.getNoZeroScoreStr());
        }
        //更新广告积分
        TextView tvAdContentScore = getTvAdContentScore();
        if (tvAdContentScore != null) {
            tvAdContentScore.setText(SpScore.getNoZeroScoreStr());
        }
    }


    /**
     * Writes the current activity value from SpActive to every registered activity view.
     */
    public static void updateActive() {
        TextView tvMineActive = getTvActiveMine();
        if (tvMineActive != null) {
            tvMineActive.setText(String.valueOf(SpActive.getActive()));
        }

        TextView tvFreeTakeActive = getTvActiveFreeTake();
        if (tvFreeTakeActive != null) {
            tvFreeTakeActive.setText(String.valueOf(SpActive.getActive()));
        }

        TextView tvCatActive = getTvActiveCat();
        if (tvCatActive != null) {
            // Only this view adds the "活跃度:" prefix; with an activity value of 12 it shows
            // "活跃度:12", while the other three views show "12".
            tvCatActive.setText("活跃度:" + SpActive.getActive());
        }

        //更新广告活跃
        TextView tvAdContentActive = getTvAdContentActive();
        if (tvAdContentActive != null) {
            tvAdContentActive.setText(String.valueOf(SpActive.getActive()));
        }
    }

    public static TextView getTvActiveMine() {
        return tvActiveMine;
    }

    public static void setTvActiveMine(TextView tvActiveMine) {
        MyApplication.tvActiveMine = tvActiveMine;
    }

    public static TextView getTvActiveFreeTake() {
        return tvActiveFreeTake;
    }

    public static void setTvActiveFreeTake(TextView tvActiveFreeTake) {
        MyApplication.tvActiveFreeTake = tvActiveFreeTake;
    }

    public static TextView getTvActiveCat() {
        return tvActiveCat;
    }

    public static void setTvActiveCat(TextView tvActiveCat) {
        MyApplication.tvActiveCat = tvActiveCat;
    }

    /**
     * Neither updateScore nor updateActive writes to this view; it is only stored and returned.
     */
    public static TextView getRateTv() {
        return rateTv;
    }

    public static void setRateTv(TextView rateTv) {
        MyApplication.rateTv = rateTv;
    }

    /**
     * Delegates to the lifecycle helper created in onCreate.
     */
    public static void exitApp() {
        mActivityLifecycleHelper.exitApp();
    }

    /**
     * Returns the list kept by the lifecycle helper, so its contents depend on which activities
     * that helper has tracked.
     */
    public static LinkedList<Activity> getActivityList() {
        return mActivityLifecycleHelper.getActivityList();
    }

}
