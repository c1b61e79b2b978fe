// Stand-in for the Google Mobile Ads SDK (not served): the interstitial ad (obfuscated name as the
// app calls it). Every load is filled with a stand-in ad, posted on the main looper.
package e5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import fullscreen.AdLoadCallback;
import fullscreen.FullScreenAd;

import t4.g_2;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, g_2 request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new FullScreenAd()));
    }
}
