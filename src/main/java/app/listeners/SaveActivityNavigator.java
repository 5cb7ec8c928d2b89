/*
 * Runs when an ad closes on the editing screen: it opens SaveActivity and passes the saved file's
 * absolute path under the imagePath extra.
 */
package app.listeners;

import android.content.Intent;

import com.valbeno.blackandwhitephotoeffect.activity.EditImageActivity;
import com.valbeno.blackandwhitephotoeffect.activity.SaveActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import java.io.File;
import java.util.Objects;

public final class SaveActivityNavigator implements AdClass.AdClosedListener {
  public final EditImageActivity activity;
  public final File imageFile;

  @Override
  public final void onAdClosed() {
    Objects.requireNonNull(activity);
    Intent intent = new Intent(activity, SaveActivity.class);
    // Unlike the other ad-close callbacks here, the calling activity is not finished, so pressing
    // back returns to EditImageActivity.
    intent.putExtra("imagePath", imageFile.getAbsolutePath());
    activity.startActivity(intent);
  }

  public SaveActivityNavigator(EditImageActivity activity, File file) {
    this.activity = activity;
    imageFile = file;
  }
}
