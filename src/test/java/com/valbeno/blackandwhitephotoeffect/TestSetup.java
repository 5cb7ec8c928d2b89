package com.valbeno.blackandwhitephotoeffect;

import android.graphics.Bitmap;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AppOpenManager;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/** Set-up shared by the tests: the app's process-wide ad state, device-like storage, image files. */
public final class TestSetup {

    /** AdClass and AppOpenManager keep their ads in statics, which outlive a test in the sandbox. */
    public static void resetAds() {
        // Back to the state of a fresh process: ads allowed, none loaded, none showing.
        AdClass.canShowAd = true;
        AdClass.admobInterstitial = null;
        AdClass.adxInterstitial = null;
        AdClass.admobBanner = null;
        AdClass.adxBanner = null;
        AdClass.nativeAd = null;
        AppOpenManager.isShowingAd = false;
    }

    /**
     * As on a device, Download lies under external storage (FileProvider's external-path root); and
     * FileProvider's static cache of roots, an earlier test's folders, is cleared.
     */
    public static void deviceStorage() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * Points the JVM's HTTP proxy setting, which Volley's HurlStack honours, at a port of this machine,
     * so that the splash's request to its backend goes there; null clears the setting.
     */
    public static void httpProxy(Integer port) {
        if (port == null) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        } else {
            // Only plain http is routed; https reads https.proxyHost, which is left unset.
            System.setProperty("http.proxyHost", "127.0.0.1");
            // System properties hold strings, so the port is passed as text.
            System.setProperty("http.proxyPort", port.toString());
        }
    }

    /** Writes a real image of one colour: PNG for a .png name, else JPEG. */
    public static File image(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 affects JPEG only; PNG ignores it. Any name not ending in .png, including
            // one without an extension, gets JPEG.
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
