// Stand-in for the Google Mobile Ads SDK (not served): an ad request (obfuscated name as the app
// calls it). It only holds its builder.
package t4;

public class g_2 {
    public final f_2 builder;

    public g_2(f_2 builder) {
        this.builder = builder;
    }
}
