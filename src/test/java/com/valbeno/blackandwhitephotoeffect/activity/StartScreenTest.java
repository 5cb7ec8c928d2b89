/*
 * Checks the start screen's buttons and native-ad slot under Robolectric. Rate, share and privacy
 * each start one intent: the store page, a plain-text share chooser and the policy page. Start
 * opens the main screen and finishes the start screen. When no activity can take the store intent,
 * a toast shows instead and the screen stays open. A cached native ad fills the slot once the
 * screen resumes, and back then finishes it. Ad state is reset before each test, so settings from
 * one test do not reach the next.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.TestSetup;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Before
    public void setUp() {
        TestSetup.resetAds();
    }

    @Test
    public void buttonsOpenStorePageShareAndPolicyThenStartOpensMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Idling runs the work the screen posted at creation. After that, the failed update check
        // has been logged exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        // No Play Store here: the update check fails, is logged, and the screen works on.
        assertEquals(1, ShadowLog.getLogsForTag(":::updateError").size());

        // Rate and share both use this store URL, built from the app's own package name.
        String store = "https://play.google.com/store/apps/details?id=" + start.getPackageName();
        start.findViewById(R.id.rateus).performClick();
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());

        start.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the app name, a newline, then the store URL.
        assertEquals(start.getString(R.string.app_name) + "\n" + store, send.getStringExtra(Intent.EXTRA_TEXT));

        start.findViewById(R.id.privacy_policy).performClick();
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse(start.getString(R.string.privacypolicy)), policy.getData());

        start.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void rateWithNoAppToOpenTheStoreShowsToast() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no installed activity resolves. The rate click therefore takes its failure path,
        // which is expected to show this toast and leave the screen open.
        shadowOf(start.getApplication()).checkActivities(true);
        start.findViewById(R.id.rateus).performClick();
        assertEquals("You don't have Google Play installed or Internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(start.isFinishing());
    }

    @Test
    public void cachedNativeAdFillsSlotOnResumeAndBackLeaves() {
        // Both settings are written before the screen is built, so the native-ad request made
        // during setup already sees them.
        AdSettings.putInt(RuntimeEnvironment.getApplication(), "is_ads", 0);
        AdSettings.putString(RuntimeEnvironment.getApplication(), "admob_native", "n");
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        FrameLayout slot = controller.get().findViewById(R.id.fl_adplaceholder);
        // Right after setup the slot is still empty. It fills only after the main looper has run
        // and the screen has resumed again.
        assertEquals(0, slot.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and resuming runs onResume a second time, now with a cached ad, which places one
        // NativeAdView in the slot.
        controller.pause().resume();
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);

        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }
}
