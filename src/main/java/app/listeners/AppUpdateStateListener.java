/*
 * Watches the install progress of an in-app update for StartActivity: a finished download brings
 * up the activity's update snackbar, and a completed install unregisters the activity's listener
 * from its update manager.
 */
package app.listeners;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.valbeno.blackandwhitephotoeffect.activity.StartActivity;

import java.util.Objects;

public final class AppUpdateStateListener implements InstallStateUpdatedListener {
  public final StartActivity activity;

  public AppUpdateStateListener(StartActivity startActivity) {
    activity = startActivity;
  }

  @Override
  public final void onStateUpdate(InstallState state) {
    Objects.requireNonNull(activity);
    // Once the update is downloaded, the user is offered to install it.
    if (state.installStatus() == InstallStatus.DOWNLOADED) {
      activity.showUpdateSnackbar();
    } else if (state.installStatus() == InstallStatus.INSTALLED) {
      AppUpdateManager appUpdateManager = activity.appUpdateManager;
      // The manager may be null, in which case nothing is unregistered; any other install status
      // is ignored.
      if (appUpdateManager != null) {
        appUpdateManager.unregisterListener(activity.updateListener);
      }
    }
  }
}
