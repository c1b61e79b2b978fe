// Stand-in for the Google Mobile Ads SDK (not served): its flag registry (obfuscated name as the
// app calls it). Every flag is off.
package a5;

public class r_2 {
    public static final r_2 d = new r_2();
    public final Registry c = new Registry();

    public static class Registry {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
