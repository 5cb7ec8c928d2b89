package app.listeners;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.valbeno.blackandwhitephotoeffect.activity.StartActivity;

import java.util.Objects;

/**
 * Watches in-app update progress on the start screen.
 */
public final class AppUpdateStateListener implements InstallStateUpdatedListener {
  public final StartActivity activity;

  public AppUpdateStateListener(StartActivity startActivity) {
    activity = startActivity;
  }

  @Override
  public final void onStateUpdate(InstallState state) {
    StartActivity startActivity = activity;
    InstallState installState = (InstallState) state;
    Objects.requireNonNull(startActivity);
    // Status 11 means the update is downloaded, so the user is offered to install it.
    if (installState.installStatus() == 11) {
      startActivity.showUpdateSnackbar();
    } else if (installState.installStatus() == 4) {
      AppUpdateManager appUpdateManager = startActivity.reviewManager;
      if (appUpdateManager != null) {
        appUpdateManager.unregisterListener(startActivity.updateListener);
      }
    }
  }
}
