/*
 * Tests SharePicsActivity on an image saved the way EditorSaveTest.save saves it. The intent
 * returned by that helper also opens the screen, and its data is the image Uri the shares must
 * carry. click() presses a view and returns the activity it started, or null. The delete test
 * relies on the saved file being the first entry of the app directory.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.ImageView;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.TestSetup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ads.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SharePicsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SharePicsActivity screen;
    private Uri image;

    @Before
    public void openSavedImage() throws Exception {
        TestSetup.resetAds();
        Intent intent = EditorSaveTest.save(app);
        // The shares must carry exactly this Uri from the save intent, not a Uri built again from
        // the file.
        image = intent.getData();
        screen = Robolectric.buildActivity(SharePicsActivity.class, intent).setup().get();
    }

    private Intent click(int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void sendsImageToAnInstalledAppOrAsksToInstall() {
        assertNotNull(((ImageView) screen.findViewById(R.id.shareimageview)).getDrawable());
        // Without WhatsApp installed, nothing starts and this screen's own toast text is shown.
        assertNull(click(R.id.whatsup));
        assertEquals("Install application first.", ShadowToast.getTextOfLatestToast());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(info);
        Intent send = click(R.id.whatsup);
        // An installed app receives the SEND intent directly, aimed at its package, with no
        // chooser around it.
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
        Intent chooser = click(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenNoKeepsAndYesDeletesTheSavedImage() {
        // The saved file is taken as the first entry of the app directory, so its existence shows
        // whether the delete went through.
        File saved = AppUtils.getAppDirectory().listFiles()[0];
        screen.findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Answering no closes the dialog and keeps the file; the screen asks again when delete is
        // pressed a second time.
        dialog.findViewById(R.id.iv_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(saved.exists());
        screen.findViewById(R.id.delete).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Answering yes deletes the file, shows a toast, closes the dialog, starts MainActivity
        // and finishes this screen.
        dialog.findViewById(R.id.iv_yes).performClick();
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertFalse(saved.exists());
        assertEquals("Image Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backGoesThroughGateToHome() {
        Intent main = click(R.id.back);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
