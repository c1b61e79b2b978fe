// Stand-in (library internal, not served) for the obfuscated date picker the click listener's
// kind 3 calls.
package com.google.android.material.datepicker;

public abstract class n_2 {

    public static int a1;

    public abstract void Q();
}
