/*
 * On a tap, asks the StartActivity's AppUpdateManager to complete a downloaded in-app update; if
 * the activity has no manager, the tap does nothing.
 */
package app.listeners;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.valbeno.blackandwhitephotoeffect.activity.StartActivity;

public final class CompleteUpdateClickListener implements View.OnClickListener {
  public final StartActivity activity;

  public CompleteUpdateClickListener(StartActivity startActivity) {
    activity = startActivity;
  }

  @Override
  public final void onClick(View view) {
    AppUpdateManager appUpdateManager = activity.appUpdateManager;
    if (appUpdateManager != null) {
      appUpdateManager.completeUpdate();
    }
  }
}
