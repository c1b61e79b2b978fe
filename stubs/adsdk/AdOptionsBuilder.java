// Stand-in for the Google Mobile Ads SDK (not served): an ad request builder (name as the app
// calls it).
package adsdk;

public class AdOptionsBuilder {
}
