// Stand-in for the Google Mobile Ads SDK (not served): the request configuration (obfuscated name
// as the app calls it). -1 means unset.
package t4;

public class r_2 {
    public int a = -1;
    public int b = -1;
}
