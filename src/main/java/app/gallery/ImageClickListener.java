/*
 * Opens the image viewer for one gallery path when tapped, but only while a network connection is
 * available. Otherwise it shows a short toast. The path travels in the intent extra
 * "imageToShare-uri".
 */
package app.gallery;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ads.AppUtils;

import com.valbeno.blackandwhitephotoeffect.activity.GalleryImageViewActivity;

public class ImageClickListener implements View.OnClickListener {
    public final String imageUri;
    public final ImageAdapter adapter;

    public ImageClickListener(ImageAdapter imageAdapter, String str) {
        this.adapter = imageAdapter;
        this.imageUri = str;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is used for the connectivity check, the intent and the toast
        // alike.
        if (AppUtils.isNetworkAvailable(this.adapter.context)) {
            Intent imageIntent = new Intent(this.adapter.context, GalleryImageViewActivity.class);
            String string = "imageToShare-uri";
            imageIntent.putExtra(string, this.imageUri);
            this.adapter.context.startActivity(imageIntent);
            // Returning here skips the no-connection toast.
            return;
        }
        Toast.makeText(this.adapter.context, "No Internet Connection!", Toast.LENGTH_SHORT).show();
    }
}
