/*
 * Runs the splash screen while its settings request goes through an HTTP proxy pointed at a local
 * port where nothing listens, so the request fails. The test checks the error path: the start
 * screen still opens, but only once the splash delay has passed, and the splash finishes. Default
 * ad settings must also be stored. setUp resets ad state and sets the proxy before each test, and
 * tearDown resets the proxy afterwards.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valbeno.blackandwhitephotoeffect.TestSetup;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.time.Duration;

/** The splash's error path; its reply path runs in the start (StartAppTest), against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        TestSetup.resetAds();
        // No backend listens: the request goes to a port of this machine that nothing serves.
        try (ServerSocket unused = new ServerSocket(0)) {
            // Port 0 makes the system pick any free port. The socket closes at the end of the try
            // block, so the port is known to be free and unserved when the request is sent.
            TestSetup.httpProxy(unused.getLocalPort());
        }
    }

    @After
    public void tearDown() {
        TestSetup.httpProxy(null);
    }

    @Test
    public void backendErrorStillLoadsAdsAndOpensStartAfterTheDelay() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // Each round advances the main looper by 100 ms of fake time, then sleeps 20 ms of real
        // time so the request can fail on its own thread. The loop stops once
        // appOpenAdLoadCallback is non-null, or after 300 rounds (about 6 s of sleep).
        for (int i = 0; i < 300 && splash.appOpenAdLoadCallback == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The start screen must open within a 300 ms window: nothing yet after splashDelayMs - 200
        // ms more, StartActivity after 300 ms beyond that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.splashDelayMs - 200));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A fallback of -1 means a key that was never written fails the check instead of matching
        // a stored 0.
        String[] keys = {"click_count", "ad_click", "timer", "back_show", "is_ads"};
        int[] values = {4, 0, 10, 1, 1};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], values[i], AdSettings.getInt(splash, keys[i], -1));
        }
        assertNull(AdSettings.getString(splash, "admob_app_open"));
    }
}
