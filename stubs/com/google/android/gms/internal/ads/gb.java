// Stand-in for the Google Mobile Ads SDK (not served): an ad signal source (obfuscated name as the
// app calls it). It only holds its values; the kept TaskCallable branch using it is never reached.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class gb {
    public final Context context;
    public final String adUnitId;
    public final boolean flag;

    public gb(Context context, String adUnitId, boolean flag) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.flag = flag;
    }

    public static void t(Context context, boolean flag) {
    }
}
