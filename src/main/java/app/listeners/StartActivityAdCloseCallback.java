/*
 * After an ad is closed from MainActivity, starts StartActivity and finishes MainActivity, so the
 * main screen does not stay on the back stack behind it.
 */
package app.listeners;

import android.content.Intent;

import com.valbeno.blackandwhitephotoeffect.activity.MainActivity;
import com.valbeno.blackandwhitephotoeffect.activity.StartActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import java.util.Objects;

public final class StartActivityAdCloseCallback implements AdClass.AdClosedListener {
  public final MainActivity activity;

  public StartActivityAdCloseCallback(MainActivity mainActivity) {
    activity = mainActivity;
  }

  @Override
  public final void onAdClosed() {
    Objects.requireNonNull(activity);
    Intent intent = new Intent(activity, StartActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }
}
