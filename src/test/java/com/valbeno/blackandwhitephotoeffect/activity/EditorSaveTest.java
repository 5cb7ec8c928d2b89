/*
 * Checks the editor's save and leave paths on a small red photo. Saving writes a PNG into the
 * app's save folder, registers it with the media store and starts the share screen with its URI. A
 * missing write permission is requested first, and the save happens only once it is granted. Back,
 * and a confirmed share dialog, close the editor without starting anything. The helpers openEditor
 * and save build the editor on a fresh 60x40 image and press its save button.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.TestSetup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.ads.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class EditorSaveTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetAds() {
        // Ad state is reset before every test so nothing left by an earlier test carries over.
        TestSetup.resetAds();
    }

    static EditorActivity openEditor(Application app) throws Exception {
        // Storage is prepared before the photo is written and before the editor reads or saves
        // anything.
        TestSetup.deviceStorage();
        File photo = TestSetup.image(new File(app.getCacheDir(), "photo.png"), 60, 40, Color.RED);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                new Intent().setData(Uri.fromFile(photo))).setup().get();
        // Idling the main looper runs the work the editor posted while loading, so callers get a
        // fully loaded editor.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    static Intent save(Application app) throws Exception {
        // Granting the permission up front lets save go straight to writing instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditorActivity editor = openEditor(app);
        editor.findViewById(R.id.save).performClick();
        assertTrue(editor.isFinishing());
        // The share screen is the next activity that the finishing editor started.
        return shadowOf(editor).getNextStartedActivity();
    }

    @Test
    public void saveWritesPngRegistersItAndOpensShareScreen() throws Exception {
        Intent share = save(app);
        assertEquals(SharePicsActivity.class.getName(), share.getComponent().getClassName());
        String[] names = new File(AppUtils.getSavePath(app)).list();
        assertEquals(1, names.length);
        // The only file in the folder is named Img_, followed by exactly ten digits, then .png.
        assertTrue(names[0].matches("Img_\\d{10}\\.png"));
        assertTrue(share.getData().getPath().endsWith("/" + names[0]));
        // Reading back through the content resolver proves the shared URI points at real PNG data,
        // and the centre of the saved image is still the photo's red.
        Bitmap png = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(share.getData()));
        assertEquals(Color.RED, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        // A query by display name, with the file name as its only argument, must find exactly one
        // media store row.
        try (Cursor row = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media.DISPLAY_NAME + "=?", names, null)) {
            assertEquals(1, row.getCount());
        }
    }

    @Test
    public void saveAsksForWritePermissionAndSavesOnlyWhenGranted() throws Exception {
        EditorActivity editor = openEditor(app);
        editor.findViewById(R.id.save).performClick();
        // Without the permission, save requests it under request code 1 instead of writing.
        assertEquals(1, shadowOf(editor).getLastRequestedPermission().requestCode);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A denial writes nothing and keeps the editor open.
        editor.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, AppUtils.getAppDirectory().list().length);
        assertFalse(editor.isFinishing());
        // The permission is granted on the application as well as reported as granted, before the
        // second callback is delivered.
        shadowOf(app).grantPermissions(perms);
        editor.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, AppUtils.getAppDirectory().list().length);
        assertEquals(SharePicsActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesAndShareAsksBeforeLeaving() throws Exception {
        EditorActivity editor = openEditor(app);
        // Back finishes the editor at once, so a fresh editor is opened for the share part.
        editor.findViewById(R.id.back).performClick();
        assertTrue(editor.isFinishing());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor = openEditor(app);
        editor.findViewById(R.id.shareImageId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No dismisses the dialog and leaves the editor running.
        dialog.findViewById(R.id.dialogButton_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.shareImageId).performClick();
        // Yes finishes the editor, and no share or other activity is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonyes).performClick();
        assertTrue(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
