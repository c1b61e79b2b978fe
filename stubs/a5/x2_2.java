// Stand-in for the Google Mobile Ads SDK (not served): the request configuration parcel
// (obfuscated name as the app calls it).
package a5;

import t4.r_2;

public class x2_2 {
    public final r_2 configuration;

    public x2_2(r_2 configuration) {
        this.configuration = configuration;
    }
}
