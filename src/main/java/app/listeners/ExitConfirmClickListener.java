/*
 * Confirms exit: finishAffinity closes this activity and the activities below it in the task that
 * share its affinity, then the confirmation dialog is dismissed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.ExitActivity;

public class ExitConfirmClickListener implements View.OnClickListener {
  public final ExitActivity activity;
  public final Dialog dialog;

  public ExitConfirmClickListener(ExitActivity exitActivity, Dialog dialog) {
    activity = exitActivity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    activity.finishAffinity();
    dialog.dismiss();
  }
}
