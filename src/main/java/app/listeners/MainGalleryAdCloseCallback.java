/*
 * Continues from an ad shown in MainActivity: when onAdClosed is called, it starts
 * MyGalleryActivity and finishes MainActivity so that screen leaves the back stack.
 */
package app.listeners;

import android.content.Intent;

import com.valbeno.blackandwhitephotoeffect.activity.MainActivity;
import com.valbeno.blackandwhitephotoeffect.activity.MyGalleryActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import java.util.Objects;

public final class MainGalleryAdCloseCallback implements AdClass.AdClosedListener {
  public final MainActivity activity;

  public MainGalleryAdCloseCallback(MainActivity mainActivity) {
    activity = mainActivity;
  }

  @Override
  public final void onAdClosed() {
    Objects.requireNonNull(activity);
    Intent intent = new Intent(activity, MyGalleryActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }
}
