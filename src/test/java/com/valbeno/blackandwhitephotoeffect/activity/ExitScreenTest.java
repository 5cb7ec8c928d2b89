/*
 * Drives the exit screen's dialogs. Back shows a dialog whose rate button opens the app's store
 * page and whose cancel button quits. The screen also shows a progress dialog on start, and the
 * exit button opens a separate dialog on top of it. The home button then opens the splash screen
 * and finishes, and the progress dialog closes once the screen is destroyed.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;

import com.valbeno.blackandwhitephotoeffect.R;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    @Before
    public void setUp() {
        // The banner lives in a static field, so it is cleared to keep one test's ad from reaching
        // the next.
        AdClass.admobBanner = null;
    }

    @Test
    public void backOpensExitDialogWhoseRateOpensStoreAndCancelQuits() throws Exception {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Declared in the manifest (else NameNotFoundException).
        exit.getPackageManager().getActivityInfo(new ComponentName(exit, ExitActivity.class), 0);
        exit.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.rateus).performClick();
        Intent rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store page is built from the running package's name rather than a fixed id.
        assertEquals("http://play.google.com/store/apps/details?id=" + exit.getPackageName(), rate.getDataString());

        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(exit.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitOpensDialogWhoseHomeOpensSplashAndProgressClosesAtDestroy() {
        ActivityController<ExitActivity> screen = Robolectric.buildActivity(ExitActivity.class).setup();
        ExitActivity exit = screen.get();
        // Right after setup, the latest dialog is the progress dialog the screen shows on start.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        exit.findViewById(R.id.exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A new dialog must have opened rather than the progress dialog being reused.
        assertNotSame(progress, dialog);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.cancel).isShown());

        // home is found on the activity itself, not inside the dialog.
        exit.findViewById(R.id.home).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
        // The progress dialog is expected to close only once the lifecycle reaches destroy.
        screen.pause().stop().destroy();
        assertFalse(progress.isShowing());
    }
}
