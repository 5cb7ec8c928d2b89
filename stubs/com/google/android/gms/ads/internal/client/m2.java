// Stand-in for the Google Mobile Ads SDK's second internal initialisation task (obfuscated name):
// the same work as l2.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class m2 extends l2 {
    public m2(o2 manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
