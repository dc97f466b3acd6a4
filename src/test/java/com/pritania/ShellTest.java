/*
 * Drives the app's start and its main shell under Robolectric. Each test either builds
 * SplashActivity itself or calls launchToMain, taps views inside dialogs, and lets time pass with
 * idle and waitUntil. It then checks the stored preferences (SpFirst, SpToken, SpScore, SpMusic,
 * SpGuide), the activities and services the shadows recorded, and the HttpConfig values. Replies
 * come from the local BackendStandIn held in the shared backend field; restartBackend swaps it for
 * a server that serves edited data. The private helpers read tab labels, find the visible guide
 * step, drain started-service intents, and drive activity lifecycles by hand to imitate leaving
 * and coming back.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pritania.activity.EmulatorActivity;
import com.pritania.activity.SplashActivity;
import com.pritania.cache.first.SpFirst;
import com.pritania.cache.guide.SpGuide;
import com.pritania.cache.music.SpMusic;
import com.pritania.cache.token.SpToken;
import com.pritania.config.Config;
import com.pritania.core.main.MainActivity;
import com.pritania.dialog.DisclaimerDialog;
import com.pritania.dialog.EmulatorDialog;
import com.pritania.dialog.ExitAppTipDialog;
import com.pritania.dialog.GetActiveDialog;
import com.pritania.dialog.PermissionsTipDialog;
import com.pritania.dialog.QuitDialog;
import com.pritania.dialog.SignInDialog;
import com.pritania.dialog.SimpleTipDialog;
import com.pritania.http.HttpConfig;
import com.pritania.service.BgmService;
import com.pritania.util.DialogUtil;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.risk.api.RiskApi;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import server.BackendStandIn;

/**
 * The start and the shell (jobs S1-S10): consent, permissions, splash config and tourist login, the main screen's tabs,
 * popup queue and guides, leaving, music, re-login, version check and the risk block.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest extends AppTestSupport {
    /**
     * The application whose shadow queues the activities and services started from an application
     * context and holds the permission state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearRisk() {
        // RiskApi's score is static, so without this reset the score of 100 set by the risk tests
        // would block every later test in the same run.
        RiskApi.setScore(0);
    }

    /** S1 + S3: first launch, consent agreed, tourist login: the main screen with its four tabs and the stand-in's coins. */
    @Test
    public void firstLaunchAgreedLandsOnMainWithTabsAndTouristCoins() {
        // Everything asserted below is what this one pass through splash, consent and login left
        // behind.
        MainActivity main = launchToMain();
        assertTrue(SpFirst.isKnow());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // tabTexts joins the four labels with no separator, so this single string checks the tab
        // count, the order and each text.
        assertEquals("福利活跃度活动我的", tabTexts(tabs));
        // 1000 is the score the backend's tourist-login reply carries.
        assertEquals(1000, SpScore.getScore().intValue());
        assertFalse(SpToken.getToken().isEmpty());
        // This waits 1.5 s of wall time for the version-check reply. Without the wait, the null
        // check below could pass only because the reply had not arrived yet.
        long replied = System.currentTimeMillis() + 1500;
        waitUntil("the version reply", () -> System.currentTimeMillis() > replied);
        // The data file's version 1 is treated as the app's own version here;
        // newerVersionShowsUpdateTip raises it to 99 to get the tip.
        assertNull("no update tip for the same version", dialog(main, SimpleTipDialog.class));
    }

    /** S1: refusing the consent shows the exit tip; "think again" brings the consent back, and agreeing then goes on. */
    @Test
    public void refusedConsentShowsExitTipAndThinkAgainReopensIt() {
        // Granting up front skips the permission tip, so only the consent path is exercised.
        grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent dialog must already be showing when dialog() looks it up, since a missing
        // dialog comes back as null.
        idle(500);
        tap(dialog(splash, DisclaimerDialog.class).requireView().findViewById(R.id.tv_disagree));
        idle(500);
        assertNull(dialog(splash, DisclaimerDialog.class));
        ExitAppTipDialog tip = dialog(splash, ExitAppTipDialog.class);
        assertNotNull("the exit tip shows", tip);
        // Refusing stores nothing, which is why the consent can come back.
        assertFalse(SpFirst.isKnow());
        tap(tip.requireView().findViewById(R.id.tv_think_again));
        idle(500);
        DisclaimerDialog again = dialog(splash, DisclaimerDialog.class);
        assertNotNull("the consent shows again", again);
        // Nothing is started while the consent is pending. peek leaves the queue untouched.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        tap(again.requireView().findViewById(R.id.tv_agree));
        // peek does not remove the intent, so next() below still finds it.
        waitUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        next(splash, MainActivity.class);
    }

    /** S2: without the permissions, the tip, then AndPermission's runtime prompt; the answer lets the start go on. Once a day. */
    @Test
    public void permissionTipThenRuntimePromptThenMain() {
        // AndPermission binds BridgeService with this action. Robolectric binds no real service,
        // so the test creates the service and registers its binder for that intent. Without this,
        // the library's bind gets nothing and the runtime prompt never starts.
        Intent bridge = new Intent("com.pritania.andpermission.bridge").setPackage(app.getPackageName());
        IBinder binder = Robolectric.buildService(BridgeService.class, bridge).create().get().onBind(bridge);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bridge, new ComponentName(app, BridgeService.class), binder);

        // No grantPermissions here, so the splash finds permissions missing and shows the tip
        // after consent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(500);
        tap(dialog(splash, DisclaimerDialog.class).requireView().findViewById(R.id.tv_agree));
        idle(500);
        PermissionsTipDialog tip = dialog(splash, PermissionsTipDialog.class);
        assertNotNull("the permission tip shows", tip);
        tap(tip.requireView().findViewById(R.id.tv_confirm));
        assertTrue(SpFirst.isKnowPermissions());
        // The prompt is started from the application context, so it shows up on the app's shadow,
        // not the splash's.
        waitUntil("the system prompt", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(), prompt.getComponent().getClassName());
        // Building BridgeActivity with the recorded intent runs the library's request, which
        // Robolectric records as the last requested permission.
        BridgeActivity bridgeActivity = Robolectric.buildActivity(BridgeActivity.class, prompt).setup().get();
        String[] asked = shadowOf(bridgeActivity).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        // requestPermissions appears as a started activity with this action;
        // getNextStartedActivity also removes it from the queue.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        // Granting before the result arrives means any recheck by the library sees the permissions
        // held.
        grantPermissions();
        // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every asked
        // permission reads as granted.
        bridgeActivity.onRequestPermissionsResult(shadowOf(bridgeActivity).getLastRequestedPermission().requestCode,
                asked, new int[asked.length]);
        waitUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        next(splash, MainActivity.class);

        // Removing one permission makes a second start find something missing again. The asserts
        // below then check that neither the tip nor the prompt repeats on the same day.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the main screen again", () -> shadowOf(again).peekNextStartedActivity() != null);
        assertNull("no second tip", dialog(again, PermissionsTipDialog.class));
        // The second splash goes straight to MainActivity rather than to BridgeActivity.
        assertEquals("no second prompt today", MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** S3: the config host does not answer: the splash asks once more on the backup host, which then serves the start. */
    @Test
    public void failingConfigRetriesOnceOnTheBackupHost() throws Exception {
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        String backup = backend.baseUrl();
        // Only the backup host points at the live backend; the primary host points at the closed
        // port set two lines below.
        HttpConfig.BASE_EMERGENT_URL = backup;
        HttpConfig.HOST_EMERGENT_PROMISUS = backend.promisusUrl();
        HttpConfig.BASE_URL = "http://127.0.0.1:" + closed + "/miniapp/";
        // Starting from 0 means that reading 60 afterwards proves the backup host's config reply
        // was applied.
        Config.INSERT_TIME = 0;
        MainActivity main = launchToMain();
        // After the failure the app switched its base URL to the backup host.
        assertEquals(backup, HttpConfig.BASE_URL);
        assertEquals(60, Config.INSERT_TIME);   // the backup host's config reply
        assertEquals(1000, SpScore.getScore().intValue());
        assertNotNull(main);
    }

    /** S3: with no network at all the config fails on both hosts and the tourist login fails, yet the splash goes on. */
    @Test
    public void noNetworkAtFirstLaunchStillReachesMain() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            // Both hosts share the closed port, so the config fails twice and the tourist login
            // fails too.
            HttpConfig.BASE_URL = HttpConfig.BASE_EMERGENT_URL = "http://127.0.0.1:" + s.getLocalPort() + "/miniapp/";
        }
        assertNotNull(launchToMain());
        // The failed login leaves no logged-in user, yet the start still reached the main screen.
        assertFalse(SpUser.checkLogin());
    }

    /** S4: tabs switch on a tap, SwitchMainTabbEvent (the get-activity button) selects the activity tab. */
    @Test
    public void tabsSwitchOnTapAndOnSwitchMainTabEvent() {
        MainActivity main = launchToMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        // Index 3 is the fourth tab; the pager must follow the tap.
        tap(tabs.getTabAt(3).view);
        idle(500);
        assertEquals(3, pager.getCurrentItem());
        // "101" and the HTML text are just the dialog's arguments; only its get-active button
        // matters here.
        DialogUtil.showGetActiveDialog(main, "101", "活跃度不足哟～<br/>该稀有福利还需要100活跃度");
        idle(500);
        tap(dialog(main, GetActiveDialog.class).requireView().findViewById(R.id.tv_get_active));
        idle(500);
        // Index 1 is the second tab, the one the get-active button selects.
        assertEquals(1, pager.getCurrentItem());
    }

    /** S4 + S10: the first welfare page starts the popup queue: the main guide (4 taps), then the daily sign-in popup. */
    @Test
    public void popupQueueShowsMainGuideThenSignIn() {
        MainActivity main = launchToMain();
        ViewGroup guide = main.findViewById(R.id.fl_guide);
        waitUntil("the main guide", () -> guide.getVisibility() == View.VISIBLE);
        // The sign-in popup is held back while the guide is up.
        assertNull("the queue waits for the guide", dialog(main, SignInDialog.class));
        // Each tap must reveal the next step until, after the fourth, no step is visible.
        for (int step = 0; step < 4; step++) {
            View shown = visibleStep(guide);
            assertNotNull("guide step " + step, shown);
            tap(shown);
            idle(200);
        }
        assertNull(visibleStep(guide));
        assertEquals(View.GONE, guide.getVisibility());
        // The finished guide is recorded, which lets the queue move on to the sign-in popup.
        assertTrue(SpGuide.isGuide());
        waitUntil("the sign-in popup", () -> dialog(main, SignInDialog.class) != null);
    }

    /** S5: back on the main screen asks before leaving: quit finishes, "to background" finishes and goes home. */
    @Test
    public void backOnMainShowsQuitDialog() {
        MainActivity main = launchToMain();
        main.onBackPressed();
        idle(500);
        QuitDialog quit = dialog(main, QuitDialog.class);
        assertNotNull("the quit dialog shows", quit);
        // Back alone only opens the dialog; the activity stays.
        assertFalse(main.isFinishing());
        // The rl_getScore view is the choice that both finishes the activity and starts the home
        // screen, as the next asserts check.
        tap(quit.requireView().findViewById(R.id.rl_getScore));
        idle(200);
        assertTrue(main.isFinishing());
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    /** S6: the music plays in front, stops in the background, and the Mine tab's switch turns it off for good. */
    @Test
    public void backgroundMusicFollowsFrontBackAndSwitch() {
        MainActivity main = launchToMain();
        // startedMusic drains the whole started-service queue, so each later call sees only the
        // starts made since the previous call.
        assertTrue("music starts", startedMusic());
        toBackground();
        // Going to the background must stop BgmService.
        assertEquals(BgmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        toFront(main);
        assertTrue("music again in front", startedMusic());

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tap(tabs.getTabAt(3).view);
        idle(500);
        CheckBox music = main.findViewById(R.id.cb_music);
        assertTrue(music.isChecked());
        // Turning the switch off stores the choice and stops the service at once.
        tap(music);
        assertFalse(SpMusic.isOpenMusic());
        assertEquals(BgmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        toBackground();
        toFront(main);
        // With the switch off, coming back to the front starts no play intent.
        assertFalse("no music with the switch off", startedMusic());
    }

    /** S7: a reply saying token失效 on the main screen logs the stored account in again: a fresh token, the same coins. */
    @Test
    public void tokenGoneOnMainLogsInAgain() {
        MainActivity main = launchToMain();
        String token = SpToken.getToken();
        // A token the backend does not know makes its next reply report the token as expired.
        SpToken.saveToken("gone");
        // Pausing and then resuming reruns onResume, whose request carries the bad token.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // The wait ends when the stored token equals the one from the first login, so the re-login
        // reply carries that same token for the stored account.
        waitUntil("a new login", () -> token.equals(SpToken.getToken()));
        assertEquals(1000, SpScore.getScore().intValue());
    }

    /** S8: a newer version on the server shows the update tip after the main screen opens; confirm opens the download page. */
    @Test
    public void newerVersionShowsUpdateTip() throws Exception {
        // Raising versionCode from 1 to 99 makes the server's version newer than the one the first
        // test treats as the app's own.
        restartBackend("\"versionCode\": 1, \"versionName\": \"1.0\", \"content\": \"\", \"downloadUrl\": \"\"",
                "\"versionCode\": 99, \"versionName\": \"9.9\", \"content\": \"新功能\", \"downloadUrl\": \"http://127.0.0.1/app.apk\"");
        MainActivity main = launchToMain();
        waitUntil("the update tip", () -> dialog(main, SimpleTipDialog.class) != null);
        View tip = dialog(main, SimpleTipDialog.class).requireView();
        // The tip's text includes versionName 9.9 from the edited reply.
        assertTrue(((TextView) tip.findViewById(R.id.tv_content_0)).getText().toString().contains("发现新版本9.9"));
        tap(tip.findViewById(R.id.tv_confirm));
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Confirming opens downloadUrl with ACTION_VIEW.
        assertEquals("http://127.0.0.1/app.apk", download.getDataString());
    }

    /** S9: the risk service says danger: the login check (strategy 1, on in the server's config) opens the block screen. */
    @Test
    public void dangerousDeviceIsBlockedAfterLogin() {
        // 100 is the danger score this test relies on; @After resets it to 0.
        RiskApi.setScore(100);
        // Permissions are granted so that no tip comes between the consent and the risk check.
        grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(500);
        tap(dialog(splash, DisclaimerDialog.class).requireView().findViewById(R.id.tv_agree));
        waitUntil("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // A dangerous device goes to EmulatorActivity instead of MainActivity.
        EmulatorActivity block = next(splash, EmulatorActivity.class);
        idle(500);
        EmulatorDialog dialog = dialog(block, EmulatorDialog.class);
        assertNotNull("the block dialog shows", dialog);
        tap(dialog.requireView().findViewById(R.id.tv_confirm));
        idle(200);
        assertTrue(block.isFinishing());
        // Confirming the block finishes both the block screen and the splash under it.
        assertTrue(splash.isFinishing());
    }

    /** S9: the strategies are the server's: with none switched on, a dangerous device still reaches the main screen. */
    @Test
    public void dangerIsNotCheckedWhenTheServerSwitchesNoStrategyOn() throws Exception {
        // Deleting the riskStrategy entry leaves the config with no strategy switched on.
        restartBackend("\"riskStrategy\": [1, 2, 3, 4], ", "");
        RiskApi.setScore(100);
        assertNotNull(launchToMain());
    }

    /** The stand-in again, serving a data file with one text replaced. */
    private void restartBackend(String text, String replacement) throws Exception {
        // The path is relative to the test's working directory.
        String data = Files.readString(Path.of("stubs/server/data.json"));
        // If the text were missing, replace would change nothing and the test would silently run
        // against unchanged data; this assert stops it here instead.
        assertTrue(data.contains(text));
        // A fresh temporary file per call, removed when the JVM exits.
        Path changed = Files.createTempFile("standin", ".json");
        changed.toFile().deleteOnExit();
        Files.writeString(changed, data.replace(text, replacement));
        // The old server is stopped before the new one starts.
        backend.stop();
        backend = new BackendStandIn(changed).start();
        // The new server may listen on another port, so the app's URLs are repointed to it.
        HttpConfig.BASE_URL = backend.baseUrl();
        HttpConfig.HOST_PROMISUS = backend.promisusUrl();
    }

    /**
     * Every tab needs a custom view holding tab_text; a tab without one throws a
     * NullPointerException here.
     */
    private static String tabTexts(TabLayout tabs) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            s.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_text)).getText());
        }
        return s.toString();
    }

    /**
     * Looks inside each direct child of the guide for any of the five step ids and returns the
     * first one that is itself visible. A null result is how the test tells that the guide has
     * ended.
     */
    private static View visibleStep(ViewGroup guide) {
        int[] ids = {R.id.cl_guide0, R.id.cl_guide1, R.id.cl_guide2, R.id.cl_guide3, R.id.cl_guide4};
        for (int i = 0; i < guide.getChildCount(); i++) {
            for (int id : ids) {
                View step = guide.getChildAt(i).findViewById(id);
                if (step != null && step.getVisibility() == View.VISIBLE) {
                    return step;
                }
            }
        }
        return null;
    }

    /**
     * The queue is drained to the end, and |= never cuts the loop short. For example, a queue of
     * [BgmService play, another service] gives true and leaves the queue empty.
     */
    private boolean startedMusic() {
        boolean play = false;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            play |= BgmService.class.getName().equals(i.getComponent().getClassName()) && BgmService.ACTION_MUSIC_PLAY.equals(i.getAction());
        }
        return play;
    }

    /** Every started activity stops, as when the user leaves the app. */
    private static void toBackground() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Iterates over a copy so that lifecycle callbacks changing the app's list cannot break
        // the loop.
        for (Activity a : new ArrayList<>(MyApplication.getActivityList())) {
            if (((LifecycleOwner) a).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                instrumentation.callActivityOnPause(a);
                instrumentation.callActivityOnStop(a);
            }
        }
    }

    /** The user comes back to the activity. */
    private static void toFront(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
    }
}
