// Stand-in for the Google Mobile Ads SDK (not served): the app-open ad load (obfuscated name as
// the app calls it). Every load is filled with a stand-in ad, posted on the main looper.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import fullscreen.AdLoadCallback;

public class de {
    private final AdLoadCallback callback;

    public de(Context context, String adUnitId, Object options, int orientation, AdLoadCallback callback) {
        this.callback = callback;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new ud()));
    }
}
