// Stand-in for the Google Mobile Ads SDK (not served): the native ad loader (obfuscated name as
// the app calls it). Every load is filled with a stand-in native ad, posted on the main looper,
// unless a test has called failNextLoad: then that load fails.
package t4;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.aq;

import adsdk.AdEventListener;
import adsdk.LoadError;
import i5.NativeAdCallback;

public class e_2 {
    private final NativeAdCallback nativeAdCallback;
    private final AdEventListener adListener;
    private volatile boolean loading;
    private static boolean failNext;

    e_2(NativeAdCallback nativeAdCallback, AdEventListener adListener) {
        this.nativeAdCallback = nativeAdCallback;
        this.adListener = adListener;
    }

    // For tests only: the next load reports a failure instead of an ad.
    public static void failNextLoad() {
        failNext = true;
    }

    /**
     * The request is ignored here; the SDK's loader builds its request from it.
     */
    public void a(g_2 request) {
        loading = true;
        final boolean fail = failNext;
        failNext = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (fail) {
                if (adListener != null) {
                    adListener.onLoadFailed(new LoadError());
                }
                return;
            }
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
