/*
 * Clears the application's interstitial slot after the ad is dismissed or fails to show, so it is
 * not shown again; showing it changes nothing.
 */
package app.ads2;

import adsdk.AdErrorInfo;
import adsdk.ContentCallback;

import com.lanvatro.findmyphonebyclap.ads.MyApplication;

public final class AppOpenDismissCallback extends ContentCallback {
    public final MyApplication app;

    public AppOpenDismissCallback(MyApplication app) {
        this.app = app;
    }

    @Override
    public final void onDismissed() {
        this.app.interstitialAd = null;
    }

    @Override
    public final void onShowFailed(AdErrorInfo error) {
        this.app.interstitialAd = null;
    }

    @Override
    public final void onShown() {
    }
}
