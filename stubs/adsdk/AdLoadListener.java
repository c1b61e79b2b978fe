// Stand-in for the Google Mobile Ads SDK (not served): an ad request (name as the app calls it).
// It only holds its builder.
package adsdk;

public class AdLoadListener {
    public final Object options;

    public AdLoadListener(AdOptionsBuilder builder) {
        this.options = builder;
    }
}
