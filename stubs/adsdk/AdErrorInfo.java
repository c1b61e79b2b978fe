// Stand-in for the Google Mobile Ads SDK (not served): an ad error (name as the app calls it).
package adsdk;

public class AdErrorInfo {
    public Object message;
}
