// Stand-in for the Google Mobile Ads SDK (not served): the mediation interstitial listener type.
// Type only; the app's branch that takes it is never reached.
package mediation;

public interface InterstitialListener {
}
