package com.valbeno.blackandwhitephotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.TestSetup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ads.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SaveScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File image;

    /** The device's media store, by the files' paths (Robolectric's fake takes no _data and no collection delete). */
    private static class MediaStoreRows extends ContentProvider {
        /**
         * It holds only paths that were inserted and not yet deleted, so an empty set after a
         * delete means the app removed the exact path.
         */
        final Set<String> paths = new HashSet<>();
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        /**
         * insert records the _data column and returns the Uri it was given, so any inserted row
         * can be matched later by path.
         */
        public Uri insert(Uri u, ContentValues v) { paths.add(v.getAsString("_data")); return u; }
        /**
         * delete succeeds only for a "_data=?" selection whose argument is a recorded path; any
         * other selection, or an unknown path, returns 0 and leaves the set unchanged.
         */
        public int delete(Uri u, String w, String[] a) { return "_data=?".equals(w) && paths.remove(a[0]) ? 1 : 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The save screen as the editor opens it: a picture saved in the app directory, its path under "imagePath". */
    @Before
    public void saveImage() throws Exception {
        TestSetup.resetAds();
        TestSetup.deviceStorage();
        // The 120 by 80 size is what the preview and share checks compare against.
        image = TestSetup.image(new File(AppUtils.getAppDirectory(), "1700000000000.jpg"), 120, 80, Color.DKGRAY);
    }

    private SaveActivity open() {
        // The screen reads the absolute path from the "imagePath" extra.
        Intent intent = new Intent(app, SaveActivity.class).putExtra("imagePath", image.getAbsolutePath());
        return Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
    }

    /** The SEND intent inside the chooser started last, after checking it shares the image. */
    private Intent shared(SaveActivity s, String title) throws Exception {
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A null title skips the chooser-title check, since the app buttons are not required to
        // use one.
        if (title != null) {
            assertEquals(title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        }
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.valbeno.blackandwhitephotoeffect.provider", stream.getAuthority());
        // The stream is opened through the content resolver, so the check passes only if the
        // provider Uri resolves to the saved 120-pixel-wide file.
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertEquals(120, BitmapFactory.decodeStream(in).getWidth());
        }
        return send;
    }

    @Test
    public void showsSavedImageAndAnnouncesItToMediaScanner() {
        SaveActivity s = open();
        Bitmap shown = ((BitmapDrawable) ((ImageView) s.findViewById(R.id.shareimageview)).getDrawable()).getBitmap();
        assertEquals(120, shown.getWidth());
        assertEquals(80, shown.getHeight());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is checked, because other broadcasts may have been sent during
        // setup; it must be a scan request for the saved file.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(image), scan.getData());
    }

    @Test
    public void appButtonsShareToInstalledAppOrSayNotInstalled() throws Exception {
        SaveActivity s = open();
        int[] ids = {R.id.facebook, R.id.instagram, R.id.whatsup, R.id.twitter};
        String[] apps = {"Facebook", "Instagram", "Whatsapp", "Twitter"};
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp", "com.twitter.android"};
        for (int i = 0; i < ids.length; i++) {
            s.findViewById(ids[i]).performClick();
            assertEquals(apps[i] + " App is not installed", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(s).getNextStartedActivity());
            PackageInfo info = new PackageInfo();
            info.packageName = packages[i];
            shadowOf(app.getPackageManager()).installPackage(info);
            s.findViewById(ids[i]).performClick();
            assertEquals(packages[i], shared(s, null).getPackage());
        }
    }

    @Test
    public void shareOffersImageToAnyApp() throws Exception {
        SaveActivity s = open();
        s.findViewById(R.id.share).performClick();
        assertNull(shared(s, "Share to").getPackage());
    }

    @Test
    public void deleteRemovesMediaStoreRowAndOpensHome() throws Exception {
        MediaStoreRows media = new MediaStoreRows();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        ContentValues row = new ContentValues();
        // The row is stored under the canonical path, so the delete empties the set only if the
        // app also selects by the canonical path.
        row.put(MediaStore.MediaColumns.DATA, image.getCanonicalPath());
        app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
        SaveActivity s = open();
        s.findViewById(R.id.delete).performClick();
        assertTrue(media.paths.isEmpty());
        assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void backButtonAndSystemBackOpenHome() {
        SaveActivity s = open();
        s.findViewById(R.id.back).performClick();
        SaveActivity t = open();
        t.onBackPressed();
        // Both the back button and system back must start MainActivity and finish the save screen.
        for (SaveActivity a : new SaveActivity[]{s, t}) {
            assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertTrue(a.isFinishing());
        }
    }
}
