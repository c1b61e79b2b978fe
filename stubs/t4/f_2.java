// Stand-in for the Google Mobile Ads SDK (not served): an ad request builder (obfuscated name as
// the app calls it).
package t4;

public class f_2 {
}
