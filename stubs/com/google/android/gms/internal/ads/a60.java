// Stand-in for the Google Mobile Ads SDK's NativeAd implementation (obfuscated name): a plain ad made
// of the texts and icon it is given, with media content that has no video. No ad service.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.r2;
import com.google.android.gms.ads.nativead.NativeAd;

public class a60 extends NativeAd {
    public final Assets a;
    /** The icon; null when the ad has none. */
    public final Icon c;
    private final r2 mediaContent = new r2();

    public a60(String headline, String body, String callToAction, Drawable icon) {
        a = new Assets(headline, body, callToAction);
        c = icon == null ? null : new Icon(icon);
    }

    @Override
    public r2 getMediaContent() {
        return mediaContent;
    }

    /** The ad's texts. */
    public static class Assets {
        private final String headline;
        private final String body;
        private final String callToAction;

        Assets(String headline, String body, String callToAction) {
            this.headline = headline;
            this.body = body;
            this.callToAction = callToAction;
        }

        /** Headline. */
        public String s() throws RemoteException {
            return headline;
        }

        /** Body. */
        public String n() throws RemoteException {
            return body;
        }

        /** Call to action. */
        public String k() throws RemoteException {
            return callToAction;
        }
    }

    /** The ad's icon image. */
    public static class Icon {
        public final Drawable b_3;

        Icon(Drawable drawable) {
            b_3 = drawable;
        }
    }
}
