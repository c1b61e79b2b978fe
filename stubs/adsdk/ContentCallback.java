// Stand-in for the Google Mobile Ads SDK (not served): the full-screen content callback (name as
// the app calls it).
package adsdk;

public abstract class ContentCallback {
    public abstract void onDismissed();

    public abstract void onShowFailed(AdErrorInfo error);

    public abstract void onShown();
}
