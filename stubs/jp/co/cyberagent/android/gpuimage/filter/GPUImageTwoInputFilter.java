// Stand-in for GPUImage's GPUImageTwoInputFilter (a GL filter with a second input image): keeps the
// second image it is given.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageTwoInputFilter extends GPUImageFilter {
    /** The second input image, as given to setBitmap. */
    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
