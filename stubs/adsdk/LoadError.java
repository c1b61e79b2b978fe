// Stand-in for the Google Mobile Ads SDK (not served): an ad load error (name as the app calls
// it). Stand-in loads fail only when a test asks for it (t4.e_2.failNextLoad).
package adsdk;

public class LoadError extends AdErrorInfo {
}
