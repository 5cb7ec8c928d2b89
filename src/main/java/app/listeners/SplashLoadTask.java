/*
 * Runnable for the splash screen that sends the package request. If that call throws, it prints
 * the stack trace and falls back to loading the ads directly.
 */
package app.listeners;

import com.valbeno.blackandwhitephotoeffect.activity.SplashActivity;

import java.util.Objects;

public final class SplashLoadTask implements Runnable {
    public final SplashActivity activity;

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        try {
            activity.sendPackageRequest();
        } catch (Exception e) {
            e.printStackTrace();
            // Only exceptions thrown during the sendPackageRequest call itself reach this
            // fallback.
            activity.loadAdmobAds();
        }
    }

    public SplashLoadTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
