// Stand-in for the Google Mobile Ads SDK (not served): a loaded interstitial ad (name as the app
// calls it). It keeps its content callback; the app never shows it.
package fullscreen;

import adsdk.ContentCallback;

public class FullScreenAd extends e5.a_2 {
    private ContentCallback contentCallback;

    public void setContentCallback(ContentCallback callback) {
        contentCallback = callback;
    }
}
