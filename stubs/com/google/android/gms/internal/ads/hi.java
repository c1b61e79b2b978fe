// Stand-in for the Google Mobile Ads SDK (not served): its background-thread flags (obfuscated
// name as the app calls it). All are off, so work runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class hi {
    public static final Flag a = new Flag();
    public static final Flag b = new Flag();
    public static final Flag d = new Flag();

    public static final class Flag {
        public Object k() {
            return Boolean.FALSE;
        }
    }
}
