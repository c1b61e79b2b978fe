// Stand-in for the Google Mobile Ads SDK (not served): an ad load error (name as the app calls
// it). The stand-in loads never fail.
package adsdk;

public class LoadError extends AdErrorInfo {
}
