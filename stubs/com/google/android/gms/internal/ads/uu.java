// Stand-in for the Google Mobile Ads SDK (not served): its logger (obfuscated name as the app
// calls it), handing on to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class uu {
    private static final String TAG = "Ads";

    public static void b(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void h(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
