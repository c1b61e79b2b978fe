// Stand-in for the Google Mobile Ads SDK (not served): a measurement holder (obfuscated name as
// the app calls it). It only holds the source; the kept TaskCallable branch using it is never reached.
package com.google.android.gms.internal.measurement;

public class g6_2 {
    public final Object source;

    public g6_2(Object source) {
        this.source = source;
    }
}
