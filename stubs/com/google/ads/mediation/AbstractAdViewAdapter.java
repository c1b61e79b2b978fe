// Stand-in for the Google Mobile Ads SDK (not served): the mediation adapter type. Type only; the
// app's branch that takes it is never reached.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
