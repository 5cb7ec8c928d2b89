// Stand-in for the Google Mobile Ads SDK's internal media content of a native ad (obfuscated name):
// a plain ad has no image or video.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public class r2 implements MediaContent {
    public final Content a = new Content();
    public final VideoController b = new VideoController();

    /** The ad's media. */
    public static class Content {
        /** The ad's video controller: none, as a plain ad has no video. */
        public Object e() throws RemoteException {
            return null;
        }
    }
}
