// Stand-in for the Google Mobile Ads SDK (not served): its flag setup (obfuscated name as the app
// calls it). J9 and K9 are flag keys; the stand-in has no flags to set up.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class fh {
    public static final Object J9 = new Object();
    public static final Object K9 = new Object();

    public static void a(Context context) {
    }
}
