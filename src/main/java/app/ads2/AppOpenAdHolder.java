/*
 * Load callback for the application's single interstitial slot: a successful load stores the ad
 * and attaches an AppOpenDismissCallback so the slot empties again after dismissal or show
 * failure, and a failed load empties it.
 */
package app.ads2;

import adsdk.LoadError;

import com.lanvatro.findmyphonebyclap.ads.MyApplication;

import fullscreen.AdLoadCallback;
import fullscreen.FullScreenAd;

public final class AppOpenAdHolder extends AdLoadCallback {
    public final MyApplication app;

    public AppOpenAdHolder(MyApplication app) {
        this.app = app;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        this.app.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object obj) {
        FullScreenAd loadedAd = (FullScreenAd)obj;
        this.app.interstitialAd = loadedAd;
        loadedAd.setContentCallback(new AppOpenDismissCallback(this.app));
    }
}
