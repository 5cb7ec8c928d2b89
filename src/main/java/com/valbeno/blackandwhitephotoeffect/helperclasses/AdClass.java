/*
 * Loads and shows banner, interstitial and native ads through static methods, choosing an AdMob
 * path or an Ad Manager path from the stored "ad_type" setting: 0 selects AdMob and any other
 * value selects Ad Manager. Each load method reads its ad unit id from AdSettings only when
 * "is_ads" is 0, otherwise it passes null, and it keeps the result in a static field. The matching
 * show method uses that field and then starts the next load. Interstitials are rate-limited:
 * maybeShowInterstitial counts clicks, showInterstitial resets the count, and a shown ad clears
 * canShowAd until the delay run by startAdTimer sets it again. All state lives in shared static
 * fields, so each ad slot holds at most one ad at a time.
 */
package com.valbeno.blackandwhitephotoeffect.helperclasses;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.internal.client.h3;
import com.google.android.gms.ads.internal.client.j0;
import com.google.android.gms.ads.internal.client.l;
import com.google.android.gms.ads.internal.client.o3;
import com.google.android.gms.ads.internal.client.q;
import com.google.android.gms.ads.internal.client.r2;
import com.google.android.gms.ads.internal.client.s;
import com.google.android.gms.ads.internal.client.u2;
import com.google.android.gms.ads.internal.client.v2;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.a60;
import com.google.android.gms.internal.ads.c30;
import com.google.android.gms.internal.ads.c60;
import com.google.android.gms.internal.ads.oc0;
import com.google.android.gms.internal.ads.zzbko;
import com.valbeno.blackandwhitephotoeffect.R;

import app.ads.AppUtils;


import java.util.Objects;

/**
 * Has no instance state: every field and method is static, so all callers share the same cached
 * ads, flags and timer.
 */
public class AdClass {
    
    /**
     * Banner view created by the latest loadBanner call on the AdMob path. showBanner adds it to a
     * layout, and the next loadBanner call replaces the reference with a new view.
     */
    public static AdView admobBanner;
    /**
     * Set only by the AdMob load callback. It is cleared when a load fails, when the ad fails to
     * show, or once the ad has shown, so a non-null value means an unshown ad that
     * showInterstitial can use.
     */
    public static InterstitialAd admobInterstitial;
    /**
     * Last native ad delivered by either native path. showNativeAd does not clear it, so the same
     * ad can be shown again until a newer load replaces it.
     */
    public static NativeAd nativeAd;
    /**
     * Replaced on every startAdTimer call, together with handlerThread, so only the most recent
     * timer is referenced here.
     */
    public static Handler handler;
    public static HandlerThread handlerThread;
    /**
     * False from the moment an interstitial shows until the startAdTimer delay ends. While it is
     * false, maybeShowInterstitial lets clicks through without an ad until the click limit is
     * reached.
     */
    public static boolean canShowAd = true;

    /**
     * Ad Manager counterpart of admobBanner, set by loadBanner when "ad_type" is not 0.
     */
    public static AdManagerAdView adxBanner;
    /**
     * Ad Manager counterpart of admobInterstitial. The load callback sets it, a load failure
     * clears it, and it is cleared once the ad has shown.
     */
    public static AdManagerInterstitialAd adxInterstitial;

    static {
        // Runs once, when the class is first initialised. If the library cannot be found, an
        // UnsatisfiedLinkError is thrown and the class cannot be used.
        System.loadLibrary("hello-jni");
    }

    /**
     * Each of these four methods returns a String produced by the native library loaded above.
     */
    public static native String testBannerAd();

    public static native String testIntAd();

    public static native String testNativeAd();

    public static native String testAppOpenAd();
    
    /**
     * Run when the caller may go on: after an interstitial is dismissed or fails to show, or at
     * once when no ad is shown.
     */
    public interface AdClosedListener {
        void onAdClosed();
    }

