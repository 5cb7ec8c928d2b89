/*
 * Static helpers for banner ad sizing, a connectivity check, public Downloads folders, a storage
 * permission check and MediaStore cleanup. getAdSize converts the screen width to dp and passes it
 * to the private sizing routine, which picks a height for that width and clamps it. The folder
 * helpers create their folder when it is missing and return it. No method keeps state between
 * calls.
 */
package app.ads;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valbeno.blackandwhitephotoeffect.R;

import com.google.android.gms.ads.AdSize;

import java.io.File;
import java.io.IOException;

public class AppUtils {


    public static AdSize getAdSize(@NonNull final Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, for example 1080 px at density 3.0 gives a width of 360 dp.
        int adWidth = (int) (widthPixels / density);

        return getFullWidthAdaptiveBannerAdSize(activity,adWidth);
    }

    // Anchored adaptive banner: full width, height 15% of the screen height, kept between 50 and 90 dp.
    private static AdSize getFullWidthAdaptiveBannerAdSize(Activity activity, int adWidth) {
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources();
        DisplayMetrics displayMetrics;
        Configuration configuration;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && (configuration = resources.getConfiguration()) != null) {
            int orientation = configuration.orientation;
            // Screen height in dp, for example 2340 px at density 3.0 gives 780.
            screenHeight = Math.round((orientation == orientation ? displayMetrics.heightPixels : displayMetrics.widthPixels)
                    / displayMetrics.density);
        } else {
            // -1 marks that the metrics could not be read, and the code below then returns
            // AdSize.INVALID.
            screenHeight = -1;
        }

        AdSize adSize;
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // The cap is 15% of the screen height, but no more than 90 dp. For a 780 dp screen,
            // 15% is 117, so the cap is 90.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            if (adWidth > 655) {
                height = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                // A width up to 432 dp scales a 320x50 banner, for example 360 dp gives
                // round(56.25) = 56.
                height = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // The height is clamped to the cap and then raised to at least 50, so a 360 dp by 780
            // dp screen yields a 360x56 banner.
            adSize = new AdSize(adWidth, Math.max(Math.min(height, maxHeight), 50));
        }
        adSize.d = true;
        return adSize;
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // When there is no active network, the info is null and this counts as offline. Any
            // exception also returns false.
            return networkInfo != null && networkInfo.isConnected();

        } catch (Exception e) {
            return false;
        }

    }


    public static File getAppDirectory() {

        File filepath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"BlackAndWhitePhotoEffect");

        // mkdir creates only the final folder, not any missing parent folders.
        if (!filepath.exists())
            filepath.mkdir();

        return filepath;
    }


    public static boolean hasStoragePermission(Context context) {
        int p1 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int p2 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Returns true only when both the write and the read permission are granted.
        return p1 == PackageManager.PERMISSION_GRANTED &&
                p2 == PackageManager.PERMISSION_GRANTED;
    }



    /**
     * Best-effort attempt to remove a file's entry from the MediaStore.
     *
     * @param resolver ContentResolver
     * @param file File to remove from MediaStore
     */
    @SuppressWarnings("WeakerAccess")
    public static void deleteFromMediaStore(@NonNull ContentResolver resolver, @NonNull File file) {
        // First, get the canonical path.
        String cPath;
        try {
            cPath = file.getCanonicalPath();
        } catch (IOException e) {
            // If the canonical path cannot be resolved, the first delete uses the absolute path
            // instead.
            cPath = file.getAbsolutePath();
        }

        Uri uri = MediaStore.Files.getContentUri("external");
        int count = resolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{cPath});
        // If nothing matched the canonical path, try the absolute path
        if (count == 0) {
            String absPath = file.getAbsolutePath();
            // The second delete runs only when the absolute path differs, so the same query is not
            // sent twice.
            if (!absPath.equals(cPath)) {
                resolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{absPath});
            }
        }
    }


    public static String getSavePath(Context mContext) {

        // The folder name comes from the string resource folder and sits directly under the public
        // Downloads folder.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + mContext.getResources().getString(R.string.folder);

        path = "" + path;
        File dir = new File(path);
        // mkdirs also creates missing parents. The path string is returned whether or not creation
        // succeeded.
        if (!dir.exists())
            dir.mkdirs();

        return path;
    }
}
