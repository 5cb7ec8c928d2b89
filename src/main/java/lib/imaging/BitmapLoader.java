/*
 * Decodes an image in two passes plus a final resize: the first pass reads only the dimensions,
 * the second decodes with a power-of-two sample size, and a scaled copy then brings it within the
 * limits. Each pass opens its own stream, since a decode consumes the one it reads.
 */
package lib.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads an image from a file or content Uri, scaled down (never up) to fit maxWidth x maxHeight
 * with its aspect ratio kept.
 */
public class BitmapLoader {

    public static Bitmap loadBitmap(Context context, Uri uri, float maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // A bounds-only decode leaves non-positive dimensions when the data isn't a decodable
        // image, so the load stops here before any pixels are allocated.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + uri);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // For a 4000x3000 image with limits 1000x700, the loop below doubles to 2 (2000x1500 still
        // fits twice) and then to 4 (1000x750), and stops because 4000/8 = 500 is under 1000; the
        // decode is about 1000x750.
        options.inSampleSize = 1;
        // Power-of-two subsampling while the image stays at least twice the limits.
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(context, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        // Scale is capped at 1 so small images are never enlarged; the example's 1000x750 gets
        // min(1.0, 0.933) and becomes 933x700. max(1, ...) keeps a very thin image from rounding
        // to zero pixels.
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can return null, and turning that into an IOException gives callers a
        // single failure type.
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }
}
