// Stand-in for the Google Mobile Ads SDK (not served): the native ad loader builder (obfuscated
// name as the app calls it).
package t4;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.hj;

import adsdk.AdEventListener;
import i5.NativeAdCallback;

public class d_2 {
    public final Options b = new Options();
    private NativeAdCallback nativeAdCallback;
    private AdEventListener adListener;

    /**
     * The context and ad unit id are dropped here, unlike the SDK.
     */
    public d_2(Context context, String adUnitId) {
    }

    public void b(NativeAdCallback callback) {
        nativeAdCallback = callback;
    }

    public void c(AdEventListener listener) {
        adListener = listener;
    }

    public e_2 a() {
        return new e_2(nativeAdCallback, adListener);
    }

    public static class Options {
        public hj options;

        public void u2(hj nativeAdOptions) throws RemoteException {
            options = nativeAdOptions;
        }
    }
}
