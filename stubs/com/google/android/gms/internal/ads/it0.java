// Stand-in for the Google Mobile Ads SDK (not served): a mediation interstitial listener
// (obfuscated name as the app calls it). Never reached by the app; does nothing.
package com.google.android.gms.internal.ads;

public class it0 {
    public void g() {
    }

    public void n() {
    }
}
