/*
 * Cancels the dialog it was given; unlike dismiss, cancel also runs the dialog's cancel listener
 * if one is set.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.EditorActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
  public final Dialog dialog;

  public DismissDialogClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    Dialog dialog = this.dialog;
    int i = EditorActivity.currentColor;
    dialog.cancel();
  }
}
