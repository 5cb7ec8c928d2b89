package app.ads;

import com.valbeno.blackandwhitephotoeffect.helperclasses.AppOpenManager;

import e.d.b.b.a.l;

public class AppOpenAdCallback extends l {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager manager) {
        appOpenManager = manager;
    }

    @Override
    public void c(e.d.b.b.a.a loadAdError) {
    }

    @Override
    public void e() {
        // Marks an app-open ad as on screen so another is not shown over it.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void b() {
        // The shown ad is dropped and a new one fetched at once, so the next show has one ready.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }
}
