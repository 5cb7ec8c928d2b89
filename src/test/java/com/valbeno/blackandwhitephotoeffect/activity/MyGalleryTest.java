/*
 * Tests the saved-pictures gallery and its viewer on Robolectric. Pictures are written as real
 * files into the app's save directory, then the tests check the list, the thumbnails, opening a
 * picture, sharing, deleting and the back navigation. Each test builds the screens it needs with
 * the gallery, viewer and row helpers. assertShared and assertOpened read the next started
 * activity from the shadow, so each started activity is consumed once. AsyncTask work runs inline,
 * so listing finishes by the time the looper has been idled.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.TestSetup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ads.AppUtils;

/** My gallery: saved pictures listed, opened in the viewer, shared, deleted; back from both screens. */
@RunWith(RobolectricTestRunner.class)
public class MyGalleryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File dir;

    @Before
    public void setUp() throws Exception {
        TestSetup.resetAds();
        // AsyncTask bodies run on the calling thread, so the gallery's background listing is done
        // before setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestSetup.deviceStorage();
        // All saved pictures go into this directory, which is the same path the gallery reads
        // from.
        dir = new File(AppUtils.getSavePath(app));
    }

    @Test
    public void listsSavedPicturesReversedWithThumbnailAndFileName() throws Exception {
        save("first.jpg", 40);
        save("second.png", 50);
        // The expected order is the directory's own listing order reversed, which the adapter rows
        // must match position by position.
        List<String> names = Arrays.asList(dir.list());
        Collections.reverse(names);
        MyGalleryActivity gallery = gallery();
        RecyclerView list = gallery.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.tv_error).getVisibility());
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names.get(i), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            ImageView thumb = row.findViewById(R.id.img_smoke);
            // Thumbnails load asynchronously, so the test polls up to 200 times at 50 ms (about 10
            // seconds) and idles the looper each time so that a posted bitmap gets applied.
            for (int t = 0; t < 200 && !(thumb.getDrawable() instanceof BitmapDrawable); t++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(thumb.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void emptyFolderShowsError() {
        MyGalleryActivity gallery = gallery();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.tv_error).getVisibility());
        // With no files, only the error text stays visible; the list and the progress bar are both
        // hidden.
        assertEquals(View.GONE, gallery.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void tappingRowOpensViewerShowingFullPath() throws Exception {
        File file = save("picture.jpg", 40);
        MyGalleryActivity gallery = gallery();
        row(gallery).performClick();
        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        assertEquals(GalleryImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the file's plain path, not a content Uri, under this extra.
        assertEquals(file.getPath(), viewer.getStringExtra("imageToShare-uri"));
        ImageView image = Robolectric.buildActivity(GalleryImageViewActivity.class, viewer).setup().get().findViewById(R.id.shareimageview);
        // A width of 40 shows the viewer decoded the very file that was saved.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void offlineTapOnlyToasts() throws Exception {
        save("picture.jpg", 40);
        MyGalleryActivity gallery = gallery();
        // A null active network makes the app see no connection, so tapping a row must only show a
        // toast and start no activity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row(gallery).performClick();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void viewerSharesImageThroughChooser() throws Exception {
        GalleryImageViewActivity viewer = viewer(save("picture.jpg", 40));
        viewer.findViewById(R.id.share).performClick();
        assertShared(viewer, null);
    }

    @Test
    public void viewerSharesToInstalledAppsOnlyAndTwitterToo() throws Exception {
        GalleryImageViewActivity viewer = viewer(save("picture.jpg", 40));
        // The three arrays are parallel: index i gives a button, the app name in its toast, and
        // the package a share is aimed at.
        int[] ids = {R.id.facebook, R.id.instagram, R.id.whatsup, R.id.twitter};
        String[] apps = {"Facebook", "Instagram", "Whatsapp", "Twitter"};
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp", "com.twitter.android"};
        for (int i = 0; i < ids.length; i++) {
            viewer.findViewById(ids[i]).performClick();
            // Before the package is installed, the button only shows a toast. After
            // installPackage, the same click must start a share aimed at that package.
            assertEquals(apps[i] + " App is not installed", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(viewer).getNextStartedActivity());
            PackageInfo info = new PackageInfo();
            info.packageName = packages[i];
            shadowOf(app.getPackageManager()).installPackage(info);
            viewer.findViewById(ids[i]).performClick();
            assertShared(viewer, packages[i]);
        }
    }

    @Test
    public void deleteRemovesMediaStoreRowAndReopensGallery() throws Exception {
        File file = save("picture.jpg", 40);
        // Robolectric's media store deletes only by item Uri: this one takes what the app asks.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 1; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        GalleryImageViewActivity viewer = viewer(file);
        viewer.findViewById(R.id.delete).performClick();
        ShadowContentResolver.DeleteStatement delete = shadowOf(app.getContentResolver()).getDeleteStatements().get(0);
        assertEquals(MediaStore.Files.getContentUri("external"), delete.getUri());
        assertEquals("_data=?", delete.getWhere());
        // The app selects the row by the file's canonical path, not by the path it was given.
        assertEquals(file.getCanonicalPath(), delete.getSelectionArgs()[0]);
        assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
        assertOpened(viewer, MyGalleryActivity.class);
    }

    @Test
    public void viewerBackAndMissingFileDeleteReopenGallery() throws Exception {
        File file = save("picture.jpg", 40);
        GalleryImageViewActivity viewer = viewer(file);
        viewer.findViewById(R.id.back).performClick();
        assertOpened(viewer, MyGalleryActivity.class);
        viewer = viewer(file);
        viewer.onBackPressed();
        assertOpened(viewer, MyGalleryActivity.class);
        viewer = viewer(file);
        // With the file already gone, delete issues no media-store delete and shows no toast, but
        // still returns to the gallery.
        file.delete();
        viewer.findViewById(R.id.delete).performClick();
        assertTrue(shadowOf(app.getContentResolver()).getDeleteStatements().isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertOpened(viewer, MyGalleryActivity.class);
    }

    @Test
    public void galleryBackGoesThroughGateToHome() {
        MyGalleryActivity gallery = gallery();
        gallery.findViewById(R.id.back).performClick();
        assertOpened(gallery, MainActivity.class);
    }

    /**
     * A null pkg means a plain chooser with no target app. The stream has to be a FileProvider Uri
     * with a read grant that opens to the same 40-pixel-wide image.
     */
    private void assertShared(Activity viewer, String pkg) throws Exception {
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(pkg, send.getPackage());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.valbeno.blackandwhitephotoeffect.provider", stream.getAuthority());
        assertEquals(40, BitmapFactory.decodeStream(app.getContentResolver().openInputStream(stream)).getWidth());
    }

    private static void assertOpened(Activity from, Class<?> to) {
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // Each navigation also finishes the screen it leaves, so back never returns to it.
        assertTrue(from.isFinishing());
    }

    private MyGalleryActivity gallery() {
        MyGalleryActivity gallery = Robolectric.buildActivity(MyGalleryActivity.class).setup().get();
        // Idling runs the list loading and adapter binding that setup posted, so the rows exist
        // before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    private View row(MyGalleryActivity gallery) {
        RecyclerView list = gallery.findViewById(R.id.recycler_view);
        // The click listener sits on the row's card2 view, not on the row root.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card2);
    }

    private GalleryImageViewActivity viewer(File file) {
        Intent intent = new Intent(app, GalleryImageViewActivity.class).putExtra("imageToShare-uri", file.getPath());
        return Robolectric.buildActivity(GalleryImageViewActivity.class, intent).setup().get();
    }

    private File save(String name, int width) throws Exception {
        // Every test picture is 30 pixels high and blue; only the width varies, which is what the
        // viewer and share checks compare.
        return TestSetup.image(new File(dir, name), width, 30, Color.BLUE);
    }
}
