// Stand-in for the Google Mobile Ads SDK's VideoController: holds the ad's video controller, if any,
// and the video callbacks; a plain ad has no video.
package com.google.android.gms.ads;

public class VideoController {
    /** Lock for b. */
    public final Object a = new Object();
    /** The video the controller drives; null when the ad has none. */
    public Object b;
    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    public void b(Object video) {
        synchronized (a) {
            b = video;
        }
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        synchronized (a) {
            videoLifecycleCallbacks = callbacks;
        }
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
