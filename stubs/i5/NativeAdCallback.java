// Stand-in for the Google Mobile Ads SDK (not served): the native-ad loaded callback (name as the
// app calls it).
package i5;

import com.google.android.gms.internal.ads.aq;

public interface NativeAdCallback {
    void onNativeAdLoaded(aq nativeAd);
}
