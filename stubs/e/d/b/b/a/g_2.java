// Stand-in for the Google Mobile Ads SDK's AdSize (obfuscated name): a width and height in dp.
package e.d.b.b.a;

public class g_2 {
    /** The 320x50 dp banner. */
    public static final g_2 i = new g_2(320, 50);
    /** No usable size. */
    public static final g_2 q = new g_2(0, 0);

    /** Set on anchored adaptive sizes. */
    public boolean d;
    private final int width;
    private final int height;

    public g_2(int widthDp, int heightDp) {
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
