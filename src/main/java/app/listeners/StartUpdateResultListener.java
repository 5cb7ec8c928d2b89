/*
 * Handles the update check result for StartActivity: when an update is available and immediate
 * updates are allowed, it launches the blocking Play update flow; otherwise, if an update has
 * already been downloaded, it shows the activity's update snackbar.
 */
package app.listeners;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.OnSuccessListener;
import com.valbeno.blackandwhitephotoeffect.activity.StartActivity;

import java.util.Objects;

public final class StartUpdateResultListener implements OnSuccessListener {
  public final StartActivity activity;

  public StartUpdateResultListener(StartActivity startActivity) {
    activity = startActivity;
  }

  @Override
  public final void onSuccess(Object appUpdateInfo) {
    AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) appUpdateInfo;
    Objects.requireNonNull(activity);
    // Both conditions must hold; an available update that does not allow the immediate type falls
    // through to the downloaded check.
    if (appUpdateInfo2.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo2.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
      try {
        AppUpdateManager appUpdateManager = activity.appUpdateManager;
        // The value 555 is passed as the request code, so the activity's result callback receives
        // it when the flow returns; a send failure is only printed.
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo2, AppUpdateType.IMMEDIATE, activity, 555);
      } catch (IntentSender.SendIntentException e) {
        e.printStackTrace();
      }
    } else if (appUpdateInfo2.installStatus() == InstallStatus.DOWNLOADED) {
      activity.showUpdateSnackbar();
    }
  }
}
