// Stand-in for the Google Mobile Ads SDK (not served): the ad load listener (name as the app calls
// it).
package adsdk;

public abstract class AdEventListener {
    public abstract void onLoadFailed(LoadError error);

    public abstract void onLoaded();
}
