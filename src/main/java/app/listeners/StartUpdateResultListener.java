package app.listeners;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.valbeno.blackandwhitephotoeffect.activity.StartActivity;

import java.util.Objects;

/**
 * On update info, starts the update flow if one is available, or offers install if already
 * downloaded.
 */
public final class StartUpdateResultListener implements OnSuccessListener {
  public final StartActivity activity;

  public StartUpdateResultListener(StartActivity startActivity) {
    activity = startActivity;
  }

  @Override
  public final void onSuccess(Object appUpdateInfo) {
    StartActivity startActivity = activity;
    AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) appUpdateInfo;
    Objects.requireNonNull(startActivity);
    // Availability 2 means an update exists; the flow starts only if update type 1 is allowed.
    if (appUpdateInfo2.updateAvailability() == 2 &&
            appUpdateInfo2.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
      try {
        AppUpdateManager appUpdateManager = startActivity.reviewManager;
        // Result comes back to the activity under request code 555.
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo2, 1, startActivity, 555);
      } catch (IntentSender.SendIntentException e) {
        e.printStackTrace();
      }
    } else if (appUpdateInfo2.installStatus() == 11) {
      startActivity.showUpdateSnackbar();
    }
  }
}
