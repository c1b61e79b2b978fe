// Stand-in for the Google Mobile Ads SDK (not served): the native ad loader (obfuscated name as
// the app calls it). Every load is filled with a stand-in native ad, posted on the main looper.
package t4;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.aq;

import adsdk.AdEventListener;
import i5.NativeAdCallback;

public class e_2 {
    private final NativeAdCallback nativeAdCallback;
    private final AdEventListener adListener;
    private volatile boolean loading;

    e_2(NativeAdCallback nativeAdCallback, AdEventListener adListener) {
        this.nativeAdCallback = nativeAdCallback;
        this.adListener = adListener;
    }

    public void a(g_2 request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (nativeAdCallback != null) {
                nativeAdCallback.onNativeAdLoaded(new aq());
            }
            if (adListener != null) {
                adListener.onLoaded();
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }
}
