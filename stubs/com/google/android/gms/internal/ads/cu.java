// Stand-in for the Google Mobile Ads SDK's gated flags (obfuscated name): both are off, so the
// initialisation runs on the calling thread.
package com.google.android.gms.internal.ads;

public class cu {
    public static final cu a = new cu(Boolean.FALSE);
    public static final cu b = new cu(Boolean.FALSE);

    private final Object value;

    private cu(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object e() {
        return value;
    }
}
