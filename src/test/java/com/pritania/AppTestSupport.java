/*
 * Base class for the Robolectric tests. Before each test it starts a fresh backend, points
 * HttpConfig at it and resets two static click guards. After each test it waits for the app's
 * network work to finish and then stops the backend. Tests move time by advancing the main
 * looper's clock in small steps with short real sleeps, and every wait ends in settle. settle
 * returns only when the OkHttpUtils dispatcher has no call queued or running and the looper is
 * idle. New activities are built from the intent the previous one asked to start, and taps reject
 * views a user could not see.
 */
package com.pritania;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pritania.activity.SplashActivity;
import com.pritania.core.main.MainActivity;
import com.pritania.dialog.DisclaimerDialog;
import com.pritania.http.HttpConfig;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendStandIn;

/**
 * Starts the backend stand-in, points the app at it, and drives the main looper while replies arrive.
 */
public abstract class AppTestSupport {
    /**
     * Set anew in startBackend before each test, and read for its base URL by call and the
     * subclasses.
     */
    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn().start();
        // The app reads its endpoints from these static fields, so they are overwritten before the
        // test launches any activity.
        HttpConfig.BASE_URL = backend.baseUrl();
        HttpConfig.HOST_PROMISUS = backend.promisusUrl();
    }

    /** The app's calls of this test land in this test, not in the next one's looper after the stand-in stops. */
    @After
    public void stopBackend() {
        settle("the test");
        backend.stop();
    }

    /** The runtime permissions the app asks for, granted as a user answering the system prompt would. */
    protected static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** First launch from the manifest's launcher: consent agreed, permissions granted, on to the main screen. */
    protected MainActivity launchToMain() {
        grantPermissions();
        // setup takes the splash through create, start, resume and its first layout, so its
        // dialogs can be looked up.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 500 ms of looper time lets the splash post its consent dialog before the lookup.
        idle(500);
        DisclaimerDialog disclaimer = dialog(splash, DisclaimerDialog.class);
        assertTrue("the consent dialog shows", disclaimer != null);
        tap(disclaimer.requireView().findViewById(R.id.tv_agree));
        // peek leaves the intent in place, so the wait does not consume the intent that next
        // takes.
        waitUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = next(splash, MainActivity.class);
        // 3000 ms lets the main screen's first requests and timers run before the test looks at
        // it.
        idle(3000);
        return main;
    }

    /**
     * A user's tap: the view must be shown on the laid-out screen with a non-zero width and height (a layout that hides
     * or squeezes a control fails here), then it is clicked.
     */
    protected static void tap(View view) {
        // isShown needs this view and every ancestor to be visible and attached to a window.
        assertTrue("not shown: " + name(view), view.isShown());
        assertTrue("0 px: " + name(view) + " " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        // performClick runs the click listener directly, without touch events.
        view.performClick();
    }

    /** The list's row at that position, scrolled into view as a user would. */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Scrolling first gets the row laid out, because findViewHolderForAdapterPosition returns
        // null for positions that are not laid out.
        list.scrollToPosition(position);
        idle(200);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " of " + name(list) + " is not on the screen", holder != null);
        return holder.itemView;
    }

    /** The Mine tab banner's page of that position, swiped to and held as a user's finger does (the loop puts one page in front). */
    protected static View bannerPage(Fragment mine, int position) {
        com.youth.banner.Banner<?, ?> banner = mine.requireView().findViewById(R.id.banner);
        banner.stop();
        // Page 0 is item 1 and page 2 is item 3. stop comes first so that auto-play cannot turn
        // the page before it is read.
        banner.setCurrentItem(position + 1, false);
        idle(300);
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, so the holder is
        // found through that.
        return ((androidx.recyclerview.widget.RecyclerView) banner.getViewPager2().getChildAt(0))
                .findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView;
    }

    private static String name(View view) {
        // Failure messages use the resource entry name, or the view's toString when the view has
        // no id.
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Runs the main looper (and its clock) until the condition holds, or fails after 10 s of real time; then settles. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The limit is real time, not looper time, so a condition that never holds fails after
        // about 10 s however much looper time has passed.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Each round moves the looper clock 50 ms and sleeps 10 ms of real time so OkHttp's
            // threads can deliver replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        }
        settle(what);
    }

    /**
     * The stand-in changes its state before its reply reaches the app: this goes on until the app's HTTP client has no
     * call queued or in flight and the main looper has run what their replies posted (a reply may start the next call),
     * or fails after 10 s of real time.
     */
    private static void settle(String after) {
        // Only the app's requests through OkHttpUtils' client are counted. Requests made by call
        // use a client of their own and are not waited for.
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Quiet is read before the looper runs and checked again after, because running it can
            // post a reply's follow-up request. The loop returns only if no call existed before
            // and none started during the idle.
            boolean quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            if (quiet && calls.runningCallsCount() + calls.queuedCallsCount() == 0) {
                return;
            }
            assertTrue("the app's replies after " + after + " never landed", System.currentTimeMillis() < end);
            // The real sleep gives in-flight calls time to finish on their own threads.
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the app's timers and callbacks run for the given time of the looper's clock; then settles. */
    protected static void idle(long millis) {
        // Time moves in 100 ms steps and is rounded up to a whole step. For example, 250 runs
        // three steps (300 ms), and 0 runs none but still settles.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each step adds 5 ms of real sleep, so 3000 ms of looper time costs about 150 ms of
            // waiting and lets network threads keep pace.
            sleep(5);
        }
        settle(millis + " ms");
    }

    /** The dialog of that class the activity shows, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        // Only the activity's top-level fragments are searched, so a dialog shown from a child
        // fragment manager is not found.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** Starts the activity the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started activity can be taken only
        // once.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " to start, got " + intent,
                intent != null && type.getName().equals(intent.getComponent().getClassName()));
        // The intent is passed on so the new activity sees the extras the app put in it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The app opened again later: straight from the launcher to the main screen (the consent was given before). */
    protected MainActivity relaunch() {
        // Unlike launchToMain, it grants no permissions and waits for no dialog, so it relies on
        // state left by an earlier launch in the same test.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = next(splash, MainActivity.class);
        idle(3000);
        return main;
    }

    /**
     * A request to the stand-in over its HTTP API, as another phone (or the app) would send it: path, token header and
     * query parameters; asserts resultCode 1 and returns the reply's body when it is an object.
     */
    protected com.google.gson.JsonObject call(String path, String token, String query) throws java.io.IOException {
        // The query goes in the URL and an empty JSON object goes as the POST body. The token
        // header is sent even when it is empty, as for a login.
        okhttp3.Request request = new okhttp3.Request.Builder().url(backend.baseUrl() + path + "?" + query).header("token", token)
                .post(okhttp3.RequestBody.create("{}", okhttp3.MediaType.get("application/json"))).build();
        // execute blocks until the reply arrives, so the backend's state has already changed when
        // this returns.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            com.google.gson.JsonObject reply = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any resultCode other than 1 fails with the path and the whole reply.
            assertTrue(path + " " + reply, reply.get("resultCode").getAsInt() == 1);
            // An array, a plain value or a JSON null body gives null, so a caller chaining get on
            // it would throw NullPointerException.
            return reply.get("resultBody").isJsonObject() ? reply.getAsJsonObject("resultBody") : null;
        }
    }

    /**
     * Each test is a fresh launch, but statics outlive it while the looper starts again: the app's double-tap guard
     * would take a first tap for a repeat of the previous test's last one (its clock restarts), and ButterKnife's
     * click debouncer stays off when the test ended before its re-enabling post ran.
     */
    @Before
    public void forgetLastTap() throws Exception {
        // Both fields are private statics, hence the reflection. Clearing lastViewId and
        // re-enabling the debouncer lets each test's first tap through.
        java.lang.reflect.Field lastViewId = com.pritania.util.FastClickUtil.class.getDeclaredField("lastViewId");
        lastViewId.setAccessible(true);
        lastViewId.setInt(null, 0);
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
