// Stand-in for the Google Mobile Ads SDK (not served): the video lifecycle callback base (name as
// the app calls it).
package adsdk;

public abstract class AdCallbackBase {
    public abstract void handle();
}
