// Stand-in for GPUImage's GPUImage (renders an image through a GL filter; GL is absent here): keeps
// the image and the filter it is given and renders without GL, so the result is the image as given.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    /** The image to render; null until one is set. */
    public Bitmap bitmap;
    /** The filter last set; kept, not applied. */
    public GPUImageFilter filter;

    /** The same image that was set (the filter is not applied without GL), or null when none was set. */
    public Bitmap getBitmapWithFilterApplied() {
        return bitmap;
    }
}
