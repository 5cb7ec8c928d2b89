/*
 * Opens this app's store details page, built from the package name, through an ACTION_VIEW intent.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.ExitActivity;

public class RateAppClickListener implements View.OnClickListener {
  public final ExitActivity activity;

  public RateAppClickListener(ExitActivity exitActivity) {
    activity = exitActivity;
  }

  @Override
  public void onClick(View view) {
    StringBuilder url = new StringBuilder();
    url.append("http://play.google.com/store/apps/details?id=");
    url.append(activity.getPackageName());
    Uri uri = Uri.parse(url.toString());
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    // These flags keep the opened page out of this app's history and launch it as its own document
    // in a separate task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException unused) {
      StringBuilder fallbackUrl = new StringBuilder();
      fallbackUrl.append("http://play.google.com/store/apps/details?id=");
      fallbackUrl.append(activity.getPackageName());
      activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl.toString())));
    }
  }
}
