/*
 * On a tap, hands MainActivity to AdClass, which may show an interstitial, with
 * MainGalleryAdCloseCallback opening the gallery once the ad step ends.
 */
package app.listeners;

import android.view.View;

import com.valbeno.blackandwhitephotoeffect.activity.MainActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

public final class ShowAdThenGalleryClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public ShowAdThenGalleryClickListener(MainActivity mainActivity) {
    activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    AdClass.maybeShowInterstitial(activity, false, new MainGalleryAdCloseCallback(activity));
  }
}
