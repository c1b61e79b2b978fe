// Stand-in for the Google Mobile Ads SDK (not served): a holder of a gb (obfuscated name as the
// app calls it).
package com.google.android.gms.internal.ads;

public class hb {
    public final gb source;

    public hb(gb source) {
        this.source = source;
    }
}
