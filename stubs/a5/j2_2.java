// Stand-in for the Google Mobile Ads SDK (not served): the initialization listener handed to the
// settings manager (obfuscated name as the app calls it).
package a5;

public class j2_2 {
    public final k2_2 mobileAds;

    public j2_2(k2_2 mobileAds) {
        this.mobileAds = mobileAds;
    }
}
