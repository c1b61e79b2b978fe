// Stand-in for the Google Mobile Ads SDK (not served): the test-device check (obfuscated name as
// the app calls it). A stand-in device is never a test device.
package com.google.android.gms.internal.ads;

public final class h31 {
    public static boolean f() {
        return false;
    }
}
