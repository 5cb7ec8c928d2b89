// Stand-in for the Google Mobile Ads SDK's AdSize: a width and height in dp.
package com.google.android.gms.ads;

public class AdSize {
    /** No usable size. */
    public static final AdSize INVALID = new AdSize(0, 0);

    /** Set on anchored adaptive sizes. */
    public boolean d;
    private final int width;
    private final int height;

    public AdSize(int widthDp, int heightDp) {
        width = widthDp;
        height = heightDp;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