    /**
     * Creates a new banner view sized for the activity and starts loading it into admobBanner or
     * adxBanner, depending on "ad_type". The context must be an Activity, because it is cast for
     * the size lookup. A failed cast or any other exception is only logged, and the field then
     * already holds the new view that was only partly set up.
     */
    public static void loadBanner(Context context) {
        if (AdSettings.getInt(context, "ad_type", 0) == 0) {
        try {
            admobBanner = new AdView(context);
            admobBanner.setAdSize(AppUtils.getAdSize((Activity) context));

            // The id stays null unless "is_ads" is 0. That setting defaults to 1, so with no
            // stored value the banner gets a null unit id.
            String admobBannerId = null;
            if (AdSettings.getInt(context, "is_ads", 1) == 0) {
                admobBannerId = AdSettings.getString(context, "admob_banner");
            }
            Log.v("===", "AdMob Banner Id " + admobBannerId);
            admobBanner.setAdUnitId(admobBannerId);

            // A default request with no custom targeting or extras.
            admobBanner.loadAd(new AdRequest(new AdRequest.Builder()));
            // The listener only logs events. A failed load does not clear admobBanner, so
            // showBanner still adds the view.
            admobBanner.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.v("===admob banner", "banner load failed " + adError.getMessage());
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdLoaded() {
                    Log.v("===admob banner", "banner loaded");
                }

                @Override
                public void onAdOpened() {
                }
            });
        } catch (Exception ex) {
            Log.v("===admob banner", "banner " + ex.getMessage());
        }
    } else {
            // Mirrors the AdMob branch, but uses AdManagerAdView and the "adx_banner" key, and it
            // also logs impressions.
            try {
                adxBanner = new AdManagerAdView(context);
                adxBanner.setAdSize(AppUtils.getAdSize((Activity) context));

                String adxBannerId = null;
                if (AdSettings.getInt(context, "is_ads", 1) == 0) {
                    adxBannerId = AdSettings.getString(context, "adx_banner");
                }
                Log.v("===", "Adx Banner Id " + adxBannerId);
                adxBanner.setAdUnitId(adxBannerId);

                adxBanner.loadAd(new AdRequest(new AdRequest.Builder()));
                adxBanner.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.v("===adx banner", "banner load failed " + adError.getMessage());
                    }

                    @Override
                    public void onAdImpression() {
                    Log.v("===adx banner", "banner onAdImpression");
                    }

                    @Override
                    public void onAdLoaded() {
                        Log.v("===adx banner", "banner loaded");
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
            } catch (Exception ex) {
                Log.v("===adx banner", "banner " + ex.getMessage());
            }
        }
    }

    /**
     * Starts an asynchronous interstitial load for the active ad type. The result arrives later in
     * the callback, which sets admobInterstitial or adxInterstitial, or sets it to null on
     * failure. An exception while the load is being started is swallowed, and the field keeps its
     * previous value.
     */
    public static void loadInterstitial(Context context) {
        if (AdSettings.getInt(context, "ad_type", 0) == 0) {

            try {
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());

                String admobInt = null;

                if (AdSettings.getInt(context, "is_ads", 1) == 0) {
                    admobInt = AdSettings.getString(context, "admob_interstitial");
                }

                Log.v("===", "AdMob Interstitial Id " + admobInt);

                // The context is only used for loading here, so unlike showInterstitial this path
                // needs no Activity.
                InterstitialAd.load(context, admobInt, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.v("===admob int", loadAdError.toString());
                        admobInterstitial = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        admobInterstitial = interstitialAd;
                        Log.v("===admob int", "onAdLoaded");
                    }
                });

            } catch (Exception ex) {
            }
        } else {
            try {

                // The Ad Manager path builds its request from the AdManagerAdRequest builder,
                // because AdManagerInterstitialAd.load takes that request type.
                final AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();

                final AdManagerAdRequest adLoaderRequest = new AdManagerAdRequest(requestBuilder);

                String adxInt = null;

                if (AdSettings.getInt(context, "is_ads", 1) == 0) {
                    adxInt = AdSettings.getString(context, "adx_interstitial");
                }

                Log.v("===", "Adx Interstitial Id " + adxInt);

                AdManagerInterstitialAd.load(context, adxInt, adLoaderRequest, new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adxInterstitial = null;
                        Log.v("===Adx int", "ad fail " + loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                        adxInterstitial = interstitialAd;
                        Log.v("===Adx int", "ad loaded");
                    }
                });

            } catch (Exception ex) {
                
            }

        }
    }

    /**
     * Both branches run the same steps and differ only in the unit id key and the log tags. Each
     * setup call on the loader client has its own RemoteException handler, so a failed step is
     * logged and the remaining steps still run. A loaded ad replaces nativeAd, while a failed load
     * is only logged and the previous ad is kept. The outer catch swallows anything else, such as
     * the exception from the null-context precondition check.
     */
    public static void loadNativeAd(Context context) {

        if (AdSettings.getInt(context, "ad_type", 0) == 0) {
        try {

            String admobNative = null;

            if (AdSettings.getInt(context, "is_ads", 1) == 0) {
                admobNative = AdSettings.getString(context, "admob_native");
            }

            Log.v("===", "AdMob Native Id " + admobNative);

            // Set up the native ad loader: load callback, ad listener and default native ad options
            Preconditions.checkNotNull(context, "context cannot be null");
            q clientFactory = s.f.b;
            c30 adapterCreator = new c30();
            // Throws a NullPointerException if the factory field is null, and the outer catch ends
            // the load quietly.
            Objects.requireNonNull(clientFactory);
            j0 loaderClient = (j0) new l(clientFactory, context, admobNative, adapterCreator).d(context, false);

            // The callback parameter shadows the static field, so the explicit AdClass qualifier
            // is needed to store the ad in the shared slot.
            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                        AdClass.nativeAd = nativeAd;
                    Log.v("===Admob native", "ad loaded");
                    }
                };
            try {
                loaderClient.v2(new c60(loadedListener));
            } catch (RemoteException e1) {
                oc0.h("Failed to add google native ad listener", e1);
            }

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.v("===Admob native", "ad fail " + adError.getMessage());
                    }
                };
            try {
                loaderClient.Q0(new h3(adListener));
            } catch (RemoteException e1) {
                oc0.h("Failed to set AdListener.", e1);
            }

            try {
                loaderClient.x0(new zzbko(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException e1) {
                oc0.h("Failed to specify native ad options", e1);
            }

                AdLoader adLoader;
                // If building from the client throws a RemoteException, a loader is still built
                // from replacement objects, so loadAd below always has a loader to call.
                try {
                    adLoader = new AdLoader(context, loaderClient.b(), o3.a);
                } catch (RemoteException e1) {
                    oc0.e("Failed to build AdLoader.", e1);
                    adLoader = new AdLoader(context, new u2(new v2()), o3.a);
                }

                adLoader.loadAd(new AdRequest(new AdRequest.Builder()));

        } catch (Exception ex) {
            }
        } else {
            // Same sequence as the AdMob branch, using the "adx_native" key. It still sends a
            // plain AdRequest rather than an AdManagerAdRequest.
            try {

                String adxNative = null;

                if (AdSettings.getInt(context, "is_ads", 1) == 0) {
                    adxNative = AdSettings.getString(context, "adx_native");
                }

                Log.v("===", "Adx Native Id " + adxNative);

                // Set up the native ad loader: load callback, ad listener and default native ad options
                Preconditions.checkNotNull(context, "context cannot be null");
                q clientFactory = s.f.b;
                c30 adapterCreator = new c30();
                Objects.requireNonNull(clientFactory);
                j0 loaderClient = (j0) new l(clientFactory, context, adxNative, adapterCreator).d(context, false);

                NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        AdClass.nativeAd = nativeAd;
                        Log.v("===Adx native", "ad loaded");
                    }
                };
                try {
                    loaderClient.v2(new c60(loadedListener));
                } catch (RemoteException e1) {
                    oc0.h("Failed to add google native ad listener", e1);
                }

                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.v("===Adx native", "ad fail " + adError.getMessage());
                    }
                };
                try {
                    loaderClient.Q0(new h3(adListener));
                } catch (RemoteException e1) {
                    oc0.h("Failed to set AdListener.", e1);
                }

                try {
                    loaderClient.x0(new zzbko(4, false, -1, false, 1, null, false, 0));
                } catch (RemoteException e1) {
                    oc0.h("Failed to specify native ad options", e1);
                }

                AdLoader adLoader;
                try {
                    adLoader = new AdLoader(context, loaderClient.b(), o3.a);
                } catch (RemoteException e1) {
                    oc0.e("Failed to build AdLoader.", e1);
                    adLoader = new AdLoader(context, new u2(new v2()), o3.a);
                }

                adLoader.loadAd(new AdRequest(new AdRequest.Builder()));

            } catch (Exception ex) {

            }
        }
    }

    /**
     * Adds the banner loaded earlier for the active ad type to adLayout, or only logs if none
     * exists yet. The trailing loadBanner then replaces the field with a new view, so the next
     * call adds a different view.
     */
    public static void showBanner(Context context, RelativeLayout adLayout) {
        Log.v("===show banner", "banner ");
        if (AdSettings.getInt(context, "ad_type", 0) == 0) {
            Log.v("===show banner", "banner if");
            //display google banner
            if (admobBanner == null) {
                Log.v("===admob banner", "banner null");
            } else {
                Log.v("===show banner Admob", "banner nut null");
                adLayout.addView(admobBanner);
            }
        } else {
            Log.v("===show banner", "banner else");
            if (adxBanner == null) {
                Log.v("===adx banner", "banner null");
            } else {
                Log.v("===show banner adx", "banner not null");
                adLayout.addView(adxBanner);
            }
        }
        // Runs even when no banner was added, so a missing banner is requested again for the next
        // call.
        loadBanner(context);
    }

    /**
     * Inflates the large or the small native layout depending on isSmall, fills it from the cached
     * nativeAd and swaps it into frameLayout, replacing any earlier content. With no cached ad the
     * frame is left unchanged. A new native load is always started afterwards, and it replaces
     * nativeAd when it completes.
     */
    public static void showNativeAd(Context context, FrameLayout frameLayout, boolean isSmall) {

        if (nativeAd != null) {
            if (!isSmall) {
                NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(nativeAd, adView);
                // Existing children are removed before the new ad view is added, so the frame
                // never holds two ad views.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            } else {
                NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.google_small_native, null);
                populateUnifiedNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        }
        loadNativeAd(context);
    }

    /**
     * Binds asset views by id, so the inflated layout must contain ad_media, ad_headline, ad_body,
     * ad_call_to_action and ad_app_icon. It then fills the text and icon from the ad and registers
     * the ad with setNativeAd. The ad must be of the concrete type it is cast to below. A failed
     * cast, or any other exception inside the try block, is swallowed and leaves the view partly
     * filled.
     */
    public static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // These media steps run outside the try block. If ad_media is missing or is not a
        // MediaView, the exception reaches the caller.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.getMediaView().setImageScaleType(ImageView.ScaleType.CENTER_INSIDE);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        try {
            TextView headlineView = (TextView) adView.getHeadlineView();
            a60 unifiedAd = (a60) nativeAd;
            String headline = null;
            try {
                // A RemoteException is logged and leaves headline null, and setText shows null as
                // empty text.
                headline = unifiedAd.a.s();
            } catch (RemoteException e) {
                oc0.e("", e);
            }
            headlineView.setText(headline);

            String body = null;
            try {
                body = unifiedAd.a.n();
            } catch (RemoteException e) {
                oc0.e("", e);
            }

            // A null body hides the view with INVISIBLE, which keeps its space in the layout. The
            // icon below uses GONE instead.
            if (body == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);

                // The body is read a second time for the text. If this second read fails, null
                // text is set on a view that is already visible.
                String body2 = null;
                try {
                    body2 = unifiedAd.a.n();
                } catch (RemoteException e) {
                    oc0.e("", e);
                }

                ((TextView) adView.getBodyView()).setText(body2);
            }

            String cta = null;
            try {
                cta = unifiedAd.a.k();
            } catch (RemoteException e) {
                oc0.e("", e);
            }
            // Same pattern as the body. The call-to-action view must be a Button, or the cast
            // throws and the outer catch stops filling the view.
            if (cta == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);

                String cta2 = null;
                try {
                    cta2 = unifiedAd.a.k();
                } catch (RemoteException e) {
                    oc0.e("", e);
                }

                ((Button) adView.getCallToActionView()).setText(cta2);
            }

            // With no icon the view is GONE, so it takes no space in the layout.
            if (unifiedAd.c == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        unifiedAd.c.b_3);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // Called only after every asset view has been bound and filled.
            adView.setNativeAd(nativeAd);

            // Get the video controller for the ad.
            r2 mediaContent = (r2) nativeAd.getMediaContent();
            Objects.requireNonNull(mediaContent);
            try {
                if (mediaContent.a.e() != null) {
                    mediaContent.b.b(mediaContent.a.e());
                }
            } catch (RemoteException e) {
                oc0.e("Exception occurred while getting video controller", e);
            }
            VideoController videoController = mediaContent.b;
            boolean hasVideoContent = false;
            // hasVideoContent becomes true only when the checked field is non-null. That field is
            // read while holding the monitor of the controller's lock object.
            synchronized (videoController.a) {
                if (videoController.b != null) {
                    hasVideoContent = true;
                }
            }

            // Register video lifecycle callbacks when the ad has a video asset.
            if (hasVideoContent) {
                // The registered callback reacts only to the end of the video, and it does nothing
                // there.
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                    }
                });
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Counts a click, then decides whether to show an interstitial. For example, with the default
     * "click_count" of 4, while the timer is running clicks 1 to 3 skip the ad and click 4 shows
     * it. The isBack flag (a back press) skips the ad when the "back_show" lookup is not 0.
     */
    public static void maybeShowInterstitial(Context context, boolean isBack, AdClosedListener adClosedListener) {
        // The counter is stored through AdSettings, so it is shared by every caller until
        // showInterstitial resets it to 0.
        AdSettings.putInt(context, "ad_click", AdSettings.getInt(context, "ad_click", 0) + 1);
        Log.v("===click count", "" + AdSettings.getInt(context, "ad_click", 0));

        // An ad is skipped only while the timer from the last shown ad is still running and the
        // limit has not been reached. Once canShowAd is true again, every non-back click reaches
        // showInterstitial. adClosedListener must not be null here, because it is called without a
        // null check.
        if (!canShowAd && AdSettings.getInt(context, "ad_click", 0) < AdSettings.getInt(context, "click_count", 4)) {
            adClosedListener.onAdClosed();
        } else if (isBack && AdSettings.getInt(context, "back_show", 1) != 0) {
            adClosedListener.onAdClosed();
        } else {
            showInterstitial(context, adClosedListener);
        }
    }

    /**
     * Resets the click counter, then shows the cached interstitial for the active ad type, if
     * there is one. With no cached ad, the listener runs at once and a load starts. With a cached
     * ad, the listener runs only from the dismiss or fail-to-show callback, and each of those also
     * starts the next load. The context must be an Activity, because show casts it. A null
     * listener is allowed here.
     */
    public static void showInterstitial(Context context, AdClosedListener adClosedListener) {
        AdSettings.putInt(context, "ad_click", 0);

        if (AdSettings.getInt(context, "ad_type", 0) == 0) {
            if (admobInterstitial == null) {
                if (adClosedListener != null) {
                    adClosedListener.onAdClosed();
                }
            } else {
                admobInterstitial.show((Activity) context);
                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d("===Admob", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        Log.d("===Admob", "Ad dismissed fullscreen content.");

                        if (adClosedListener != null) {
                            adClosedListener.onAdClosed();
                        }
                        AdClass.loadInterstitial(context);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.e("===Admob", "Ad failed to show fullscreen content.");
                        admobInterstitial = null;

                        if (adClosedListener != null) {
                            adClosedListener.onAdClosed();
                        }
                        AdClass.loadInterstitial(context);
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d("===Admob", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field as soon as the ad is shown means the same ad is never
                        // shown twice. The next ad comes from the load started when this one is
                        // dismissed.
                        admobInterstitial = null;
                        // Called when ad is shown.
                        Log.d("===AdX", "The ad was shown.");
                        canShowAd = false;
                        // Blocks further ads until the configured delay ends. In the meantime,
                        // maybeShowInterstitial counts clicks toward "click_count".
                        startAdTimer(context);
                        Log.d("===Admob", "Ad showed fullscreen content.");
                    }
                });
                // Returning skips the trailing loadInterstitial, because the callbacks above start
                // the next load themselves.
                return;
            }
        } else {
            if (adxInterstitial != null) {
                adxInterstitial.show((Activity) context);
                adxInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("===AdX", "The ad was dismissed.");
                        if (adClosedListener != null) {
                            adClosedListener.onAdClosed();
                        }
                        AdClass.loadInterstitial(context);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("===AdX", "The ad failed to show.");
                        if (adClosedListener != null) {
                            adClosedListener.onAdClosed();
                        }
                        // The load started here replaces adxInterstitial when it completes.
                        AdClass.loadInterstitial(context);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        adxInterstitial = null;
                        // Called when fullscreen content is shown.
                        Log.d("===AdX", "The ad was shown.");
                        canShowAd = false;
                        startAdTimer(context);
                    }
                });
                // Returns for the same reason as the AdMob branch: the callbacks start the next
                // load.
                return;
            } else {
                if (adClosedListener != null) {
                    adClosedListener.onAdClosed();
                }
            }
        }
        // Reached only when no ad was cached for the active ad type.
        loadInterstitial(context);
    }

    /**
     * Starts a new HandlerThread on every call, which quits once its delay has run. The "timer"
     * lookup is in seconds, so the default of 10 gives a 10000 ms delay before ads are allowed again.
     */
    public static void startAdTimer(Context context) {
        // Each call starts a new thread. Earlier threads keep running until their own delay ends,
        // so overlapping timers each set canShowAd back to true when they finish.
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // The seconds value is multiplied as an int. A stored value above 2147483 overflows before
        // it is widened to the long delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.v("===c timer complete", "yes");
                canShowAd = true;
                // Quits the looper of the thread running this task, which ends that HandlerThread.
                Looper.myLooper().quit();
            }
        }, AdSettings.getInt(context, "timer", 10) * 1000);
    }

    /**
     * Returns null unless "is_ads" is 0. AppOpenManager uses this id for app open loads on the
     * AdMob path.
     */
    public static String getAppOpenAdId(Context context) {
        String appOpen = null;
        if (AdSettings.getInt(context, "is_ads", 1) == 0) {
            appOpen = AdSettings.getString(context, "admob_app_open");
        }
        Log.v("===", "AdMob App Open Id " + appOpen);
        return appOpen;
    }
}
