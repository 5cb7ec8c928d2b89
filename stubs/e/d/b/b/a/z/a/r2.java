// Stand-in for the Google Mobile Ads SDK's internal media content of a native ad (obfuscated name):
// a plain ad has no image or video.
package e.d.b.b.a.z.a;

import android.os.RemoteException;

import e.d.b.b.a.r;

public class r2 {
    public final Content a = new Content();
    public final r b = new r();

    /** The ad's media. */
    public static class Content {
        /** The ad's video controller: none, as a plain ad has no video. */
        public Object e() throws RemoteException {
            return null;
        }
    }
}
