// Stand-in for the Google Mobile Ads SDK's VideoController (obfuscated name): holds the ad's video
// controller, if any, and the video callbacks; a plain ad has no video.
package e.d.b.b.a;

public class r {
    /** Lock for b. */
    public final Object a = new Object();
    /** The video the controller drives; null when the ad has none. */
    public Object b;
    private a videoLifecycleCallbacks;

    public void b(Object video) {
        synchronized (a) {
            b = video;
        }
    }

    /** Set video lifecycle callbacks. */
    public void a(a callbacks) {
        synchronized (a) {
            videoLifecycleCallbacks = callbacks;
        }
    }

    /** Video lifecycle callbacks. */
    public abstract static class a {
        /** Video ended. */
        public void a() {
        }
    }
}
