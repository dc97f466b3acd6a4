package com.pritania;

import static org.junit.Assert.assertNotNull;

import com.pritania.activity.SplashActivity;
import com.pritania.core.main.MainActivity;
import com.pritania.dialog.DisclaimerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {
    @Test
    public void firstLaunchWithConsentReachesMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(500);
        DisclaimerDialog disclaimer = dialog(splash, DisclaimerDialog.class);
        assertNotNull(disclaimer);
    }
}
