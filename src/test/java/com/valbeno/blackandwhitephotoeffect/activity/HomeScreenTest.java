/*
 * Exercises the home screen's two photo flows, black and neon, from the permission request through
 * the image picker and the uCrop screen to the editor each one opens, plus the gallery and Back
 * exits. Helpers play the system's part. pickAndCrop answers the pick with a test file and builds
 * the crop screen from the intent the home screen started. crop presses confirm or cancel and
 * hands the result back, and forResult takes the next activity started for result. The black flow
 * gives its editor the crop URI as a string extra, while the neon flow gives it as the intent
 * data.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.TestSetup;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdSettings;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Home screen: pick a photo, crop it on the crop screen, open the chosen editor; gallery and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() {
        TestSetup.resetAds();
        // A fresh home screen for each test keeps its started-activity queues empty at the start.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void blackEffectAsksPermissionThenPicksCropsAndOpensEditImage() throws Exception {
        main.findViewById(R.id.start).performClick();
        assertEquals("black", main.effectType);
        // Without the permissions, the black button requests write and then read, under code 2000,
        // before picking anything.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(2000, request.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The request also shows up as an activity started for result under code 2000, and nothing
        // else follows it.
        assertEquals(2000, forResult().requestCode);
        assertNull(forResult());

        shadowOf(app).grantPermissions(request.requestedPermissions);
        // 0 is PERMISSION_GRANTED for both permissions, so the home screen goes on to the picker.
        main.onRequestPermissionsResult(2000, request.requestedPermissions, new int[]{0, 0});
        UCropActivity cropScreen = pickAndCrop(image("photo.jpg", 60, 40));
        // The photo is fitted in the crop view; its bottom-right corner, the frame's, is dragged to the middle.
        View view = cropScreen.cropView;
        // For a 600x300 view: scale = min(10, 7.5) = 7.5, so the photo is drawn at 450x300 with
        // left = 75 and top = 0. The corner then moves from (525, 300) to (300, 150).
        float scale = Math.min(view.getWidth() / 60f, view.getHeight() / 40f);
        float left = (view.getWidth() - 60 * scale) / 2, top = (view.getHeight() - 40 * scale) / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left + 60 * scale, top + 40 * scale, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, left + 30 * scale, top + 20 * scale, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, left + 30 * scale, top + 20 * scale, 0));
        crop(cropScreen, true);
        assertEquals(RESULT_OK, shadowOf(cropScreen).getResultCode());
        // The crop is written to crop.jpg in the cache folder.
        Uri output = Uri.fromFile(new File(main.getCacheDir(), "crop.jpg"));
        assertEquals(output, UCrop.getOutput(shadowOf(cropScreen).getResultIntent()));
        // Decoding bounds only reads the size and type without loading pixels; halving both sides
        // of 60x40 gives 30x20.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(output.getPath(), size);
        assertEquals(30, size.outWidth);
        assertEquals(20, size.outHeight);
        assertEquals("image/jpeg", size.outMimeType);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), editor.getComponent().getClassName());
        // The black flow passes the crop URI as a string extra, while the neon flow below passes
        // it as data.
        assertEquals(output.toString(), editor.getStringExtra("imagePath"));
    }

    @Test
    public void blackEffectWithPermissionGoesThroughGateAndHandlesCancelAndEmptyPick() throws Exception {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.start).performClick();
        // With both permissions already granted, no request is made and the picker opens directly.
        assertNull(shadowOf(main).getLastRequestedPermission());
        // Cancelling the crop sends RESULT_CANCELED back, after which the home screen starts
        // StartActivity.
        assertEquals(RESULT_CANCELED, shadowOf(crop(pickAndCrop(image("photo.png", 20, 20)), false)).getResultCode());
        assertEquals(StartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A pick result on code 11 with no data intent has no URI to crop, so the screen shows the
        // error toast and finishes without starting anything.
        main.onActivityResult(11, RESULT_OK, null);
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void neonEffectAsksPermissionThenPicksCropsAndOpensEditor() throws Exception {
        main.findViewById(R.id.neonEffect).performClick();
        assertEquals("neon", main.effectType);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        // The neon button asks for read and then write, the reverse of the black button, under
        // code 200.
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(200, forResult().requestCode);
        assertNull(forResult());
        // Denied: asked again only while the system would still ask the user.
        main.onRequestPermissionsResult(200, request.requestedPermissions, new int[]{-1, -1});
        assertSame(request, shadowOf(main).getLastRequestedPermission());
        // Once the system would show a rationale for read, the same denial leads to a new request
        // object under code 200.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        main.onRequestPermissionsResult(200, request.requestedPermissions, new int[]{-1, -1});
        assertEquals(200, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNotSame(request, shadowOf(main).getLastRequestedPermission());

        shadowOf(app).grantPermissions(request.requestedPermissions);
        main.findViewById(R.id.neonEffect).performClick();
        // Confirming without a drag keeps the full 30x50 photo, so the editor's data file is 30
        // pixels wide.
        crop(pickAndCrop(image("photo.jpg", 30, 50)), true);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(main.getCacheDir(), "crop.jpg")), editor.getData());
        assertEquals(30, BitmapFactory.decodeFile(editor.getData().getPath()).getWidth());
    }

    @Test
    public void neonCropCancelOrErrorShowsCannotRetrieveAndTheError() throws Exception {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.neonEffect).performClick();
        // Cancelling the neon crop shows the cannot-retrieve toast.
        crop(pickAndCrop(image("photo.jpg", 20, 20)), false);
        assertEquals(main.getString(R.string.toast_cannot_retrieve_cropped_image), ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.neonEffect).performClick();
        // A file with a .jpg name but text content makes uCrop fail when confirmed.
        File notImage = new File(app.getFilesDir(), "notes.jpg");
        try (FileOutputStream out = new FileOutputStream(notImage)) {
            out.write("not an image".getBytes());
        }
        UCropActivity cropScreen = crop(pickAndCrop(notImage), true);
        assertEquals(UCrop.RESULT_ERROR, shadowOf(cropScreen).getResultCode());
        Intent result = shadowOf(cropScreen).getResultIntent();
        assertNotNull(UCrop.getError(result));
        assertNull(UCrop.getOutput(result));
        // No crop file is left behind after the error.
        assertFalse(new File(main.getCacheDir(), "crop.jpg").exists());
        // The cannot-retrieve toast was shown, and the error's own message is the latest toast.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.toast_cannot_retrieve_cropped_image)));
        assertEquals(UCrop.getError(result).getMessage(), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void myGalleryGoesThroughGateToGalleryAndFinishesHome() {
        main.findViewById(R.id.mygallery).performClick();
        assertEquals(MyGalleryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Going to the gallery leaves the ad_click counter at 0.
        assertEquals(0, AdSettings.getInt(main, "ad_click", 0));
    }

    @Test
    public void backGoesToStartAndFinishesHome() {
        main.onBackPressed();
        assertEquals(StartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Back stores ad_click as 1, unlike the gallery path.
        assertEquals(1, AdSettings.getInt(main, "ad_click", 0));
    }

    /** Checks the picker that opened, returns file as its pick and opens the crop screen. */
    private UCropActivity pickAndCrop(File file) {
        // Idling first runs anything the home screen posted, so a pick started from posted work is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = forResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(11, pick.requestCode);
        // The pick is answered with the test file's URI, as a gallery app would, which makes the
        // home screen start uCrop for result.
        shadowOf(main).receiveResult(pick.intent, RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = forResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The crop screen is built from the exact intent the home screen sent, so it crops the
        // picked file and writes to the output the home screen chose.
        return Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
    }

    /** Confirms or cancels on the crop screen and hands its result back to the home screen. */
    private UCropActivity crop(UCropActivity screen, boolean confirm) {
        (confirm ? screen.confirmButton : screen.cancelButton).performClick();
        assertTrue(screen.isFinishing());
        // The crop screen's own intent is passed so the result is matched to the pending
        // REQUEST_CROP start.
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    private ShadowActivity.IntentForResult forResult() {
        // A start for result is also logged as a plain started activity, so that entry is dropped
        // here; this way later getNextStartedActivity calls see only later starts.
        shadowOf(main).getNextStartedActivity();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private File image(String name, int width, int height) throws Exception {
        // Every test image is solid red and lives in the files folder, not the cache folder where
        // crop.jpg is written.
        return TestSetup.image(new File(app.getFilesDir(), name), width, height, Color.RED);
    }
}
