// Stand-in for the Google Mobile Ads SDK's native ad options (obfuscated name): the options do not
// change a plain ad, so nothing is kept.
package com.google.android.gms.internal.ads;

public class zzbko {
    public zzbko(int option1, boolean option2, int option3, boolean option4, int option5, Object option6,
                 boolean option7, int option8) {
    }
}
