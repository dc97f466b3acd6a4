/*
 * Checks two rules of the app's base layer under Robolectric. The first is the coin amount
 * ScoreManager.addRandomScore hands out, which depends on the cached balance and the install
 * channel. The second is the daily allowances kept in the Sp* caches, which must start again when
 * the calendar day changes. The day is changed by moving the JVM default time zone, so the zone
 * field keeps the starting zone and restoreZone puts it back after each test.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pritania.cache.car.SpCar;
import com.pritania.cache.clockin.SpClockIn;
import com.pritania.cache.luckywheel.SpLuckyWheelTimes;
import com.pritania.cache.splash.SpSplash;
import com.pritania.common.ScoreManager;
import com.pritania.core.card_compose.cache.SpCardTimes;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.DateUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The rules the foundation carries: the coin roll of ScoreManager and the daily counters of the Sp* caches.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest extends AppTestSupport {
    /**
     * Read when the test instance is built, before any test body has changed the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // Without this, the +14 zone set in dailyCountersStartAgainTheNextDay would stay in force
        // for tests that run later in the same JVM.
        TimeZone.setDefault(zone);
    }

    /** A fixed 500 up to a balance of 1000, a roll of 210..309 above it; a pdd channel gets three quarters, divided first. */
    @Test
    public void randomScoreFollowsTheBalanceAndTheChannel() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ScoreManager manager = ScoreManager.getInstance();
        SpScore.saveScore(1000);
        // Exactly 1000 still takes the fixed 500. The 1000.5 on the next line is the balance tried
        // to show that anything above 1000 switches to the random roll.
        assertEquals(500, manager.addRandomScore(activity));
        SpScore.saveScore(1000.5);
        assertRolls(manager, activity, 210, 309, 1);

        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("CHANNEL", "pdd_store");
        // Writes the CHANNEL meta-data straight into Robolectric's package info.
        // ChannelHelper.init then reads "pdd_store" as it would read it from the manifest.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        ChannelHelper.init(app);
        // Because the division comes first, 210 / 4 * 3 = 52 * 3 = 156 and 309 / 4 * 3 = 77 * 3 =
        // 231. Every roll must therefore be a multiple of 3.
        assertRolls(manager, activity, 210 / 4 * 3, 309 / 4 * 3, 3);
        SpScore.saveScore(0);
        // A zero balance takes the fixed branch again, and under the pdd channel that gives 500 /
        // 4 * 3 = 125 * 3 = 375.
        assertEquals(375, manager.addRandomScore(activity));
    }

    /**
     * Rolls 3000 times. Each roll must lie in min..max and be divisible by step, and the lowest
     * and highest rolls seen must equal min and max. This shows that both ends of the range are
     * reachable, not only that nothing falls outside it.
     */
    private static void assertRolls(ScoreManager manager, Activity activity, int min, int max, int step) {
        int low = Integer.MAX_VALUE, high = Integer.MIN_VALUE;
        for (int i = 0; i < 3000; i++) {
            int roll = manager.addRandomScore(activity);
            assertTrue("roll " + roll, roll >= min && roll <= max && roll % step == 0);
            low = Math.min(low, roll);
            high = Math.max(high, roll);
        }
        assertEquals(min, low);
        assertEquals(max, high);
    }

    /**
     * Each day starts with its allowance (free car 30, lucky wheel 3, card draws 5), counts down to 0 and no further, and the
     * next day starts afresh; the critical-hit count runs on across days.
     */
    @Test
    public void dailyCountersStartAgainTheNextDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // UTC-12 today, UTC+14 below: 26 hours apart, so always another calendar day.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"));
        assertEquals(30, SpCar.getCarTimes());
        // Thirty-one reductions against an allowance of 30. The extra call checks that the count
        // stops at 0 and does not go negative.
        for (int i = 0; i < 31; i++) {
            SpCar.reduceTimes();
        }
        assertEquals(0, SpCar.getCarTimes());
        assertEquals(3, SpLuckyWheelTimes.getTimes());
        for (int i = 0; i < 4; i++) {
            SpLuckyWheelTimes.reduceTimes();
        }
        // After four reductions from 3 the wheel count is 0. addTimes raises it to 1, and the
        // separate draw count is raised once, so both read 1 below.
        SpLuckyWheelTimes.addTimes();
        SpLuckyWheelTimes.addLuckyWheelDrawTimes();
        assertEquals(1, SpLuckyWheelTimes.getTimes());
        assertEquals(1, SpLuckyWheelTimes.getLuckyWheelDrawTimes());
        assertEquals(5, SpCardTimes.getTimes());
        for (int i = 0; i < 6; i++) {
            SpCardTimes.reduceTimes();
        }
        assertEquals(0, SpCardTimes.getTimes());
        SpSplash.saveOpenSplashTime();
        SpClockIn.saveClockInToday();
        assertFalse(SpSplash.isFirstToday());
        assertTrue(SpClockIn.isClockInToday());
        // Recorded on the first day so that the final assertion can show the critical-hit count
        // survives the change of day.
        ScoreManager.getInstance().addCriticalTimes(activity);

        TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"));
        // Checks that DateUtil follows the new default zone. If it did not, the resets below would
        // not be tested against a different day.
        assertEquals("the reminder's day is today", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), DateUtil.getNowDate());
        assertEquals(30, SpCar.getCarTimes());
        assertEquals(3, SpLuckyWheelTimes.getTimes());
        assertEquals(0, SpLuckyWheelTimes.getLuckyWheelDrawTimes());
        assertEquals(5, SpCardTimes.getTimes());
        assertTrue(SpSplash.isFirstToday());
        assertFalse(SpClockIn.isClockInToday());
        assertEquals(1, ScoreManager.getInstance().getCriticalTimes(activity));
    }
}
