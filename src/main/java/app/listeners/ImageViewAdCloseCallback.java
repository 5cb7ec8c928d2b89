/*
 * Runs after an AdClass interstitial closes on the gallery image view screen: it opens
 * MyGalleryActivity and finishes the current activity, so pressing back does not return to the
 * viewed image.
 */
package app.listeners;

import android.content.Intent;

import com.valbeno.blackandwhitephotoeffect.activity.GalleryImageViewActivity;
import com.valbeno.blackandwhitephotoeffect.activity.MyGalleryActivity;
import com.valbeno.blackandwhitephotoeffect.helperclasses.AdClass;

import java.util.Objects;

public final class ImageViewAdCloseCallback implements AdClass.AdClosedListener {
  public final GalleryImageViewActivity activity;

  public ImageViewAdCloseCallback(GalleryImageViewActivity galleryImageViewActivity) {
    activity = galleryImageViewActivity;
  }

  @Override
  public final void onAdClosed() {
    Objects.requireNonNull(activity);
    activity.startActivity(new Intent(activity, MyGalleryActivity.class));
    activity.finish();
  }
}
