/*
 * Drives a cold launch end to end under Robolectric: it resolves the single launcher activity,
 * starts it, then steps the main looper and brings up each activity the one in front starts, until
 * StartActivity is in front. The ad-settings backend is a server on this machine, reached through
 * the JVM's HTTP proxy setting, which is set before the launch and cleared in finally. Afterwards
 * the test checks the stored settings, the ads and the start screen's buttons, and writes a
 * screenshot.
 */
package com.valbeno.blackandwhitephotoeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.valbeno.blackandwhitephotoeffect.activity.SplashActivity;
import com.valbeno.blackandwhitephotoeffect.activity.StartActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdSettings;
import com.valbeno.blackandwhitephotoeffect.helperclasses.OpenBestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.AdSettingsBackend;

/**
 * The start: Android's launcher intent, with Robolectric as the host and the ad-settings backend's
 * stand-in on this machine. Prints each activity that comes to the front and each ad that showed, and
 * saves a screenshot of the start screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherIntentGoesThroughSplashToStartScreen() throws Exception {
        // Ads live in statics that survive between tests, so they are reset before the splash can
        // find an ad from earlier.
        TestSetup.resetAds();
        AdSettingsBackend backend = new AdSettingsBackend(new File("stubs/backend/ad-settings.json"));
        TestSetup.httpProxy(backend.getPort());
        try {
            start();
        } finally {
            backend.stop();
            // Cleared in finally so later tests in the same JVM don't send their HTTP to a stopped
            // server.
            TestSetup.httpProxy(null);
        }
    }

    private void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof OpenBestApp);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one launcher activity is expected; its class name completes the intent, as a
        // launcher would.
        assertEquals(1, launchers.size());
        launch.setClassName(app, launchers.get(0).activityInfo.name);

        List<Activity> front = new ArrayList<>();
        front.add(bringToFront(launch));
        // -1 means the settings have not been seen in storage yet.
        long storedAt = -1;
        // The splash posts to its backend, stores the reply's settings, loads the ads and shows the
        // app-open ad; its dismissal opens the start screen at once, in the same step, with no delay.
        for (int i = 0; i < 300 && !(front.get(front.size() - 1) instanceof StartActivity); i++) {
            // Each pass moves the looper clock 100 ms ahead and runs what came due, while the
            // short real sleep gives work on other threads time to deliver; 300 passes cap the
            // wait at 30 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // The first pass that finds admob_app_open stored records the looper clock at that
            // moment.
            if (storedAt < 0 && AdSettings.getString(app, "admob_app_open") != null) {
                storedAt = SystemClock.uptimeMillis();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                // A started activity must show up at that same clock value, so no looper time
                // passed between storing the settings and opening the next screen; if anything
                // starts before the settings are stored, storedAt is still -1 and this fails.
                assertEquals(storedAt, SystemClock.uptimeMillis());
                front.add(bringToFront(next));
            }
        }
        assertEquals(SplashActivity.class, front.get(0).getClass());
        assertEquals(StartActivity.class, front.get(front.size() - 1).getClass());
        // The splash finishes itself instead of staying under the start screen.
        assertTrue(front.get(0).isFinishing());
        // These values come from the backend reply as the splash stored them; the -1 and null
        // defaults make a missing key fail.
        assertEquals(0, AdSettings.getInt(app, "is_ads", -1));
        assertEquals(3, AdSettings.getInt(app, "click_count", -1));
        assertEquals("app-open-unit", AdSettings.getString(app, "admob_app_open"));
        assertNotNull(AdClass.admobInterstitial);
        // The log line under tag === is how the test confirms that the app-open ad was shown.
        assertTrue(ShadowLog.getLogsForTag("===").stream().anyMatch(log -> "Will show ad.".equals(log.msg)));
        System.out.println("ad shown: app-open, on the splash");

        Activity start = front.get(front.size() - 1);
        // isShown is true only if the view and all its ancestors are visible and attached to a
        // window.
        for (int id : new int[]{R.id.start, R.id.rateus, R.id.share, R.id.privacy_policy}) {
            assertTrue(start.findViewById(id).isShown());
        }
        FrameLayout nativeSlot = start.findViewById(R.id.fl_adplaceholder);
        // The native ad view must be the placeholder's first child.
        assertTrue(nativeSlot.getChildAt(0) instanceof NativeAdView);
        System.out.println("ad shown: native, on the start screen");
        View root = start.getWindow().getDecorView();
        // The decor view's current size sets the bitmap's size, and drawing it into the ARGB_8888
        // bitmap renders the window's views as they are now.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The relative path resolves against the working directory, and the FileOutputStream fails
        // if the target folder does not exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static Activity bringToFront(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so any started activity can be built
        // the same way, with setup taking it to the resumed, visible state.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("in front: " + type.getSimpleName());
        return activity;
    }
}
