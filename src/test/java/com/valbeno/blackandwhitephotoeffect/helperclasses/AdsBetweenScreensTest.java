/*
 * Exercises the ad flow between screens under Robolectric: app start, the AdClass interstitial
 * gate with its click counter and timer, banners, native ads, and AppOpenManager's app-open ads.
 * Each test configures ads by writing AdSettings keys (ad_type, is_ads, unit ids) before building
 * a screen. Ad loads report on the main looper, so tests idle it to let them finish. The tests
 * share AdClass's static fields and the closed counter, which counts each call of the listener.
 * reset() runs before each test and clears state from the previous one, and unregister() detaches
 * any manager from the process lifecycle afterwards.
 */
package com.valbeno.blackandwhitephotoeffect.helperclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.o2;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.a60;
import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.TestSetup;
import com.valbeno.blackandwhitephotoeffect.activity.ExitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import app.ads.AppUtils;

/**
 * Ads between screens, through the ad stand-in: app start, interstitial gate, banner, native ad, app-open ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsBetweenScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Cast to the registry so a test can read the process state and remove an observer it added.
     */
    private final LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    private AppOpenManager manager;
    /**
     * A one-element array lets the lambda below increment it. Its value is how the tests tell
     * whether the listener ran at once, after a dismissal, or not at all.
     */
    private final int[] closed = {0};
    private final AdClass.AdClosedListener listener = () -> closed[0]++;

    @Before
    public void reset() {
        TestSetup.resetAds();
        // Quits a timer thread left by an earlier test, so its delayed task cannot change
        // canShowAd in this one.
        if (AdClass.handlerThread != null) AdClass.handlerThread.quit();
    }

    @After
    public void unregister() {
        // Removes the manager from the process lifecycle, so process events in later tests do not
        // reach it.
        if (manager != null) process.removeObserver(manager);
    }

    /**
     * Sets ad_type, sets is_ads to 0, and gives each named key a unit id of "unit-" plus the key.
     * For example, ads(0, "admob_interstitial") stores "unit-admob_interstitial" under that key.
     */
    private void ads(int type, String... ids) {
        AdSettings.putInt(app, "ad_type", type);
        AdSettings.putInt(app, "is_ads", 0);
        for (String id : ids) AdSettings.putString(app, id, "unit-" + id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds ExitActivity through create, start and resume, then idles so that ad loads started
     * during setup have reported before the test goes on.
     */
    private static ActivityController<ExitActivity> exit() {
        ActivityController<ExitActivity> c = Robolectric.buildActivity(ExitActivity.class).setup();
        idle();
        return c;
    }

    @Test
    public void appStartInitialisesAdsAndRegistersAppOpenManagerForActivitiesAndProcess() throws Exception {
        assertTrue(o2.c().e_4);
        // Reads Application's private list of activity lifecycle callbacks by reflection to find
        // the AppOpenManager registered at app start.
        for (Object cb : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (cb instanceof AppOpenManager) manager = (AppOpenManager) cb;
        }
        // Robolectric does not start the manifest's providers: start the process lifecycle's one as Android does.
        ProviderInfo initializer = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".lifecycle-process", 0);
        Robolectric.buildContentProvider(Class.forName(initializer.name).asSubclass(ContentProvider.class)).create(initializer);
        AdSettings.putInt(app, "is_ads", 0);
        AdSettings.putString(app, "adx_app_open", "unit");
        ActivityController<ExitActivity> c = exit();
        // adx_app_open was set before the screen was built, so by resume the manager holds both
        // the current activity and a loaded app-open ad.
        assertSame(c.get(), manager.currentActivity);
        assertNotNull(manager.appOpenAd);
        c.pause().stop();
        // ProcessLifecycleOwner sends its stop event only after a short delay once the last
        // activity stops. A second of fake time lets the process state drop to CREATED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, process.getCurrentState());
    }

    @Test
    public void cachedInterstitialIsShownThenThrottledUntilTimerThreadEnds() throws Exception {
        ads(0, "admob_interstitial");
        Activity activity = exit().get();
        AdClass.loadInterstitial(activity);
        idle();
        Object first = AdClass.admobInterstitial;
        assertNotNull(first);
        // A shown interstitial runs the listener only when it is dismissed: the count is 0 right
        // after the call and 1 after idling. A fresh ad is loaded and canShowAd turns false.
        AdClass.maybeShowInterstitial(activity, false, listener);
        assertEquals(0, closed[0]);
        idle();
        assertEquals(1, closed[0]);
        assertFalse(AdClass.canShowAd);
        assertNotNull(AdClass.admobInterstitial);
        assertNotSame(first, AdClass.admobInterstitial);
        // canShowAd is restored by the timer on AdClass.handlerThread's looper after 10 s of that
        // looper's time: still false at 9 s, true at 10 s. The thread then ends within the 1 s
        // join.
        ShadowLooper timer = shadowOf(AdClass.handlerThread.getLooper());
        timer.idleFor(Duration.ofSeconds(9));
        assertFalse(AdClass.canShowAd);
        timer.idleFor(Duration.ofSeconds(1));
        assertTrue(AdClass.canShowAd);
        AdClass.handlerThread.join(1000);
        assertFalse(AdClass.handlerThread.isAlive());
    }

    @Test
    public void throttleAndBackPressSkipTheAdWhileCountingClicks() {
        ads(0, "admob_interstitial");
        AdSettings.putInt(app, "click_count", 3);
        Activity activity = exit().get();
        AdClass.loadInterstitial(activity);
        idle();
        Object ad = AdClass.admobInterstitial;
        // Forcing the throttle on makes each call skip the ad, run the listener at once and count
        // a click: ad_click goes 0, 1, 2.
        AdClass.canShowAd = false;
        AdClass.maybeShowInterstitial(activity, false, listener);
        AdClass.maybeShowInterstitial(activity, false, listener);
        assertEquals(2, closed[0]);
        assertEquals(2, AdSettings.getInt(app, "ad_click", 0));
        // The third call reaches click_count 3. ad_click goes back to 0 and the ad is shown even
        // though canShowAd is false, so the listener waits for idle and a new ad is loaded.
        AdClass.maybeShowInterstitial(activity, false, listener);
        assertEquals(0, AdSettings.getInt(app, "ad_click", 0));
        assertEquals(2, closed[0]);
        idle();
        assertEquals(3, closed[0]);
        assertNotSame(ad, AdClass.admobInterstitial);

        AdClass.canShowAd = true;
        ad = AdClass.admobInterstitial;
        // With back press true and back_show as reset() left it, the ad is skipped: the listener
        // runs at once and ad_click counts 1. With back_show at 0, the same back-press call shows
        // the ad, so the listener runs only after idle and the throttle turns on.
        AdClass.maybeShowInterstitial(activity, true, listener);
        assertEquals(4, closed[0]);
        assertEquals(1, AdSettings.getInt(app, "ad_click", 0));
        AdSettings.putInt(app, "back_show", 0);
        AdClass.maybeShowInterstitial(activity, true, listener);
        idle();
        assertEquals(5, closed[0]);
        assertNotSame(ad, AdClass.admobInterstitial);
        assertFalse(AdClass.canShowAd);
    }

    @Test
    public void interstitialOfCurrentTypeOnlyElseListenerAtOnceAndLoad() {
        ads(1, "adx_interstitial", "admob_interstitial");
        Activity activity = exit().get();
        AdClass.loadInterstitial(activity);
        idle();
        // A fresh, separate admob ad is put in place so the test can see that type 1 shows only
        // the adx ad and leaves this one untouched.
        Object admob = AdClass.admobInterstitial = new InterstitialAd();
        Object adx = AdClass.adxInterstitial;
        assertNotNull(adx);
        AdClass.showInterstitial(activity, listener);
        idle();
        assertEquals(1, closed[0]);
        assertFalse(AdClass.canShowAd);
        assertNotSame(adx, AdClass.adxInterstitial);
        assertSame(admob, AdClass.admobInterstitial);

        // With ad_type 0 and no admob ad cached, the listener runs at once and a load starts.
        // Idling then adds a new ad but no second listener call.
        AdSettings.putInt(app, "ad_type", 0);
        AdClass.admobInterstitial = null;
        AdClass.showInterstitial(activity, listener);
        assertEquals(2, closed[0]);
        assertNull(AdClass.admobInterstitial);
        idle();
        assertEquals(2, closed[0]);
        assertNotNull(AdClass.admobInterstitial);
    }

    @Test
    public void interstitialThatFailsToShowRunsListenerAndLoadsNext() {
        ads(0, "admob_interstitial");
        Activity activity = exit().get();
        // This ad keeps the callback it is given and, on show, posts a show failure to the main
        // thread.
        InterstitialAd failing = new InterstitialAd() {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback c) {
                callback = c;
            }

            @Override
            public void show(Activity a) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(2, "not ready", "test")));
            }
        };
        AdClass.admobInterstitial = failing;
        AdClass.showInterstitial(activity, listener);
        idle();
        assertEquals(1, closed[0]);
        // A failed show runs the listener and loads the next ad, but leaves canShowAd true, unlike
        // a dismissed ad.
        assertTrue(AdClass.canShowAd);
        assertNotNull(AdClass.admobInterstitial);
        assertNotSame(failing, AdClass.admobInterstitial);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void loadedBannerGoesIntoScreenAdViewThenNextLoads() {
        ads(0, "admob_banner");
        ActivityController<ExitActivity> c = exit();
        RelativeLayout adView = c.get().findViewById(R.id.adView);
        assertEquals(0, adView.getChildCount());
        AdView first = AdClass.admobBanner;
        c.pause().resume();
        assertEquals(1, adView.getChildCount());
        assertSame(first, adView.getChildAt(0));
        assertNotSame(first, AdClass.admobBanner);
        AdSize size = AppUtils.getAdSize(c.get());
        // The width is the screen's full 360 dp. The height is 56, which is under the cap of 15%
        // of 640 dp (96).
        assertEquals(360, size.getWidth());
        assertEquals(56, size.getHeight());
    }

    @Test
    public void adxBannerShownWhenTypeIs1AndSizeCappedAt15PercentButNotUnder50() {
        ads(1, "adx_banner", "admob_banner");
        ActivityController<ExitActivity> c = exit();
        // A fresh admob banner is put in place so the test can see that with type 1 the adx banner
        // is the one placed.
        AdClass.admobBanner = new AdView(c.get());
        AdView adx = AdClass.adxBanner;
        c.pause().resume();
        RelativeLayout adView = c.get().findViewById(R.id.adView);
        assertEquals(1, adView.getChildCount());
        assertSame(adx, adView.getChildAt(0));

        // The new qualifiers apply to the next activity built. At 400 dp high, 15% caps the height
        // at 60. At 300 dp high, 15% is 45, which is raised to the 50 minimum.
        RuntimeEnvironment.setQualifiers("w480dp-h400dp");
        assertEquals(60, AppUtils.getAdSize(exit().get()).getHeight());
        RuntimeEnvironment.setQualifiers("w360dp-h300dp");
        assertEquals(50, AppUtils.getAdSize(exit().get()).getHeight());
    }

    @Test
    public void loadedNativeAdFillsSlotWithLargeOrSmallLayout() {
        ads(0, "admob_native");
        Activity activity = exit().get();
        FrameLayout slot = new FrameLayout(activity);
        // With nothing cached yet, the first call leaves the slot empty and only starts a load.
        // The ad is cached after idle.
        AdClass.showNativeAd(activity, slot, false);
        assertEquals(0, slot.getChildCount());
        idle();
        Object ad = AdClass.nativeAd;
        assertNotNull(ad);
        // false selects the large layout, whose root LinearLayout is vertical. Showing uses up the
        // cached ad, and the next load finishes at the following idle.
        AdClass.showNativeAd(activity, slot, false);
        assertEquals(1, slot.getChildCount());
        NativeAdView view = (NativeAdView) slot.getChildAt(0);
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) view.getChildAt(0)).getOrientation());
        assertEquals("Test ad", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ad_call_to_action).getVisibility());
        idle();
        assertNotSame(ad, AdClass.nativeAd);
        // The slot still holds one child: the new view replaces the old one. true selects the
        // small, horizontal layout.
        AdClass.showNativeAd(activity, slot, true);
        assertEquals(1, slot.getChildCount());
        view = (NativeAdView) slot.getChildAt(0);
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) view.getChildAt(0)).getOrientation());
    }

    @Test
    public void nativeAdMissingTextsAreInvisibleAndMissingIconGone() {
        Activity activity = exit().get();
        FrameLayout slot = new FrameLayout(activity);
        // Only the first argument is given. Missing texts must be INVISIBLE, which keeps their
        // space, and a missing icon must be GONE, which removes it from the layout.
        AdClass.nativeAd = new a60("Headline", null, null, null);
        AdClass.showNativeAd(activity, slot, true);
        View view = slot.getChildAt(0);
        assertEquals("Headline", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ad_app_icon).getVisibility());

        ColorDrawable icon = new ColorDrawable(0xFFFF0000);
        // With all four arguments given, the view shows the body and action texts, and the icon
        // view holds the very drawable passed in.
        AdClass.nativeAd = new a60("Headline", "Body", "Install", icon);
        AdClass.showNativeAd(activity, slot, false);
        assertEquals(1, slot.getChildCount());
        view = slot.getChildAt(0);
        assertEquals("Body", ((TextView) view.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Install", ((TextView) view.findViewById(R.id.ad_call_to_action)).getText().toString());
        ImageView iconView = view.findViewById(R.id.ad_app_icon);
        assertEquals(View.VISIBLE, iconView.getVisibility());
        assertSame(icon, iconView.getDrawable());
    }

    private AppOpenManager appOpenManagerWithAd() {
        // Assigned to the field so that unregister() removes it after the test.
        manager = new AppOpenManager((OpenBestApp) app);
        Activity activity = exit().get();
        assertSame(activity, manager.currentActivity);
        AdSettings.putInt(app, "is_ads", 0);
        AdSettings.putString(app, "adx_app_open", "unit");
        // The first onStart finds no ad. After idle, one has been loaded.
        manager.onStart();
        idle();
        assertNotNull(manager.appOpenAd);
        return manager;
    }

    @Test
    public void appOpenAdShownOnStartAndNextLoadedAfterDismiss() {
        AppOpenManager m = appOpenManagerWithAd();
        AppOpenAd first = m.appOpenAd;
        m.onStart();
        // Running one task performs only the posted show, so isShowingAd is seen true before idle
        // runs the dismissal and the next load.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(AppOpenManager.isShowingAd);
        idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(m.appOpenAd);
        assertNotSame(first, m.appOpenAd);
    }

    @Test
    public void appOpenAdOlderThan4HoursIsNotShownButReplaced() {
        AppOpenManager m = appOpenManagerWithAd();
        AppOpenAd stale = m.appOpenAd;
        // 14400001 ms is 4 hours (14,400,000 ms) plus 1 ms. Moving the load time back by that much
        // makes the ad just too old, so onStart loads a replacement instead of showing it.
        m.loadTime -= 14400001L;
        m.onStart();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotSame(stale, m.appOpenAd);
        assertNotNull(m.appOpenAd);
    }
}
