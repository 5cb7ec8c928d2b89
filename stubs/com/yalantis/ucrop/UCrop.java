// Stand-in for uCrop's UCrop (not served here): builds the intent for UCropActivity with the source,
// the destination and the options, starts it for REQUEST_CROP, and reads its result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    /** Result code of UCropActivity when the crop failed; the intent then holds the Throwable. */
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_SOURCE = "com.yalantis.ucrop.source";
    public static final String EXTRA_DESTINATION = "com.yalantis.ucrop.destination";
    public static final String EXTRA_OUTPUT = "com.yalantis.ucrop.output";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.error";
    public static final String EXTRA_TOOLBAR_COLOR = "com.yalantis.ucrop.toolbarColor";
    public static final String EXTRA_TOOLBAR_WIDGET_COLOR = "com.yalantis.ucrop.toolbarWidgetColor";
    public static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.statusBarColor";
    public static final String EXTRA_CROP_GRID_COLOR = "com.yalantis.ucrop.cropGridColor";
    public static final String EXTRA_CROP_FRAME_COLOR = "com.yalantis.ucrop.cropFrameColor";
    public static final String EXTRA_TOOLBAR_TITLE = "com.yalantis.ucrop.toolbarTitle";

    public final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_DESTINATION, destination);
    }

    /** Crops the image at source and writes the result to destination. */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        intent.putExtras(options.bundle);
        return this;
    }

    /** Opens the crop screen; its result comes back to activity.onActivityResult with REQUEST_CROP. */
    public void start(Activity activity) {
        intent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The Uri of the cropped image, or null when the result intent (not null) holds none. */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT);
    }

    /** Why the crop failed, or null when the result intent (not null) holds none. */
    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    /** Look of the crop screen. */
    public static class Options {
        public final Bundle bundle = new Bundle();

        public void setToolbarColor(int color) {
            bundle.putInt(EXTRA_TOOLBAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt(EXTRA_TOOLBAR_WIDGET_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setCropGridColor(int color) {
            bundle.putInt(EXTRA_CROP_GRID_COLOR, color);
        }

        public void setCropFrameColor(int color) {
            bundle.putInt(EXTRA_CROP_FRAME_COLOR, color);
        }

        public void setToolbarTitle(String title) {
            bundle.putString(EXTRA_TOOLBAR_TITLE, title);
        }
    }
}
