/*
 * Tests StartActivity's in-app update handling by swapping a FakeAppUpdateManager into the already
 * created screen. The first test covers which updates start the immediate flow, and which activity
 * results start it again. The second test drives a flexible download to completion, checks the
 * install snackbar and its action, and checks that the listener stops reacting once the install
 * completes. Calls must come in this order: launch, then fakeManager (which registers the screen's
 * listener), then idle, so that the fake's tasks and the screen's posted work run before the
 * assertions.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    @Before
    public void setUp() {
        // A static field survives between tests in the same process, so it is cleared to start
        // each test with no native ad.
        AdClass.nativeAd = null;
    }

    @Test
    public void availableUpdateStartsImmediateFlowAndAFailedFlowChecksAgain() {
        StartActivity start = launch();
        FakeAppUpdateManager manager = fakeManager(start);
        // An update that allows only the flexible type must start nothing: no immediate flow and
        // no confirmation dialog.
        manager.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        start.checkForUpdate();
        idle();
        assertFalse(manager.isImmediateFlowVisible() || manager.isConfirmationDialogVisible());

        // Without a type the fake also allows an immediate update, so the same check now has to
        // open the immediate flow.
        manager.setUpdateAvailable(2);
        start.checkForUpdate();
        idle();
        assertTrue(manager.isImmediateFlowVisible());
        assertEquals(Integer.valueOf(AppUpdateType.IMMEDIATE), manager.getTypeForUpdateInProgress());

        // The rejection closes the flow. Neither a cancelled nor an OK result may reopen it; only
        // the in-app-update-failed result below makes the screen check again.
        manager.userRejectsUpdate();
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            start.onActivityResult(555, result, null);
            idle();
            assertFalse(manager.isImmediateFlowVisible());
        }
        start.onActivityResult(555, ActivityResult.RESULT_IN_APP_UPDATE_FAILED, null);
        idle();
        assertTrue(manager.isImmediateFlowVisible());
    }

    @Test
    public void downloadedUpdateOffersInstallAndTheListenerStopsOnceInstalled() throws Exception {
        StartActivity start = launch();
        FakeAppUpdateManager manager = fakeManager(start);
        downloadFlexibleUpdate(manager, start);
        assertEquals("New app is ready!", snackbarText(start));

        // A check that finds the download done offers it as well; its snackbar replaces the first.
        StartActivity other = launch();
        other.appUpdateManager = manager;
        other.checkForUpdate();
        idle();
        assertEquals("New app is ready!", snackbarText(other));
        // The second screen's snackbar has replaced the first one, so the first screen no longer
        // has a snackbar text view.
        assertNull(start.findViewById(com.google.android.material.R.id.snackbar_text));

        // The snackbar action asks the manager to complete the update, which the fake shows as its
        // install splash screen.
        other.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        assertTrue(manager.isInstallSplashScreenVisible());
        manager.installCompletes();
        idle();
        // A new finished download after the install must bring no snackbar on the first screen,
        // which shows the listener no longer acts after an installed update.
        downloadFlexibleUpdate(manager, start);
        assertNull(start.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    private static StartActivity launch() {
        // setup() takes the activity through create, start and resume before the looper is
        // drained.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        return start;
    }

    /** Stands in for the Play update service as StartActivity.onCreate joins it. */
    private static FakeAppUpdateManager fakeManager(StartActivity start) {
        // The fake is made after onCreate has run, so it has no listener yet; registering the
        // screen's own listener lets status changes reach the screen as they would from the real
        // service.
        FakeAppUpdateManager manager = new FakeAppUpdateManager(start);
        start.appUpdateManager = manager;
        manager.registerListener(start.updateListener);
        return manager;
    }

    /** A flexible download started outside this screen (the screen itself starts immediate ones). */
    private static void downloadFlexibleUpdate(FakeAppUpdateManager manager, Activity activity) throws Exception {
        // Version 3 is newer than the earlier fake updates. The fake's status moves from accepted
        // through downloading to downloaded, and the listener sees each step.
        manager.setUpdateAvailable(3);
        manager.startUpdateFlowForResult(manager.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, activity, 1);
        manager.userAcceptsUpdate();
        manager.downloadStarts();
        manager.downloadCompletes();
        idle();
    }

    private static String snackbarText(Activity activity) {
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    private static void idle() {
        // Advancing the paused main looper by one second also runs work posted with a delay of up
        // to that long, not only work due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
