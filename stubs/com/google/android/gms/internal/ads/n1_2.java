// Stand-in for the UMP consent SDK (not served): consent debug settings (obfuscated name as the
// app calls it). It only holds the values.
package com.google.android.gms.internal.ads;

public class n1_2 {
    public boolean s;
    public int t;

    public n1_2(int a, int b) {
    }
}
